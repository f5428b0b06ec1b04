/*
 * Reads a day-aggregated history result from a SOAP element: a record total and a nested event
 * array. It also describes the same two fields back to ksoap2 for serialization. getPropertyCount,
 * getProperty and getPropertyInfo share one index scheme, with 0 for the array and 1 for the
 * total.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DayAggregatedHistoryEvents extends AttributeContainer implements
		KvmSerializable {

	public int TotalRecords;
	public ArrayOfDayAggregatedHistoryEvent AggregatedHistoryEvents;

	public DayAggregatedHistoryEvents() {
		super();
		// Starts with an empty array so the field is non-null even when no element is supplied.
		this.AggregatedHistoryEvents = new ArrayOfDayAggregatedHistoryEvent();
	}

	public DayAggregatedHistoryEvents(AttributeContainer soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		super();
		this.AggregatedHistoryEvents = new ArrayOfDayAggregatedHistoryEvent();
		if (soapObject == null)
			return;
		SoapObject inObj = (SoapObject) soapObject;

		if (inObj.hasProperty("AggregatedHistoryEvents")) {
			SoapObject j = (SoapObject) inObj
					.getProperty("AggregatedHistoryEvents");

			// Replaces the empty array built above and hands item parsing, with the same envelope,
			// to the array's own constructor.
			this.AggregatedHistoryEvents = new ArrayOfDayAggregatedHistoryEvent(
					j, __envelope);
		}

		if (inObj.hasProperty("TotalRecords")) {
			java.lang.Object obj = inObj.getProperty("TotalRecords");
			// Exact class match: a child that is not a plain SoapPrimitive, such as a nil or
			// complex node, leaves TotalRecords at 0.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("TotalRecords");
				if (j.toString() != null) {
					// Text that is not a valid int throws NumberFormatException out of the
					// constructor.
					this.TotalRecords = Integer.parseInt(j.toString());
				}
			}
		}
	}

	@Override
	public Object getProperty(int i) {
		if (i == 0) {
			return this.AggregatedHistoryEvents;
		}

		if (i == 1) {
			return this.TotalRecords;
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {

		if (i == 0) {
			// Index 0 here must describe the value getProperty returns for 0, or fields would be
			// named wrongly on the wire.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "AggregatedHistoryEvents";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (i == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "TotalRecords";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
