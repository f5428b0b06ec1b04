/*
 * Models a reply holding a method result and a list of system records. Each value is set only when
 * its element is present. The result is decoded via the envelope, and the list is built by
 * ArrayOfSystemInfo's parsing constructor. ksoap2 reads them back by index, with the result at 0
 * and the list at 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetAccountSystemsResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Starts as an empty array, so a reply without "systems" still yields a non-null list.
	 * GetAccountSystemsResult stays null when its element is missing.
	 */
	public ArrayOfSystemInfo systems = new ArrayOfSystemInfo();
	public MethodResult GetAccountSystemsResult;

	public GetAccountSystemsResponse() {
		super();
	}

	public GetAccountSystemsResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("GetAccountSystemsResult")) {
			// The cast throws ClassCastException if the element is not a SoapObject.
			SoapObject nested = (SoapObject)soapObject.getProperty("GetAccountSystemsResult");
			this.GetAccountSystemsResult = (MethodResult)envelope.get(nested,MethodResult.class);
		}
		if (soapObject.hasProperty("systems")) {
			SoapObject nested = (SoapObject)soapObject.getProperty("systems");
			// Replaces the empty default with the parsed list.
			this.systems = new ArrayOfSystemInfo(nested, envelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the result and 1 the systems list, regardless of field order. Other indices
		// return null.
		if (index==0)
			return this.GetAccountSystemsResult;
		if (index==1)
			return this.systems;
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
			info.name = "GetAccountSystemsResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			// Declared with ksoap2's vector type.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "systems";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		return 2;
	}
}
