/*
 * Holds the result of a licenses call: a status enum, sent as text, and an
 * ArrayOfProductLicenseContract list. Parsing reads Result through
 * GetAccountLicensesResultEnum.fromString and passes the ProductLicenses child, with the envelope,
 * to the list constructor.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountLicensesResult extends AttributeContainer implements KvmSerializable {
	/**
	 * Defaults to Success, so a response that lacks the Result element parses as Success.
	 * getProperty calls toString on this field, so it must stay non-null.
	 */
	public Enums.GetAccountLicensesResultEnum Result = Enums.GetAccountLicensesResultEnum.Success;
	/**
	 * Initialized empty, so callers can iterate without a null check when no ProductLicenses
	 * element arrives.
	 */
	public ArrayOfProductLicenseContract ProductLicenses = new ArrayOfProductLicenseContract();	//======================== Property Methods ======================== 
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return Result.toString();

		}
		if(propertyIndex == 1)
		{
			return ProductLicenses;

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
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ProductLicenses";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public GetAccountLicensesResult()
	{
	}

	public GetAccountLicensesResult(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			// Only a child whose class is exactly SoapPrimitive is read. Otherwise the Success
			// default stays in place.
			if ((root.hasProperty("Result")) && root.getProperty("Result") != null && root.getProperty("Result").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("Result");				if (property.toString() != null)				{					Result=Enums.GetAccountLicensesResultEnum.fromString(property.toString());				}			}
			if (root.hasProperty("ProductLicenses"))
			{
				SoapObject property =(SoapObject) root.getProperty("ProductLicenses");
				ProductLicenses = new ArrayOfProductLicenseContract(property,__envelope);			}
		}
	}

}
