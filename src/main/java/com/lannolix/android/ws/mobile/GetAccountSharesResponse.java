/*
 * Holds the reply for an account's shares: a MethodResult and a nested list of name/value entries.
 * The context constructor copies each property only when it is present. The KvmSerializable
 * methods expose the two properties in a fixed order for writing.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetAccountSharesResponse extends AttributeContainer implements KvmSerializable {

	public MethodResult GetAccountSharesResult;

	public ArrayOfArrayOfNameValuePair shares = new ArrayOfArrayOfNameValuePair();

	public GetAccountSharesResponse() {
	}

	// Extended SoapObject
	public GetAccountSharesResponse(AttributeContainer _soapObject, ExtendedSoapSerializationEnvelope context) {
		// A null container leaves the result null and shares an empty list.
		if (_soapObject == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) _soapObject;
		if (soapObject.hasProperty("GetAccountSharesResult")) {
			// Resolves through the envelope, so a Ref attribute returns an already-registered
			// object.
			GetAccountSharesResult = (MethodResult) context.get((SoapObject) soapObject.getProperty("GetAccountSharesResult"), MethodResult.class);
		}
		if (soapObject.hasProperty("shares")) {
			// Assumes a structured element; a primitive value here causes a ClassCastException.
			SoapObject sharesObject = (SoapObject) soapObject.getProperty("shares");
			shares = new ArrayOfArrayOfNameValuePair(sharesObject, context);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index order must match getPropertyInfo and the count of 2.
		if (index == 0) {
			return this.GetAccountSharesResult;
		}
		if (index == 1) {
			return this.shares;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = MethodResult.class;
			info.name = "GetAccountSharesResult";
			info.namespace = "lannolix.com";
		}
		if (index == 1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "shares";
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
