/*
 * Holds a list of DayAggregatedHistoryEvent objects read from a SOAP array and exposes it to
 * ksoap2 by position. The constructor walks the received children in order and converts each one
 * through the envelope; getProperty and getPropertyCount then mirror the Vector contents.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class ArrayOfDayAggregatedHistoryEvent extends Vector<DayAggregatedHistoryEvent> implements KvmSerializable {
	public ArrayOfDayAggregatedHistoryEvent()
	{
		super();
	}
	public ArrayOfDayAggregatedHistoryEvent(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			// Null children and children that are not AttributeContainer instances are skipped, so
			// the list can be shorter than the child count; for example, 4 children with one null
			// give 3 items.
			if(obj!=null && obj instanceof AttributeContainer){
				add((DayAggregatedHistoryEvent)envelope.get(((AttributeContainer)inObj.getProperty(i0)),DayAggregatedHistoryEvent.class));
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
		info.name = "DayAggregatedHistoryEvent";
		info.type = DayAggregatedHistoryEvent.class;
		info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	}

	public void setProperty(int index, Object value) {
	}
	
}
