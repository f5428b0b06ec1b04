/*
 * Carries the CreateAccount input both ways. For sending, ksoap2 walks indexes 0 to
 * getPropertyCount()-1, taking each element's name, type and namespace from getPropertyInfo and
 * its value from getProperty, so the two methods must agree index for index. For receiving, the
 * second constructor copies matching string elements from a parsed SoapObject into the fields.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Request for CreateAccount: the new account's user name, password and email address.
 */
public class CreateAccountRequest extends AttributeContainer
    implements KvmSerializable {

    /**
     * Null until assigned; sent as-is.
     */
    public String UserName;

    public String Password;

    public String Email;

    public CreateAccountRequest() {
        super();
    }

    public CreateAccountRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // A null node leaves all three fields null.
        if (inObj == null) return;
        // Any container that is not a SoapObject throws ClassCastException here.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("UserName"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("UserName");
            // Only a SoapPrimitive is copied; a null or structured value leaves the field as it
            // was.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UserName");
                if (primitive.toString() != null)
                    UserName = primitive.toString();
            }
        }
        if(soapObject.hasProperty("Password"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Password");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Password");
                if (primitive.toString() != null)
                    Password = primitive.toString();
            }
        }
        if(soapObject.hasProperty("Email"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Email");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Email");
                if (primitive.toString() != null)
                    Email = primitive.toString();
            }
        }
    }

    /**
     * The order 0 UserName, 1 Password, 2 Email must match getPropertyInfo; any other index gives
     * null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return UserName;
        }
        if(propertyIndex==1){
            return Password;
        }
        if(propertyIndex==2){
            return Email;
        }
        return null;
    }

    public int getPropertyCount() {
        // Must equal the number of indexes that getProperty and getPropertyInfo handle.
        return 3;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // Indexes past 2 leave info unchanged.
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Password";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Email";
            info.namespace= "lannolix.com";
        }
    }

    /**
     * Fields change only by direct assignment or through the reading constructor; this method
     * leaves them untouched.
     */
    public void setProperty(int propertyIndex, Object value) {
    }
}
