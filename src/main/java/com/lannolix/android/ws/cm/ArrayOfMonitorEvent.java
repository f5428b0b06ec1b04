/*
 * Holds a list of MonitorEvent objects built from a SOAP array and exposes them to ksoap2 by
 * position. The constructor converts each child through the envelope in order, and the property
 * methods mirror the Vector contents.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class ArrayOfMonitorEvent extends Vector<MonitorEvent> implements KvmSerializable {
	public ArrayOfMonitorEvent()
	{
		super();
	}
	public ArrayOfMonitorEvent(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null input leaves the list empty, so getPropertyCount returns 0.
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			if(obj!=null && obj instanceof AttributeContainer){
				add((MonitorEvent)envelope.get(((AttributeContainer)inObj.getProperty(i0)),MonitorEvent.class));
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
		info.name = "MonitorEvent";
		info.type = MonitorEvent.class;
		info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	}

	public void setProperty(int index, Object value) {
	}
	
}
