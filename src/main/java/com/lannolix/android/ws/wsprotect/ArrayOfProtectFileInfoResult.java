/*
 * List of ProtectFileInfoResult items. The envelope's get builds it through the two-argument
 * constructor, and ksoap2 writes it back out as repeated ProtectFileInfoResult elements through
 * the KvmSerializable methods.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfProtectFileInfoResult extends Vector<ProtectFileInfoResult> implements KvmSerializable {
	
	public ArrayOfProtectFileInfoResult(){}
	/**
	 * Only complex children become items, each mapped by the envelope to ProtectFileInfoResult. A
	 * null complex gives an empty list, and a failed mapping adds a null item.
	 */
	public ArrayOfProtectFileInfoResult(AttributeContainer complex, ExtendedSoapSerializationEnvelope envelope) {
		if (complex == null)
			return;
		
		SoapObject soap = (SoapObject)complex;
		int cnt = soap.getPropertyCount();
		for (int i = 0; i<cnt; i++){
			Object object = soap.getProperty(i);
			if(object!=null && object instanceof AttributeContainer)
				add((ProtectFileInfoResult)envelope.get((AttributeContainer) object,ProtectFileInfoResult.class));
		}
	}
	
	/**
	 * Indexes follow the order in which the constructor added items.
	 */
	@Override
	public Object getProperty(int index) {
		return get(index);
	}
	
	@Override
	public int getPropertyCount() {
		return size();
	}
	
	/**
	 * The name, type and namespace do not depend on index, so each item is written the same way.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "ProtectFileInfoResult";
		info.type = ProtectFileInfoResult.class;
		info.namespace = "http://www.safeoffsite.com.au/protect/";
	}
	
	@Override
	public void setProperty(int index, Object value) {
		// Intentionally empty.
	}
}
