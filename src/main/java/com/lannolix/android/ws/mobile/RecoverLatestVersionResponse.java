/*
 * Holds a result code and a file URL from a SOAP response. The code is kept as an Enums.ResultCode
 * value in Java but exchanged as text. The constructor turns the received string into the enum
 * through fromString, and getProperty turns it back with toString. That is why getPropertyInfo
 * types index 0 as a string.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RecoverLatestVersionResponse extends AttributeContainer implements KvmSerializable {
	/**
	 * Starts as Success, so a response that lacks the element, or carries it as a non-primitive,
	 * reads as Success.
	 */
	public Enums.ResultCode RecoverLatestVersionResult = Enums.ResultCode.Success;

	public java.lang.String fileUrl;

	public RecoverLatestVersionResponse() {
	}

	public RecoverLatestVersionResponse(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("RecoverLatestVersionResult")) {
			Object obj = soapObject.getProperty("RecoverLatestVersionResult");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("RecoverLatestVersionResult");
				if (primitive.toString() != null){
					// How unrecognised text converts is decided by Enums.ResultCode.fromString.
					this.RecoverLatestVersionResult = Enums.ResultCode.fromString(primitive.toString());}
			}
		}
		if (soapObject.hasProperty("fileUrl")) {
			Object obj = soapObject.getProperty("fileUrl");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("fileUrl");
				if (primitive.toString() != null){
					this.fileUrl = primitive.toString();}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			// Sent as text to match the STRING_CLASS type given for index 0 below.
			return RecoverLatestVersionResult.toString();
		}
		if(index==1){
			return fileUrl;
		}
		// Indexes beyond 1 give null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if(index==0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RecoverLatestVersionResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "fileUrl";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
