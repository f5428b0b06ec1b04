/*
 * Request for an account's licenses: a user name, a password and a list of product types to ask
 * about, at indexes 0, 1 and 2. The list is described with the vector type, so ksoap2 serializes
 * it as a collection. The parsing constructor fills the strings from plain primitives and builds
 * the list with ArrayOfProducts.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountLicensesRequest extends AttributeContainer implements KvmSerializable {
	public String UserName;
	public String Password;
	/**
	 * Begins empty, so getProperty(2) returns a list rather than null unless this field is
	 * reassigned.
	 */
	public ArrayOfProducts RequiredProductTypes = new ArrayOfProducts();	//======================== Property Methods ======================== 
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
			return RequiredProductTypes;

		}
		return null;
	}

	public int getPropertyCount() {
		return 3;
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
		if(propertyIndex == 2)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "RequiredProductTypes";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public GetAccountLicensesRequest()
	{
	}

	/**
	 * A null soapObject leaves UserName and Password null and keeps the empty product list. A
	 * RequiredProductTypes child, when present, replaces the list through the ArrayOfProducts
	 * constructor.
	 */
	public GetAccountLicensesRequest(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			if ((root.hasProperty("UserName")) && root.getProperty("UserName") != null && root.getProperty("UserName").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("UserName");				if (property.toString() != null)				{					UserName=property.toString();				}			}
			if ((root.hasProperty("Password")) && root.getProperty("Password") != null && root.getProperty("Password").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("Password");				if (property.toString() != null)				{					Password=property.toString();				}			}
			if (root.hasProperty("RequiredProductTypes"))
			{
				SoapObject property =(SoapObject) root.getProperty("RequiredProductTypes");
				RequiredProductTypes = new ArrayOfProducts(property,__envelope);			}
		}
	}

}
