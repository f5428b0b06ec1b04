/*
 * Holds one page of history events together with the total record count, mapped to and from ksoap2
 * SOAP objects. The constructor reads both fields from a received SoapObject. The KvmSerializable
 * methods expose them as property 0 (the event array) and property 1 (the count). These two
 * indexes must stay in step across getProperty, getPropertyInfo and getPropertyCount.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HistoryEvents extends AttributeContainer implements KvmSerializable {
	/**
	 * Starts as an empty array, so a response with no data element still yields a usable list
	 * rather than null.
	 */
	public ArrayOfHistoryEvent HistoryEventsData = new ArrayOfHistoryEvent();
	public int TotalRecords;

	public HistoryEvents() {
	}

	public HistoryEvents(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("HistoryEventsData")) {
			// The element is cast straight to SoapObject and handed, with the envelope, to the
			// array type, which builds the individual events.
			SoapObject data = (SoapObject) soapObject.getProperty("HistoryEventsData");
			HistoryEventsData  =  new ArrayOfHistoryEvent(data, envelope); 
		}
		if (soapObject.hasProperty("TotalRecords")) {
			Object value = soapObject.getProperty("TotalRecords");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("TotalRecords");
				if (primitive.toString() != null) {
					// Integer.parseInt throws NumberFormatException on non-numeric text, for
					// example "12a". A missing or non-primitive element leaves the count at 0.
					TotalRecords = Integer.parseInt(primitive.toString());
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index  == 0) {
			return HistoryEventsData;
		}
		if(index  == 1) {
			// The int is autoboxed to Integer. Indexes other than 0 and 1 return null.
			return TotalRecords;
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "HistoryEventsData";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (index == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "TotalRecords";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void setProperty(int index, Object obj) {
	}
}
