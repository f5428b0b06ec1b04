/*
 * Holds a validation reply: an enum result and a list of integer entity ids, read from a parsed
 * SoapObject or written back by index through ksoap2's KvmSerializable methods. The constructor
 * copies each element only when it is present and has the expected shape, so missing parts keep
 * the field defaults. Index 0 maps to Result and index 1 to ValidEntityIds in getProperty and
 * getPropertyInfo alike.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MonitoredEntitiesValidationResponse extends AttributeContainer
    implements KvmSerializable {

    /**
     * Success is what a reply without a usable Result element reports.
     */
    public Enums.MonitoredEntitiesValidationResult Result = Enums.MonitoredEntitiesValidationResult.Success;

    public ArrayOfInt ValidEntityIds = new ArrayOfInt();

    public MonitoredEntitiesValidationResponse() {
        super();
    }

    public MonitoredEntitiesValidationResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("Result"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Result");
            // The check needs the exact SoapPrimitive class; any other value leaves Result at its
            // default.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Result");
                if (primitive.toString() != null)
                    Result = Enums.MonitoredEntitiesValidationResult.fromString(primitive.toString());
            }
        }
        if(soapObject.hasProperty("ValidEntityIds"))
        {
            SoapObject child = (SoapObject)soapObject.getProperty("ValidEntityIds");
            ValidEntityIds = new ArrayOfInt(child, envelope);
        }
    }

    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            // The enum goes out as its string form, which is why getPropertyInfo declares index 0
            // as STRING_CLASS.
            return Result.toString();
        }
        if(propertyIndex==1){
            return ValidEntityIds;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Result";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ValidEntityIds";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
