/*
 * Holds a list of HistoryEventsTotal objects built from a SOAP array. The constructor converts
 * each child through the envelope in order, and getProperty and getPropertyCount then read
 * straight from the Vector so serialization sees the same order.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class ArrayOfHistoryEventsTotal extends Vector<HistoryEventsTotal> implements KvmSerializable {
	public ArrayOfHistoryEventsTotal()
	{
		super();
	}
	public ArrayOfHistoryEventsTotal(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
		int size = inObj.getPropertyCount();
		for (int i0=0;i0< size;i0++){
			Object obj = inObj.getProperty(i0);
			if(obj!=null && obj instanceof AttributeContainer){
				add((HistoryEventsTotal)envelope.get(((AttributeContainer)inObj.getProperty(i0)),HistoryEventsTotal.class));
			}
		}
		
	}
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus
		// one.
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("unchecked")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "HistoryEventsTotal";
		info.type = HistoryEventsTotal.class;
		info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	}

	public void setProperty(int index, Object value) {
	}
	
}
