/*
 * Carries a method result object and a file URL from a SOAP response. The constructor hands the
 * nested MethodResult element to the envelope's get method for conversion and reads ContactFileUrl
 * as plain text. The index methods report them as 0 MethodResult, 1 ContactFileUrl.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RecoverContactResult extends AttributeContainer implements KvmSerializable {
	public MethodResult MethodResult;

	public java.lang.String ContactFileUrl;

	public RecoverContactResult() {
	}

	public RecoverContactResult(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("MethodResult")) {
			// The nested element must be a SoapObject or this cast throws ClassCastException;
			// turning it into a MethodResult is left to the envelope.
			this.MethodResult = (MethodResult)
					inEnvelope.get((SoapObject) soapObject.getProperty("MethodResult"), MethodResult.class);
		}
		if (soapObject.hasProperty("ContactFileUrl")) {
			Object obj = soapObject.getProperty("ContactFileUrl");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("ContactFileUrl");
				if (primitive.toString() != null){
					this.ContactFileUrl = primitive.toString();}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return MethodResult;
		}
		if(index==1){
			return ContactFileUrl;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if(index==0){
			// Typed with the MethodResult class rather than a PropertyInfo constant, matching the
			// object getProperty returns at index 0.
			info.type = MethodResult.class;
			info.name = "MethodResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ContactFileUrl";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
