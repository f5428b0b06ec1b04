/*
 * Holds the reply for an account's systems: a MethodResult and a nested name/value list. The
 * context constructor reads each property only when present. The KvmSerializable methods describe
 * the same two properties in matching index order.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetAccountSystemsResponse extends AttributeContainer implements KvmSerializable {
	public MethodResult GetAccountSystemsResult;
	public ArrayOfArrayOfNameValuePair systems = new ArrayOfArrayOfNameValuePair();
	
	public GetAccountSystemsResponse() {
	}

	// Extended SoapObject
	public GetAccountSystemsResponse(AttributeContainer _soapObject, ExtendedSoapSerializationEnvelope context) {
		// A null container keeps the defaults: a null result and an empty systems list.
		if (_soapObject == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) _soapObject;
		if (soapObject.hasProperty("GetAccountSystemsResult")) {
			// The envelope may return an object registered under a Ref, or a class chosen by
			// element name.
			GetAccountSystemsResult = (MethodResult) context.get((SoapObject) soapObject.getProperty("GetAccountSystemsResult"), MethodResult.class);
		}
		if (soapObject.hasProperty("systems")) {
			// Throws ClassCastException if "systems" arrives as a primitive.
			SoapObject systemsObject = (SoapObject) soapObject.getProperty("systems");
			systems = new ArrayOfArrayOfNameValuePair(systemsObject, context); 
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indexes must line up with getPropertyInfo and with the count of 2.
		if(index == 0) {
			return this.GetAccountSystemsResult;
		}
		if(index == 1) {
			return this.systems;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = MethodResult.class;
			info.name = "GetAccountSystemsResult";
			info.namespace = "lannolix.com";
		}
		if (index == 1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "systems";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
