/*
 * Builds the inner list of NameValuePair items from a parsed SoapObject by asking the envelope to
 * convert each complex child. It is the element type used by ArrayOfArrayOfNameValuePair. The
 * ksoap2 property methods read vector positions directly, with one fixed element description for
 * every index.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("unchecked")
public class ArrayOfNameValuePair extends Vector<NameValuePair> implements KvmSerializable {

	public ArrayOfNameValuePair(){
		super();
	}

	public ArrayOfNameValuePair(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		int size = soapObject.getPropertyCount();
		for (int i0=0;i0< size;i0++)
		{
			Object obj = soapObject.getProperty(i0);
			if (obj!=null && obj instanceof AttributeContainer)
			{

				// The result of envelope.get is cast to NameValuePair, so it must return that type
				// for each complex child, or a ClassCastException is thrown here.
				this.add((NameValuePair) envelope.get((AttributeContainer) soapObject.getProperty(i0), NameValuePair.class));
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
		info.name="NameValuePair";
		info.type=NameValuePair.class;
		info.namespace="lannolix.com";
	}

	@Override
	public void setProperty(int index, Object value) {
		
		
	}

}
