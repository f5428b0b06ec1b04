/*
 * Holds a user name and password as string properties of a SOAP request. It is the base whose
 * properties come first in subclasses such as RecoverContactRequest. The constructor copies both
 * from a received SoapObject, and the index methods report them at 0 and 1. getPropertyCount gives
 * 2 so subclasses can offset their own indexes.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecureRequest extends AttributeContainer implements KvmSerializable {
	public java.lang.String UserName;

	public java.lang.String Password;

	public SecureRequest() {
	}

	public SecureRequest(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		// With no source both strings stay null; a subclass calling this constructor must still do
		// its own null check before casting.
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("UserName")) {
			Object obj = soapObject.getProperty("UserName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("UserName");
				if (primitive.toString() != null){
					this.UserName = primitive.toString();}
			}
		}
		if (soapObject.hasProperty("Password")) {
			Object obj = soapObject.getProperty("Password");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Password");
				if (primitive.toString() != null){
					this.Password = primitive.toString();}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return UserName;
		}
		if(index==1){
			return Password;
		}
		// Returns null for any other index, which RecoverContactRequest reaches only for indexes
		// outside both its own range and this one.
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
			info.name = "UserName";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Password";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
