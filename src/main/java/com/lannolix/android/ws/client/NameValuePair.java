/*
 * Holds one name and one value string for SOAP exchange through ksoap2's KvmSerializable methods.
 * The two-argument constructor reads each of the two elements from a parsed SoapObject
 * independently, so either can be absent and stay null. For output, the envelope asks
 * getPropertyCount for the number of slots and then getPropertyInfo and getProperty for each
 * index, with 0 meaning Name and 1 meaning Value.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NameValuePair extends AttributeContainer
    implements KvmSerializable {

    public String Name;

    public String Value;

    public NameValuePair() {
        super();
    }

    public NameValuePair(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        // Input that is not a SoapObject throws ClassCastException; null input returns early with
        // both fields null.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("Name"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Name");
            // Only an exact SoapPrimitive is copied; any other value type is skipped and the field
            // stays null.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Name");
                if (primitive.toString() != null)
                    Name = primitive.toString();
            }
        }
        if(soapObject.hasProperty("Value"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Value");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Value");
                if (primitive.toString() != null)
                    Value = primitive.toString();
            }
        }
    }

    /**
     * The index order here must match getPropertyInfo below, or names and values are paired
     * wrongly on output.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return Name;
        }
        if(propertyIndex==1){
            return Value;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Value";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
