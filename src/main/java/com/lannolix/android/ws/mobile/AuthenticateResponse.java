/*
 * Holds the outcome of an authentication call: a result code, an account status and an optional
 * backup server name, each read from a parsed SoapObject by property name. The two enum fields
 * start as Success and Active, so a response without those properties keeps these defaults. For
 * writing, getProperty and getPropertyInfo share one index order (0 result, 1 status, 2 server
 * name), and every value is sent as a string.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AuthenticateResponse extends AttributeContainer implements KvmSerializable {

	public Enums.ResultCode AuthenticateResult = Enums.ResultCode.Success;
	public Enums.UserAccountStatus accountStatus = Enums.UserAccountStatus.Active;
	public String backupServerName;

	public AuthenticateResponse()
	{
	}

	public AuthenticateResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("AuthenticateResult"))
		{
			Object obj = soapObject.getProperty("AuthenticateResult");
			// This is an exact class match, so only a plain SoapPrimitive is read; a nested
			// SoapObject leaves the default in place.
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("AuthenticateResult");
				if(value.toString() != null)
				{
					// fromString returns null for text it does not list, so an unrecognised code
					// replaces the Success default with null.
					this.AuthenticateResult = Enums.ResultCode.fromString(value.toString());
				}
			}	
		}
		if (soapObject.hasProperty("accountStatus"))
		{
			Object obj = soapObject.getProperty("accountStatus");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("accountStatus");
				if(value.toString() != null)
				{
					this.accountStatus = Enums.UserAccountStatus.fromString(value.toString());
				}
			}	
		}
		if (soapObject.hasProperty("backupServerName"))
		{
			Object obj = soapObject.getProperty("backupServerName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("backupServerName");
				if(value.toString() != null)
				{
					this.backupServerName = value.toString();
				}
			}	
		}		
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0)
		{
			// ResultCode does not override toString, so this gives the constant name, e.g.
			// InvalidShareID, which fromString maps back to the same constant.
			return AuthenticateResult.toString();
		}
		if (index == 1)
		{
			return accountStatus.toString();
		}
		if (index == 2)
		{
			return backupServerName;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthenticateResult";
			info.namespace = "lannolix.com";
		}
		if (index == 1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "accountStatus";
			info.namespace = "lannolix.com";
		}
		if (index == 2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "backupServerName";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {


	}

}
