/*
 * Holds the result of an account-info call: a status enum and an AccountInfoContract. The enum is
 * sent as its toString text and read back with fromString. The contract is converted through the
 * envelope when parsing.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountInfoResult extends AttributeContainer implements KvmSerializable {
	/**
	 * Defaults to Success, so a response without a Result element reads as Success rather than
	 * null. getProperty calls toString on this field, so assigning null would throw
	 * NullPointerException during serialization.
	 */
	public Enums.GetAccountInfoResultEnum Result = Enums.GetAccountInfoResultEnum.Success;
	public AccountInfoContract AccountInfo;	//======================== Property Methods ======================== 
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return Result.toString();

		}
		if(propertyIndex == 1)
		{
			return AccountInfo;

		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Result";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 1)
		{
			info.type = AccountInfoContract.class;
			info.name = "AccountInfo";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public GetAccountInfoResult()
	{
	}

	public GetAccountInfoResult(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			// The status text is mapped back through GetAccountInfoResultEnum.fromString, which
			// decides how unknown text is handled.
			if ((root.hasProperty("Result")) && root.getProperty("Result") != null && root.getProperty("Result").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("Result");				if (property.toString() != null)				{					Result=Enums.GetAccountInfoResultEnum.fromString(property.toString());				}			}
			// AccountInfo stays null when this element is absent.
			if (root.hasProperty("AccountInfo"))
			{
				SoapObject property =(SoapObject) root.getProperty("AccountInfo");
				AccountInfo = (AccountInfoContract)__envelope.get(property,AccountInfoContract.class);			}
		}
	}

}
