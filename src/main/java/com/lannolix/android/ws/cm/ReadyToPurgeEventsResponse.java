/*
 * Reports a purged-event count together with a PurgedEventsForAccounts string array, both parsed
 * from a ksoap2 SoapObject. They are serialized through two indexes: 0 for the integer count and 1
 * for the array as a vector.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReadyToPurgeEventsResponse extends AttributeContainer implements KvmSerializable
{
	public ReadyToPurgeEventsResponse(){}

	public ReadyToPurgeEventsResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (inObj == null)
			return;
		
		SoapObject soapObject=(SoapObject)inObj;
		// A missing or non-primitive count leaves NumberOfPurgedEvents at 0, so a sent 0 cannot be
		// told apart from no value. Text such as "5" parses to 5, and non-numeric text throws
		// NumberFormatException.
		if(soapObject.hasProperty("NumberOfPurgedEvents"))
		{
			Object __obj = soapObject.getProperty("NumberOfPurgedEvents");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("NumberOfPurgedEvents");
				if (primitive.toString() != null)
					NumberOfPurgedEvents = Integer.parseInt(primitive.toString());
			}
		}

		if(soapObject.hasProperty("PurgedEventsForAccounts"))
		{
			// The array element is cast to SoapObject without a check and passed with the envelope
			// to ArrayOfstring. When it is absent, the instance from the initializer is kept.
			SoapObject arrayObject = (SoapObject)soapObject.getProperty("PurgedEventsForAccounts");
			PurgedEventsForAccounts = new ArrayOfstring(arrayObject, __envelope);
		}
	}
	
	public int NumberOfPurgedEvents;
	public ArrayOfstring PurgedEventsForAccounts = new ArrayOfstring();

	public Object getProperty(int __index)
	{
		if(__index == 0)
			return NumberOfPurgedEvents;

		if(__index == 1)
			return PurgedEventsForAccounts;
	
		return null;
	}

	/**
	 * Matches the two indexes handled by getProperty and getPropertyInfo.
	 */
	public int getPropertyCount(){return 2;}

	public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
	{
		if(__index == 0)
		{
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "NumberOfPurgedEvents";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 1)
		{
			__info.type = PropertyInfo.VECTOR_CLASS;
			__info.name = "PurgedEventsForAccounts";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	public void setProperty(int index, Object value){}
}
