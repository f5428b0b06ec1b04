/*
 * Holds a list of integers read from a SOAP array and exposes them to ksoap2 by position. The
 * constructor parses each child's text in order, and the property methods read straight from the
 * Vector.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class ArrayOfint extends Vector<Integer> implements KvmSerializable {
	public ArrayOfint()
	{
		super();
	}
	public ArrayOfint(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			if(obj!=null && obj instanceof AttributeContainer){
				// Each child's text is parsed with Integer.parseInt, so the text 42 adds 42, while
				// non-numeric text throws NumberFormatException and ends construction.
				add(Integer.parseInt(((AttributeContainer)inObj.getProperty(i0)).toString()));
			}
		}
		
	}
	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("unchecked")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "int";
		info.type = Integer.class;
		// Items use the serialization-arrays namespace rather than the data-contract namespace
		// used by the other contract types.
		info.namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";
	}

	public void setProperty(int index, Object value) {
	}
	
}
