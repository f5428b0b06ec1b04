/*
 * Builds a request for a user notification message by appending a NotificationType field after
 * whatever properties SecureRequest provides. The parsing constructor lets the superclass read its
 * own properties first and then reads NotificationType. The KvmSerializable methods place this
 * field at the index just past the superclass's count, so the superclass properties keep indices 0
 * to n-1 and this one becomes n.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetUserNotificationMessageRequest extends SecureRequest implements KvmSerializable
{
		/**
		 * Stays SosuaExpiredValidation when the parsed object has no usable NotificationType
		 * element.
		 */
		public Enums.UserNotificationType NotificationType = Enums.UserNotificationType.SosuaExpiredValidation;

    public GetUserNotificationMessageRequest()
	{			
	}

    public GetUserNotificationMessageRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
		// The superclass constructor runs with the same inObj before the null check here, even
		// when inObj is null.
		super(inObj, envelope);
		
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
        if (soapObject.hasProperty("NotificationType"))
        {
            Object obj = soapObject.getProperty("NotificationType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("NotificationType");
                if (primitive.toString() != null)
                {
                    this.NotificationType = Enums.UserNotificationType.fromString(primitive.toString());
                }
            }
        }

	}
		
		
	@Override
	public Object getProperty(int index) {
		
		// Example: if the superclass reports 2 properties, index 2 returns the enum's string form
		// and indices 0 and 1 go to the superclass. A null NotificationType throws
		// NullPointerException here.
		if (index == 0 + super.getPropertyCount())
		{
			return this.NotificationType.toString();
		}
		else
		{
			return super.getProperty(index);
		}
	}

	@Override
	public int getPropertyCount() {				
		return 1 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

		if (index == 0 + super.getPropertyCount()) 
		{
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "NotificationType";
            info.namespace= "lannolix.com";
		}
		
		// The superclass is called for every index, including the one filled in above.
		super.getPropertyInfo(index, hashtable, info);
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
