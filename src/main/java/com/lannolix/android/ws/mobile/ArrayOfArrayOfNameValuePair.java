/*
 * Builds a list of name/value-pair lists from a parsed SoapObject, wrapping each complex child in
 * a new ArrayOfNameValuePair. As a Vector it has no fields of its own, so the ksoap2 property
 * methods just read vector positions. getPropertyInfo gives every index the same element name and
 * type.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("unchecked")
public class ArrayOfArrayOfNameValuePair extends Vector<ArrayOfNameValuePair>  implements KvmSerializable {


	public ArrayOfArrayOfNameValuePair() {
		super();
	}

	public ArrayOfArrayOfNameValuePair(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		int size = soapObject.getPropertyCount();
		for (int i0=0;i0< size;i0++)
		{
			Object obj = soapObject.getProperty(i0);
			// Null and primitive children are skipped, so the list can end up shorter than the
			// source's property count.
			if (obj!=null && obj instanceof AttributeContainer)
			{
				AttributeContainer item =(AttributeContainer) soapObject.getProperty(i0);
				this.add(new ArrayOfNameValuePair(item, envelope));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name="ArrayOfNameValuePair";
		info.type=ArrayOfNameValuePair.class;
		info.namespace="lannolix.com";
	}

	@Override
	public void setProperty(int index, Object value) {
		
		
	}
}
