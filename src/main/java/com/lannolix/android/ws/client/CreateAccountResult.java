/*
 * Holds the CreateAccount reply: the constructor turns the received ResultCode text into an enum
 * through Enums.ResultCode.fromString, and getProperty turns it back into text, so the value
 * travels as a string element both ways.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Outcome of CreateAccount: a single result code.
 */
public class CreateAccountResult extends AttributeContainer
    implements KvmSerializable {

    /**
     * Defaults to Success when the reply has no ResultCode element.
     */
    public Enums.ResultCode ResultCode = Enums.ResultCode.Success;

    public CreateAccountResult() {
        super();
    }

    public CreateAccountResult(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // With no node, ResultCode keeps its declared default.
        if (inObj == null) return;
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("ResultCode"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("ResultCode");
            // Null or non-primitive values are skipped, leaving the default in place.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ResultCode");
                if (primitive.toString() != null)
                    ResultCode = Enums.ResultCode.fromString(primitive.toString());
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            // The enum goes out as its toString() text, matching the STRING_CLASS type declared in
            // getPropertyInfo.
            return ResultCode.toString();
        }
        return null;
    }

    public int getPropertyCount() {
        // Only index 0 exists; other indexes yield null from getProperty and leave info untouched.
        return 1;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResultCode";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
