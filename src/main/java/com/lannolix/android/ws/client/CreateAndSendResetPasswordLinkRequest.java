/*
 * Exposes UserName to ksoap2 as a single string element at index 0 for sending; the second
 * constructor fills it back from a parsed SoapObject when one is given.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Request for CreateAndSendResetPasswordLink and CreateAndSendFilelockerResetPasswordLink: the
 * account whose reset-password link is created and mailed.
 */
public class CreateAndSendResetPasswordLinkRequest extends AttributeContainer
    implements KvmSerializable {

    /**
     * Null until assigned; sent as-is.
     */
    public String UserName;

    public CreateAndSendResetPasswordLinkRequest() {
        super();
    }

    public CreateAndSendResetPasswordLinkRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // A null node leaves UserName null.
        if (inObj == null) return;
        // A container other than a SoapObject throws ClassCastException.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("UserName"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("UserName");
            // Only primitive text is copied; any other shape leaves UserName unchanged.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UserName");
                if (primitive.toString() != null)
                    UserName = primitive.toString();
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return UserName;
        }
        // Indexes other than 0 return null, in line with a getPropertyCount() of 1.
        return null;
    }

    public int getPropertyCount() {
        return 1;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // Fills info only for index 0, matching getProperty.
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
            info.namespace= "lannolix.com";
        }
    }

    /**
     * Values are set only by assignment or the reading constructor; this method changes nothing.
     */
    public void setProperty(int propertyIndex, Object value) {
    }
}
