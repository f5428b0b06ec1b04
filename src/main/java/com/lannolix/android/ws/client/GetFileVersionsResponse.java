/*
 * Models a reply holding a method result and a list of file versions. The constructor decodes the
 * result through the envelope and builds the list with ArrayOfFileVersion's parsing constructor,
 * each only when its element is present. ksoap2 reads them back by index, with the result at 0 and
 * the list at 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetFileVersionsResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Starts as an empty array, so a reply without "fileVersions" still yields a non-null list.
	 * GetFileVersionsResult stays null in that case.
	 */
	public ArrayOfFileVersion fileVersions = new ArrayOfFileVersion();
	public MethodResult GetFileVersionsResult;

	public GetFileVersionsResponse() {
		super();
	}

	public GetFileVersionsResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("GetFileVersionsResult")) {
			// The cast throws ClassCastException if the element is not a SoapObject.
			SoapObject nested = (SoapObject)soapObject.getProperty("GetFileVersionsResult");
			this.GetFileVersionsResult = (MethodResult)envelope.get(nested,MethodResult.class);
		}
		if (soapObject.hasProperty("fileVersions")) {
			SoapObject nested = (SoapObject)soapObject.getProperty("fileVersions");
			// Replaces the empty default with the parsed list.
			this.fileVersions = new ArrayOfFileVersion(nested, envelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the result and 1 the versions list. Any other index returns null.
		if (index==0)
			return this.GetFileVersionsResult;
		if (index==1)
			return this.fileVersions;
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
			info.name = "GetFileVersionsResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			// The list is described with ksoap2's vector type.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "fileVersions";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		// Two properties, the same number as the handled indices.
		return 2;
	}
}
