/*
 * Holds a list of HistoryEvent objects built from a SOAP array and exposes them to ksoap2 by
 * position. The constructor converts each child through the envelope in order, and the property
 * methods then read straight from the Vector.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class ArrayOfHistoryEvent extends Vector<HistoryEvent> implements KvmSerializable {
	public ArrayOfHistoryEvent()
	{
		super();
	}
	public ArrayOfHistoryEvent(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			// Only non-null AttributeContainer children are added; other children are dropped
			// without a placeholder, so later items shift down one index.
			if(obj!=null && obj instanceof AttributeContainer){
				add((HistoryEvent)envelope.get(((AttributeContainer)inObj.getProperty(i0)),HistoryEvent.class));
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
		info.name = "HistoryEvent";
		info.type = HistoryEvent.class;
		info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	}

	public void setProperty(int index, Object value) {
	}
	
}
