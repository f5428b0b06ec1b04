/*
 * Maps two settings values, a boolean flag and an integer interval, between Java fields and ksoap2
 * SOAP objects. The parsing constructor fills a field only when its property arrives as a
 * SoapPrimitive value, and the index methods expose the fields in the same order, 0 then 1, for
 * serialization.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Settings extends AttributeContainer implements KvmSerializable
{
	public boolean DoSendEvents;
	public int PingInterval;
	
	public Settings()
	{
	}
	
	public Settings(AttributeContainer inObj, ExtendedSoapSerializationEnvelope enve)
	{
		if (inObj == null)
			return;
		SoapObject soap = (SoapObject)inObj;
		if (soap.hasProperty("DoSendEvents"))
		{
			Object obj = soap.getProperty("DoSendEvents");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("DoSendEvents");
				if (j.toString() != null)
				{
					// new Boolean(String) yields true only for "true" in any letter case; any
					// other text, such as "1", gives false.
					DoSendEvents = new Boolean(j.toString());
				}
			}
		}
		if (soap.hasProperty("PingInterval"))
		{
			Object obj = soap.getProperty("PingInterval");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("PingInterval");
				if (j.toString() != null)
				{
					// Non-numeric text throws NumberFormatException. A missing property leaves
					// PingInterval at 0.
					PingInterval = Integer.parseInt(j.toString());
				}
			}
		}

	}
	
	public void setProperty(int arg0, Object arg1) {
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DoSendEvents";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PingInterval";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	public int getPropertyCount() {
		// Matches the two indices handled in getPropertyInfo and getProperty.
		return 2;
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0)
		{
			return DoSendEvents;
		}
		if (propertyIndex == 1)
		{
			return PingInterval;
		}
		return null;
	}
}
