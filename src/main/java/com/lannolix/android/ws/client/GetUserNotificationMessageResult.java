/*
 * Wraps a service response made of a MethodResult status and a UserNotification, both complex
 * child elements. The parsing constructor takes each child SoapObject and converts it into the
 * named class through the envelope's get method. The KvmSerializable methods expose the two
 * children as properties 0 and 1 in namespace "lannolix.com".
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetUserNotificationMessageResult extends AttributeContainer implements KvmSerializable
{
	public MethodResult MethodResult;
	public UserNotification Notification;
	
	public GetUserNotificationMessageResult()
	{			
	}

    public GetUserNotificationMessageResult(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
        
        if (soapObject.hasProperty("MethodResult"))
        {
            // The child must itself be a SoapObject, or the cast throws ClassCastException.
            SoapObject child =(SoapObject) soapObject.getProperty("MethodResult");
            this.MethodResult = (MethodResult) envelope.get(child, com.lannolix.android.ws.client.MethodResult.class);
        }
		
        if (soapObject.hasProperty("Notification"))
        {
            SoapObject child =(SoapObject) soapObject.getProperty("Notification");
            this.Notification = (UserNotification) envelope.get(child, com.lannolix.android.ws.client.UserNotification.class);
        }
	}
		
		
	@Override
	public Object getProperty(int index) {
		switch(index)
		{
		    case 0:
		        return MethodResult;
		    case 1:
		        return Notification;
	
		}
		// Indices other than 0 and 1 return null, in line with the count of 2.
		return null;
	}

	@Override
	public int getPropertyCount() {				
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

		// Both children are typed by their own classes rather than a primitive type constant.
		// Because the two ifs are separate, any other index leaves info as passed in.
		if (index == 0)
		{
		    info.type = MethodResult.class;
		    info.name = "MethodResult";
		    info.namespace= "lannolix.com";
		}
		if (index == 1)
		{
		    info.type = UserNotification.class;
		    info.name = "Notification";
		    info.namespace= "lannolix.com";
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
