/*
 * Holds one per-day aggregated history record, made of an account name, an event indicator and a
 * client date, and converts it between SOAP and Java. The parsing constructor reads each element
 * by name and converts its text to the field's type. getProperty, getPropertyCount and
 * getPropertyInfo expose the three fields by a shared index order of 0 to 2 for serialization.
 */
package com.lannolix.android.ws.cm;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

public class DayAggregatedHistoryEvent extends AttributeContainer implements
		KvmSerializable {
	public String AccountName;
	/**
	 * Starts as Ok so the field has a value when the response lacks AggregatedIndicator or sends
	 * it in a non-primitive form.
	 */
	public Enums.EventIndicator AggregatedIndicator = Enums.EventIndicator.Ok;
	public Date ClientDate;

	public DayAggregatedHistoryEvent() {
		super();
	}

	public DayAggregatedHistoryEvent(AttributeContainer input,
			ExtendedSoapSerializationEnvelope envelope) {
		if (input == null)
			return;
		SoapObject inObj = (SoapObject) input;
		if (inObj.hasProperty("AccountName")) {
			Object obj = inObj.getProperty("AccountName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("AccountName");
				if (j.toString() != null) {
					this.AccountName = j.toString();
				}
			}
		}

		if (inObj.hasProperty("AggregatedIndicator")) {
			Object obj = inObj.getProperty("AggregatedIndicator");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("AggregatedIndicator");
				if (j.toString() != null) {
					// The element text is mapped to an enum constant by
					// Enums.EventIndicator.fromString.
					this.AggregatedIndicator = Enums.EventIndicator
							.fromString(j.toString());
				}
			}
		}

		if (inObj.hasProperty("ClientDate")) {
			Object obj = inObj.getProperty("ClientDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("ClientDate");
				if (j.toString() != null) {
					// Helper.ConvertFromWebService turns the element's text into a Date; if the
					// element is missing, ClientDate stays null.
					this.ClientDate = Helper
							.ConvertFromWebService(j.toString());
				}
			}

		}

	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return this.AccountName;
		}
		if (propertyIndex == 1) {
			// Sends the indicator as its text, so the wire carries a string rather than the enum
			// object.
			return this.AggregatedIndicator.toString();
		}
		if (propertyIndex == 2) {
			return this.ClientDate;
		}
		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AccountName";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AggregatedIndicator";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ClientDate";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

}
