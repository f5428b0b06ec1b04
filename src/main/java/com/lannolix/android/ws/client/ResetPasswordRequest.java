/*
 * Carries an activation code and a new password for a password reset, moved to and from SOAP
 * through ksoap2's KvmSerializable contract. The two-argument constructor fills the two strings
 * from a parsed SoapObject, reading each only when its element exists and is a plain primitive.
 * For output, getPropertyCount reports two slots, and getProperty and getPropertyInfo map index 0
 * to ActivationCode and index 1 to NewPassword.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ResetPasswordRequest extends AttributeContainer
    implements KvmSerializable {

    public String ActivationCode;

    public String NewPassword;

    public ResetPasswordRequest() {
        super();
    }

    public ResetPasswordRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        // Input that is not a SoapObject throws ClassCastException; null input returns early and
        // leaves both strings null.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("ActivationCode"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("ActivationCode");
            // The exact-class test skips any value that is not a SoapPrimitive, so a differently
            // shaped element leaves the field null.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ActivationCode");
                if (primitive.toString() != null)
                    ActivationCode = primitive.toString();
            }
        }
        if(soapObject.hasProperty("NewPassword"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("NewPassword");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("NewPassword");
                if (primitive.toString() != null)
                    NewPassword = primitive.toString();
            }
        }
    }

    /**
     * Both values are returned as they are, matching STRING_CLASS in getPropertyInfo; an unset
     * field is returned as null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return ActivationCode;
        }
        if(propertyIndex==1){
            return NewPassword;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ActivationCode";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "NewPassword";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
