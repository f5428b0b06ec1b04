/*
 * Carries a reply made of a nested result contract and a password string. The constructor builds
 * both from a parsed SoapObject. getProperty, getPropertyInfo and getPropertyCount expose the same
 * two values to ksoap2 as indices 0 and 1, in the same order.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountPasswordAsAdminResult extends AttributeContainer implements KvmSerializable {

	public MethodResultContract Result;
	public String Password;

	public GetAccountPasswordAsAdminResult() {
		super();
	}
	
	public GetAccountPasswordAsAdminResult(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		// A non-null container that is not a SoapObject throws ClassCastException here.
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("Result")) {
			// The "Result" value is cast to SoapObject, so a primitive in that element throws
			// ClassCastException. Turning it into a MethodResultContract is left to envelope.get.
			SoapObject nested = (SoapObject)soapObject.getProperty("Result");
			this.Result = (MethodResultContract)envelope.get(nested,MethodResultContract.class);
		}
		if (soapObject.hasProperty("Password")) {
			Object property= soapObject.getProperty("Password");
			// Password is copied only from a SoapPrimitive and stays null otherwise.
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Password");
				if(primitive.toString() != null){
					this.Password = primitive.toString();
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the result contract and 1 the password. Other indices return null.
		if (index==0)
			return this.Result;
		if (index==1)
			return this.Password;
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
			// The result is typed by its class rather than a ksoap2 constant, so the serializer
			// writes it as a complex element.
			info.type = MethodResultContract.class;
			info.name = "Result";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Password";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		return 2;
	}
}
