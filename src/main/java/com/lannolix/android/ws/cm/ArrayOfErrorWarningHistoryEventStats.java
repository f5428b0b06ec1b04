/*
 * Holds a list of ErrorWarningHistoryEventStats objects built from a SOAP array, keeping the
 * children's order. Serialization reads items back by position through getProperty, with
 * getPropertyCount taken from the Vector size.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class ArrayOfErrorWarningHistoryEventStats extends Vector<ErrorWarningHistoryEventStats> implements KvmSerializable {
	public ArrayOfErrorWarningHistoryEventStats()
	{
		super();
	}
	public ArrayOfErrorWarningHistoryEventStats(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			if(obj!=null && obj instanceof AttributeContainer){
				// envelope.get turns each child into an ErrorWarningHistoryEventStats, and the
				// cast relies on it returning that class.
				add((ErrorWarningHistoryEventStats)envelope.get(((AttributeContainer)inObj.getProperty(i0)),ErrorWarningHistoryEventStats.class));
			}
		}
		
	}
	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("unchecked")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "ErrorWarningHistoryEventStats";
		info.type = ErrorWarningHistoryEventStats.class;
		info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	}

	public void setProperty(int index, Object value) {
	}
	
}
