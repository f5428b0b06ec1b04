/*
 * Holds a list of FailTypeInfo records that are read from or written to a SOAP array element. The
 * parsing constructor walks the element's children by index and converts each complex child
 * through the envelope. When the list is serialized, each item is reported under the same element
 * name and type.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfFailTypeInfo extends Vector<FailTypeInfo> implements KvmSerializable
{
	public ArrayOfFailTypeInfo()
	{
	}
	
	public ArrayOfFailTypeInfo(AttributeContainer inObj, ExtendedSoapSerializationEnvelope enve)
	{
		if (inObj == null)
			return;
		
		SoapObject soap = (SoapObject)inObj;
		int size = soap.getPropertyCount() ;
		for (int i0=0; i0< size; i0++)
		{
			Object obj = soap.getProperty(i0);
			if (obj!=null && obj instanceof AttributeContainer)
			{
				// Children that are not AttributeContainer instances, such as primitives or nulls,
				// are skipped, so the list can be shorter than the element's property count.
				addElement((FailTypeInfo) enve.get((AttributeContainer)soap.getProperty(i0),FailTypeInfo .class));
			}
		}
	}
	
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * The index is ignored because every item shares one name and one type.
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		info.name = "FailTypeInfo";
		info.type = FailTypeInfo.class;
		info.namespace= "http://www.lannolix.com/Utilities/";
	}

	public int getPropertyCount() {
		return size();
	}

	public Object getProperty(int arg0) {
		return get(arg0);
	}
}
