/*
 * Builds a per-user error and warning count from a SOAP element and exposes its two fields to
 * ksoap2 for serialization, EventsCount at index 0 and Username at index 1.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ErrorWarningHistoryEventStats extends AttributeContainer implements
		KvmSerializable {

	public int EventsCount;
	public String Username;

	/**
	 * Leaves EventsCount at 0 and Username null.
	 */
	public ErrorWarningHistoryEventStats() {
		super();
	}

	public ErrorWarningHistoryEventStats(AttributeContainer soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		super();
		// A null input yields the same defaults as the no-argument constructor.
		if (soapObject == null)
			return;
		SoapObject inObj = (SoapObject) soapObject;

		if (inObj.hasProperty("EventsCount")) {
			java.lang.Object obj = inObj.getProperty("EventsCount");
			// Only a child that is exactly a SoapPrimitive is read; any other child leaves the
			// field at its default.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("EventsCount");
				if (j.toString() != null) {
					// Throws NumberFormatException if the text is not a valid int, for example
					// "12.5".
					this.EventsCount = Integer.parseInt(j.toString());
				}
			}
		}

		if (inObj.hasProperty("Username")) {
			java.lang.Object obj = inObj.getProperty("Username");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj.getProperty("Username");
				if (j.toString() != null) {
					this.Username = j.toString();
				}
			}
		}
	}

	@Override
	public Object getProperty(int i) {
		if (i == 0) {
			return this.EventsCount;
		}
		if (i == 1) {
			return this.Username;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices that getProperty and getPropertyInfo handle, since
		// ksoap2 asks for each index below this count.
		return 2;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {

		if (i == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "EventsCount";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (i == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Username";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
