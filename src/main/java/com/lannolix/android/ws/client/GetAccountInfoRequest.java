/*
 * Request body for fetching account information. It carries a user name and password, a ClientInfo
 * block and an authentication token, serialized as indexes 0 to 3 in that order. When sending,
 * ksoap2 walks the indexes up to getPropertyCount and pairs each getProperty value with the name
 * and type from getPropertyInfo. A field left null is passed as null for its index. The
 * two-argument constructor can also rebuild a request from a parsed SoapObject.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountInfoRequest extends AttributeContainer implements KvmSerializable {
	public String UserName;
	public String Password;
	public ClientInfo ClientInfo;
	public String AuthenticationToken;	//======================== Property Methods ======================== 
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return UserName;

		}
		if(propertyIndex == 1)
		{
			return Password;

		}
		if(propertyIndex == 2)
		{
			return ClientInfo;

		}
		if(propertyIndex == 3)
		{
			return AuthenticationToken;

		}
		return null;
	}

	public int getPropertyCount() {
		return 4;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UserName";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Password";
			info.namespace= "lannolix.com";
		}
		// ClientInfo is typed as ClientInfo.class rather than a string class, so the serializer
		// treats it as a complex nested element instead of text.
		if(propertyIndex == 2)
		{
			info.type = ClientInfo.class;
			info.name = "ClientInfo";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthenticationToken";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public GetAccountInfoRequest()
	{
	}

	/**
	 * Strings are copied only from children that are plain SoapPrimitive. ClientInfo is checked
	 * for presence alone and converted by the envelope's get, so a ClientInfo child that is not a
	 * SoapObject throws ClassCastException at the cast.
	 */
	public GetAccountInfoRequest(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			if ((root.hasProperty("UserName")) && root.getProperty("UserName") != null && root.getProperty("UserName").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("UserName");				if (property.toString() != null)				{					UserName=property.toString();				}			}
			if ((root.hasProperty("Password")) && root.getProperty("Password") != null && root.getProperty("Password").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("Password");				if (property.toString() != null)				{					Password=property.toString();				}			}
			if (root.hasProperty("ClientInfo"))
			{
				SoapObject property =(SoapObject) root.getProperty("ClientInfo");
				ClientInfo = (ClientInfo)__envelope.get(property,ClientInfo.class);			}

			if ((root.hasProperty("AuthenticationToken")) && root.getProperty("AuthenticationToken") != null && root.getProperty("AuthenticationToken").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("AuthenticationToken");				if (property.toString() != null)				{					AuthenticationToken=property.toString();				}			}
		}
	}

}
