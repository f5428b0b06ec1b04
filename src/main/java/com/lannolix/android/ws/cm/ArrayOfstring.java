/*
 * Holds a list of strings read from a SOAP array and exposes them to ksoap2 by position. The
 * constructor takes each child's text in order, and the property methods read straight from the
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
public class ArrayOfstring extends Vector<String> implements KvmSerializable {
	public ArrayOfstring()
	{
		super();
	}
	public ArrayOfstring(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			if(obj!=null && obj instanceof AttributeContainer){
				// Each accepted child contributes its toString text, in child order; null children
				// are skipped.
				add(((AttributeContainer)inObj.getProperty(i0)).toString());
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
		info.name = "string";
		info.type = String.class;
		info.namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";
	}

	public void setProperty(int index, Object value) {
	}
	
}
