/*
 * List of ProtectFileInfo items that ksoap2 can both read and write. The two-argument constructor
 * fills it from a reply element, and the KvmSerializable methods expose each item as a property
 * named ProtectFileInfo when a request is written.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfProtectFileInfo extends Vector<ProtectFileInfo> implements KvmSerializable {
		public ArrayOfProtectFileInfo(){}
		/**
		 * Each child that is a complex element is mapped by the envelope to ProtectFileInfo. Null
		 * and primitive children are skipped, and a null complex leaves the list empty. A child
		 * the envelope fails to map is added as null.
		 */
		public ArrayOfProtectFileInfo(AttributeContainer complex, ExtendedSoapSerializationEnvelope envelope) {
			
			if (complex == null)
				return;
			
			SoapObject soap = (SoapObject)complex;
			int cnt = soap.getPropertyCount();
			for (int i = 0; i<cnt; i++){
				Object object = soap.getProperty(i);
				if(object!=null && object instanceof AttributeContainer){
					add((ProtectFileInfo)envelope.get((AttributeContainer) object,ProtectFileInfo.class));
				}
			}
		}
		
		@Override
		public Object getProperty(int index) {
			return get(index);
		}
		
		@Override
		public int getPropertyCount() {
			return size();
		}
		
		/**
		 * Every index gets the same element name, type and namespace.
		 */
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			info.name = "ProtectFileInfo";
			info.type = ProtectFileInfo.class;
			info.namespace = "http://www.safeoffsite.com.au/protect/";
		}
		
		@Override
		public void setProperty(int index, Object value) {
			// Intentionally empty.
		}
}
