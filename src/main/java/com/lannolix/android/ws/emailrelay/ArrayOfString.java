/*
 * Holds a list of strings that are read from or written to a SOAP array element. For
 * serialization, items are indexed in list order.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfString extends Vector<String> implements KvmSerializable
{
	public ArrayOfString()
	{
	}
	
	public ArrayOfString(AttributeContainer inObj, ExtendedSoapSerializationEnvelope enve)
	{
		if (inObj == null)
			return;
		
		SoapObject soap = (SoapObject)inObj;
		int size = soap.getPropertyCount() ;
		for (int i0=0; i0< size; i0++)
		{
			Object obj = soap.getProperty(i0);
			// Only children that are AttributeContainer instances are added, with their text taken
			// from toString; all other children are skipped.
			if (obj!=null && obj instanceof AttributeContainer)
			{
				addElement(((AttributeContainer)soap.getProperty(i0)).toString());
			}
		}
	}
	
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * Each item is described with the same element name and the String type, whatever its index.
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		info.name = "string";
		info.type = String.class;
		info.namespace= "http://www.lannolix.com/Utilities/";
	}

	public int getPropertyCount() {
		// Returns the list size, so a serializer asks getProperty for indices 0 to size minus 1;
		// get throws for any index outside that range.
		return size();
	}

	public Object getProperty(int arg0) {
		return get(arg0);
	}
}
