/*
 * Wraps a single system name read from a service response. The constructor takes it from a
 * primitive SystemName element of a parsed SoapObject. The property methods expose that one value
 * as index 0 for ksoap2 serialization.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SystemInfo extends AttributeContainer implements KvmSerializable
{
	public String SystemName;


	public SystemInfo(){}


	/**
	 * With null input, a missing element, or an element that is not exactly a SoapPrimitive,
	 * SystemName stays null. A non-SoapObject argument fails at the cast.
	 */
	public SystemInfo(final AttributeContainer inObj, final ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;

		SoapObject soap = (SoapObject)inObj;

        if (soap.hasProperty("SystemName")) {
            Object obj = soap.getProperty("SystemName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("SystemName");
                if(j.toString() !=null){
                    SystemName = j.toString();
                }
            }
        }
	}


    @Override
    public Object getProperty(final int index) {
        // Only index 0 is defined, and every other index returns null.
        if (index == 0)
            return SystemName;

        return null;
    }


	@Override
	public int getPropertyCount() {
		// One property, matching the single index handled by getProperty and getPropertyInfo.
		return 1;
	}


	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(final int index, final Hashtable properties, final PropertyInfo info) {
        if (index == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SystemName";
            info.namespace = "lannolix.com";
        }


    }


	/**
	 * Empty, so ksoap2 cannot fill SystemName through this method.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
