/*
 * Models a reply holding a method result and a list of password hints. Each value is read only
 * when its element is present. The result is decoded via the envelope, and the list is built by
 * ArrayOfPasswordHint's parsing constructor. ksoap2 reads them back by index, with the result at 0
 * and the hints at 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetPasswordHintsResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Starts as an empty array, so callers get a non-null list when "passwordHints" is missing.
	 * GetPasswordHintsResult has no default and stays null then.
	 */
	public ArrayOfPasswordHint passwordHints = new ArrayOfPasswordHint();
	public MethodResult GetPasswordHintsResult;

	public GetPasswordHintsResponse() {
		super();
	}

	public GetPasswordHintsResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("GetPasswordHintsResult")) {
			// A present element must be a SoapObject, or the cast throws ClassCastException.
			SoapObject nested = (SoapObject)soapObject.getProperty("GetPasswordHintsResult");
			this.GetPasswordHintsResult = (MethodResult)envelope.get(nested,MethodResult.class);
		}
		if (soapObject.hasProperty("passwordHints")) {
			SoapObject nested = (SoapObject)soapObject.getProperty("passwordHints");
			// Replaces the empty default with the parsed hints.
			this.passwordHints = new ArrayOfPasswordHint(nested, envelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the result and 1 the hints, the same order getPropertyInfo uses.
		if (index==0)
			return this.GetPasswordHintsResult;
		if (index==1)
			return this.passwordHints;
		return null;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Incoming values are ignored.
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		if(index==0){
			info.type = MethodResult.class;
			info.name = "GetPasswordHintsResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			// Declared with ksoap2's vector type rather than a class.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "passwordHints";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		// Two properties, matching indices 0 and 1.
		return 2;
	}
}
