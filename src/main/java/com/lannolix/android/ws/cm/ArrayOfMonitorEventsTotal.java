/*
 * Holds a list of MonitorEventsTotal objects built from a SOAP array. The constructor converts
 * each non-null container child through the envelope in order, and the property methods then read
 * straight from the Vector.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class ArrayOfMonitorEventsTotal extends Vector<MonitorEventsTotal> implements KvmSerializable {
	public ArrayOfMonitorEventsTotal()
	{
		super();
	}
	public ArrayOfMonitorEventsTotal(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			if(obj!=null && obj instanceof AttributeContainer){
				add((MonitorEventsTotal)envelope.get(((AttributeContainer)inObj.getProperty(i0)),MonitorEventsTotal.class));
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
		info.name = "MonitorEventsTotal";
		info.type = MonitorEventsTotal.class;
		info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	}

	public void setProperty(int index, Object value) {
	}
	
}
