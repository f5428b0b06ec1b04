/*
 * Holds a monitor event count and an indicator enum. The two-argument constructor reads both from
 * a ksoap2 SoapObject, and the KvmSerializable index methods write them back out. getProperty and
 * getPropertyInfo share indexes 0 and 1, which must stay in step so each value goes out under its
 * own name and type.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MonitorEventsTotal extends AttributeContainer implements KvmSerializable
{
	public MonitorEventsTotal(){}

	public MonitorEventsTotal(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (inObj == null)
			return;
		
		SoapObject soapObject=(SoapObject)inObj;
		// A missing element, or one whose value is not exactly of class SoapPrimitive, leaves the
		// field at its default: 0 for EventsCount and Ok for Indicator. Non-numeric text makes new
		// Long throw NumberFormatException.
		if(soapObject.hasProperty("EventsCount"))
		{
			Object __obj = soapObject.getProperty("EventsCount");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("EventsCount");
				if (primitive.toString() != null)
					EventsCount = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("Indicator"))
		{
			Object __obj = soapObject.getProperty("Indicator");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Indicator");
				if (primitive.toString() != null)
					Indicator = Enums.EventIndicator.fromString(primitive.toString());
			}
		}
	}
	
	public long EventsCount;
	public Enums.EventIndicator Indicator = Enums.EventIndicator.Ok;

	public Object getProperty(int __index)
	{
		if(__index == 0)
			return EventsCount;

		// The indicator is sent as text, matching STRING_CLASS at index 1 of getPropertyInfo, so
		// Indicator must be non-null here.
		if(__index == 1)
			return Indicator.toString();
	
		return null;
	}

	public int getPropertyCount(){return 2;}

	public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
	{
		if(__index == 0)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "EventsCount";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 1)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "Indicator";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	public void setProperty(int index, Object value){}
}
