/*
 * Carries a user name and password as two strings, exchanged through ksoap2's KvmSerializable
 * contract. The two-argument constructor copies each string from a parsed SoapObject when its
 * element is present and is exactly a SoapPrimitive. For output, getPropertyCount reports two
 * slots, and getProperty and getPropertyInfo map index 0 to UserName and index 1 to Password.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecureRequest extends AttributeContainer
    implements KvmSerializable {

    public String UserName;

    public String Password;

    public SecureRequest() {
        super();
    }

    public SecureRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        // Input that is not a SoapObject throws ClassCastException; null input returns early with
        // both fields null.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("UserName"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("UserName");
            // Values of any class other than SoapPrimitive are skipped, so the field stays null.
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
    }

    /**
     * The strings are returned unchanged; an index outside 0 and 1 yields null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return UserName;
        }
        if(propertyIndex==1){
            return Password;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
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
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
