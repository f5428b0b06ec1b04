/*
 * Carries a notification with a message text and a URL from the service. The constructor copies
 * each string out of a parsed SoapObject when its element is a SoapPrimitive. getProperty and
 * getPropertyInfo expose Message as index 0 and Url as index 1, both as strings.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserNotification extends AttributeContainer implements KvmSerializable
{
	public String    Message;

    public String    Url;


	public UserNotification(){}


	/**
	 * Each element is optional. If it is absent, or not exactly a SoapPrimitive, its field stays
	 * null. Null input returns an empty notification, and a non-SoapObject argument throws at the
	 * cast.
	 */
	public UserNotification(final AttributeContainer inObj, final ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;

		SoapObject soap = (SoapObject)inObj;

		if (soap.hasProperty("Message")) {
			Object obj = soap.getProperty("Message");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("Message");
				if(j.toString() !=null){
					Message = j.toString();
				}
			}
		}
        if (soap.hasProperty("Url")) {
            Object obj = soap.getProperty("Url");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("Url");
                if(j.toString() !=null){
                    Url = j.toString();
                }
            }
        }
	}


	@Override
	public Object getProperty(final int index) {
		// Indexes must agree with getPropertyInfo: 0 is Message and 1 is Url. Anything else
		// returns null.
		if (index == 0)
			return Message;

		if (index == 1)
			return Url;

		return null;
	}


	@Override
	public int getPropertyCount() {
		// Two properties, matching indexes 0 and 1 above.
		return 2;
	}


	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(final int index, final Hashtable properties, final PropertyInfo info) {
		// Both values are declared as strings in the service namespace. Other indexes leave info
		// untouched.
		if (index == 0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Message";
			info.namespace = "lannolix.com";
		}

        if (index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Url";
            info.namespace = "lannolix.com";
        }
    }


	/**
	 * Has no body, so Message and Url change only through the constructor or direct field access.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
