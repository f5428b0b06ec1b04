/*
 * Models an outgoing event that adds an event type and an indicator to the fields of
 * OutgoingEvent, for exchange through ksoap2. The SOAP-reading constructor lets the base class
 * read its own fields first and then fills the two added ones. The KvmSerializable methods place
 * those two fields directly after the base class's property indexes, so getProperty,
 * getPropertyInfo and getPropertyCount must use the same offsets.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HistoryEvent extends OutgoingEvent implements KvmSerializable {
	/**
	 * These defaults stay when the object is built with no arguments, from a null object, or when
	 * an element is missing or is not a primitive.
	 */
	public Enums.HistoryEventType EventType = Enums.HistoryEventType.BackupStarted;
	public Enums.EventIndicator Indicator = Enums.EventIndicator.Ok;
	
	public HistoryEvent() {
	}
	
	public HistoryEvent(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		// Each field is read only when it is present and arrives as a SoapPrimitive, and its text
		// becomes an enum value through fromString.
		if (soapObject.hasProperty("EventType")){
			Object value = soapObject.getProperty("EventType");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("EventType");
				if (primitive.toString() != null) {
					EventType = Enums.HistoryEventType.fromString(primitive.toString());
				}
			}
		}
		if (soapObject.hasProperty("Indicator")){
			Object value = soapObject.getProperty("Indicator");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Indicator");
				if (primitive.toString() != null) {
					Indicator = Enums.EventIndicator.fromString(primitive.toString());
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Own indexes start at the base count: with a base count of 3, EventType is index 3 and
		// Indicator is index 4, and any other index goes to the base class. Enum values are
		// returned as strings to match the STRING type in getPropertyInfo.
		if (index == 0 + super.getPropertyCount())
			return this.EventType.toString();
		if (index == 1 + super.getPropertyCount())
			return this.Indicator.toString();
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return 2 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventType";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 1 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Indicator";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		// The base class is called for every index, including the two filled in just above.
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
