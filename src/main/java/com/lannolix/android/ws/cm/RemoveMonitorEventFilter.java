/*
 * Maps five fields between Java and ksoap2 SOAP objects in both directions. The second constructor
 * reads each named property from an incoming SoapObject and copies only those that arrive as
 * SoapPrimitive values. The three KvmSerializable index methods expose the same five fields as
 * indices 0 to 4 for outgoing serialization. getPropertyInfo and getProperty must use the same
 * index order, and getPropertyCount must equal the number of indices they handle.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RemoveMonitorEventFilter extends AttributeContainer implements KvmSerializable
{
	public int EntityId;
	/**
	 * These defaults stay in place when an incoming object lacks the property. getProperty calls
	 * toString on both enum fields, so neither may be null when the object is serialized.
	 */
	public Enums.EventBackupType EventBackupType_2 = Enums.EventBackupType.Online;
	public Enums.RemoveMonitorEventFilterOption RemoveMonitorEventFilterOption_2 = Enums.RemoveMonitorEventFilterOption.ThisRecord;
	public String Systemname;
	public String Username;
	
	public RemoveMonitorEventFilter()
	{
	}
	
	/**
	 * Builds the object from a parsed SOAP element. A null input returns at once and leaves every
	 * field at its default.
	 */
	public RemoveMonitorEventFilter(AttributeContainer inObj, ExtendedSoapSerializationEnvelope enve)
	{
		if (inObj == null)
			return;
		
		// The cast throws ClassCastException if inObj is an AttributeContainer that is not a
		// SoapObject.
		SoapObject soap = (SoapObject)inObj;
		
		if (soap.hasProperty("EntityId"))
		{
			Object obj = soap.getProperty("EntityId");
			// The exact class match means a nested SoapObject, or a subclass of SoapPrimitive,
			// under this name is skipped, and the field keeps its default.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("EntityId");
				if (j.toString() != null)
				{
					// Integer.parseInt throws NumberFormatException for text such as "12.5" or an
					// empty value, which aborts construction; "42" gives EntityId 42.
					EntityId = Integer.parseInt(j.toString());
				}
			}
		}
		if (soap.hasProperty("EventBackupType"))
		{
			Object obj = soap.getProperty("EventBackupType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("EventBackupType");
				if (j.toString() != null)
				{
					// Enums handles the conversion from text to the enum, and its result replaces
					// the Online default.
					EventBackupType_2 = Enums.EventBackupType.fromString(j.toString());
				}
			}
		}
		if (soap.hasProperty("RemoveMonitorEventFilterOption"))
		{
			Object obj = soap.getProperty("RemoveMonitorEventFilterOption");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("RemoveMonitorEventFilterOption");
				if (j.toString() != null)
				{
					RemoveMonitorEventFilterOption_2 = Enums.RemoveMonitorEventFilterOption.fromString(j.toString());
				}
			}
		}
		if (soap.hasProperty("Systemname"))
		{
			Object obj = soap.getProperty("Systemname");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("Systemname");
				if (j.toString() != null)
				{
					Systemname = j.toString() ;
				}
			}
		}
		if (soap.hasProperty("Username"))
		{
			Object obj = soap.getProperty("Username");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("Username");
				if (j.toString() != null)
				{
					Username = j.toString() ;
				}
			}
		}
	}
	
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * Fills in info for one property index; an index outside 0 to 4 leaves info unchanged. The two
	 * enum properties are declared as strings because getProperty returns their toString text.
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "EntityId";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventBackupType";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RemoveMonitorEventFilterOption";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Systemname";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Username";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	public int getPropertyCount() {
		// Must stay equal to the number of indices handled in getPropertyInfo and getProperty.
		return 5;
	}

	/**
	 * Returns the field for an index, boxing EntityId to an Integer; any unknown index gives null.
	 */
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0)
		{
			return EntityId;
		}
		if (propertyIndex == 1)
		{
			return EventBackupType_2.toString();
		}
		if (propertyIndex == 2)
		{
			return RemoveMonitorEventFilterOption_2.toString();
		}
		if (propertyIndex == 3)
		{
			return Systemname;
		}
		if (propertyIndex == 4)
		{
			return Username;
		}
		return null;
	}
}
