/*
 * Models an outgoing monitoring event that adds a description, an indicator, a system-notification
 * flag and a status to the fields of OutgoingEvent, for exchange through ksoap2. The SOAP-reading
 * constructor lets the base class read its fields first and then fills the four added ones. The
 * KvmSerializable methods place these four properties directly after the base class's indexes.
 * Adding a field therefore means changing getProperty, getPropertyInfo and getPropertyCount
 * together with the same offset.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MonitorEvent extends OutgoingEvent implements KvmSerializable {
	/**
	 * Description and IsSystemNotification have no default and stay null unless their elements are
	 * received. Indicator and Status fall back to Ok and Uploading.
	 */
	public String Description;
	public Enums.EventIndicator Indicator = Enums.EventIndicator.Ok;
	public Boolean IsSystemNotification;
	public Enums.MonitorEventStatus Status = Enums.MonitorEventStatus.Uploading;
	
	public MonitorEvent() {
		super();
	}
	
	public MonitorEvent(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("Description")){
			Object value = soapObject.getProperty("Description");
			// Each field is read only when its element is present and is a SoapPrimitive. A
			// missing or complex value keeps the field's default.
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Description");
				if (primitive.toString() != null) {
					Description = primitive.toString();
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
		if (soapObject.hasProperty("IsSystemNotification")) {
			Object value = soapObject.getProperty("IsSystemNotification");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("IsSystemNotification");
				if (primitive.toString() != null) {
					// The Boolean string constructor yields true only for "true" in any letter
					// case. Any other text, such as "1" or "yes", yields false.
					IsSystemNotification = new Boolean(primitive.toString());
				}
			}
		}		
		if (soapObject.hasProperty("Status")){
			Object value = soapObject.getProperty("Status");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Status");
				if (primitive.toString() != null) {
					// The status text is converted to its enum through fromString, in the same way
					// as the indicator above.
					Status = Enums.MonitorEventStatus.fromString(primitive.toString());
				}
			}
		}		
	}
	@Override
	public Object getProperty(int index) {
		// With a base count of 2, Description is index 2, Indicator 3, IsSystemNotification 4 and
		// Status 5, and any lower index goes to the base class. Enum fields are returned as
		// strings to match their STRING type, while Description and the flag may be returned as
		// null.
		if (index == 0 + super.getPropertyCount())
			return this.Description;
		if(index == 1 + super.getPropertyCount())
			return this.Indicator.toString();
		if(index == 2 + super.getPropertyCount())
			return this.IsSystemNotification;
		if(index == 3 + super.getPropertyCount())
			return this.Status.toString();
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		// Four own properties on top of the base class, so a base count of 2 gives 6.
		return 4 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Description";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 1 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Indicator";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 2 + super.getPropertyCount()) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsSystemNotification";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (index == 3 + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Status";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		// Called for every index after the own fields are filled in, so the base class always sees
		// the same info object.
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
