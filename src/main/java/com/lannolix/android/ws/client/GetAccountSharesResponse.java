/*
 * Models a reply holding a method result and a list of share records. The constructor fills each
 * one only when its element is present. The result is decoded through the envelope, and the list
 * is built by ArrayOfShareInfo's own parsing constructor. ksoap2 reads them back by index, with
 * the result at 0 and the list at 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetAccountSharesResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Starts as an empty array, so callers get a non-null list when the reply has no "shares"
	 * element. GetAccountSharesResult has no default and stays null in that case.
	 */
	public ArrayOfShareInfo shares = new ArrayOfShareInfo();
	public MethodResult GetAccountSharesResult;

	public GetAccountSharesResponse() {
		super();
	}

	public GetAccountSharesResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("GetAccountSharesResult")) {
			// A present element must be a SoapObject, or the cast throws ClassCastException.
			SoapObject nested = (SoapObject)soapObject.getProperty("GetAccountSharesResult");
			this.GetAccountSharesResult = (MethodResult)envelope.get(nested,MethodResult.class);
		}
		if (soapObject.hasProperty("shares")) {
			SoapObject nested = (SoapObject)soapObject.getProperty("shares");
			// Replaces the empty default with an array parsed from the nested element.
			this.shares = new ArrayOfShareInfo(nested, envelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		// The property order is result first, then shares, the reverse of the field declarations.
		// The index order is what the serializer uses.
		if (index==0)
			return this.GetAccountSharesResult;
		if (index==1)
			return this.shares;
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
			info.name = "GetAccountSharesResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			// The list is described with ksoap2's vector type rather than its own class.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "shares";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		return 2;
	}
}
