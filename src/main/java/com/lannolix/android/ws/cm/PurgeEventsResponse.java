/*
 * Wraps one string array, PurgedEventsForAccounts, which the constructor reads from a ksoap2
 * SoapObject and which is serialized as a single VECTOR_CLASS property at index 0.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PurgeEventsResponse extends AttributeContainer implements KvmSerializable
{
	public PurgeEventsResponse(){}

	public PurgeEventsResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (inObj == null)
			return;
		
		SoapObject soapObject=(SoapObject)inObj;
		if(soapObject.hasProperty("PurgedEventsForAccounts"))
		{
			// The element is cast without a type check, so it must arrive as a SoapObject or the
			// constructor throws ClassCastException. When the element is absent, the field keeps
			// the instance made by its initializer.
			SoapObject arrayObject = (SoapObject)soapObject.getProperty("PurgedEventsForAccounts");
			PurgedEventsForAccounts = new ArrayOfstring(arrayObject, __envelope);
		}
	}
	
	public ArrayOfstring PurgedEventsForAccounts = new ArrayOfstring();

	public Object getProperty(int __index)
	{
		if(__index == 0)
			return PurgedEventsForAccounts;
	
		return null;
	}

	public int getPropertyCount(){return 1;}

	public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
	{
		if(__index == 0)
		{
			__info.type = PropertyInfo.VECTOR_CLASS;
			__info.name = "PurgedEventsForAccounts";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	public void setProperty(int index, Object value){}
}
