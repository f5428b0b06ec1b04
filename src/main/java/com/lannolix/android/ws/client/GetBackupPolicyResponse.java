/*
 * Holds a reply made of a backup policy object and a result code. The constructor decodes the
 * policy through the envelope and maps the code's text through fromString. Each value is set only
 * when its element is present. ksoap2 reads them back by index, with the policy at 0 and the code
 * as a string at 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetBackupPolicyResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Stays null when the reply has no "AccountBackupPolicyInfo" element.
	 */
	public AccountBackupPolicyInfo AccountBackupPolicyInfo;
	/**
	 * Defaults to Success, so a reply without "ResultCode", or with a non-primitive value there,
	 * reads as Success.
	 */
	public Enums.GetBackupPolicyResult ResultCode = Enums.GetBackupPolicyResult.Success;

	public GetBackupPolicyResponse() {
		super();
	}

	public GetBackupPolicyResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("AccountBackupPolicyInfo")) {
			SoapObject nested = (SoapObject)soapObject.getProperty("AccountBackupPolicyInfo");
			// The element must be a SoapObject, or the cast throws ClassCastException. Building
			// the policy object is left to envelope.get.
			this.AccountBackupPolicyInfo = (AccountBackupPolicyInfo)envelope.get(nested,AccountBackupPolicyInfo.class);
		}
		if (soapObject.hasProperty("ResultCode")) {
			Object property= soapObject.getProperty("ResultCode");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ResultCode");
				if(primitive.toString() != null){
					// The text is turned into an enum constant by fromString.
					this.ResultCode = Enums.GetBackupPolicyResult.fromString(primitive.toString());
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the policy and 1 the result code. Any other index returns null.
		if (index==0)
			return this.AccountBackupPolicyInfo;
		// The code is sent as its string form, matching the STRING_CLASS declared for index 1.
		if (index==1)
			return this.ResultCode.toString();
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
			// Typed by its class, so the policy is written as a complex element.
			info.type = AccountBackupPolicyInfo.class;
			info.name = "AccountBackupPolicyInfo";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResultCode";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		// Two properties, matching the two handled indices.
		return 2;
	}
}
