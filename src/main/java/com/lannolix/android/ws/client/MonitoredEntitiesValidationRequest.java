/*
 * Carries an authentication token and a list of integer entity ids to and from a SOAP service
 * through ksoap2's KvmSerializable contract. The two-argument constructor fills the fields from a
 * parsed SoapObject. When the envelope writes the object out, getPropertyCount, getProperty and
 * getPropertyInfo describe the same two fields by index. Index 0 is the token and index 1 the id
 * list in both index methods, so they must change together.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MonitoredEntitiesValidationRequest extends AttributeContainer
    implements KvmSerializable {

    /**
     * Starts as an empty list, so an object that never sees an EntityIds element keeps an empty
     * list here rather than null.
     */
    public ArrayOfInt EntityIds = new ArrayOfInt();

    public String AuthenticationToken;

    public MonitoredEntitiesValidationRequest() {
        super();
    }

    public MonitoredEntitiesValidationRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        // Null input was turned away just above and leaves both fields at their defaults; input
        // that is not a SoapObject throws ClassCastException here.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("AuthenticationToken"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("AuthenticationToken");
            // Only an exact SoapPrimitive is read, so any other value type leaves
            // AuthenticationToken null.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AuthenticationToken");
                if (primitive.toString() != null)
                    AuthenticationToken = primitive.toString();
            }
        }
        if(soapObject.hasProperty("EntityIds"))
        {
            // The cast expects a complex element; a primitive EntityIds value throws
            // ClassCastException.
            SoapObject child = (SoapObject)soapObject.getProperty("EntityIds");
            EntityIds = new ArrayOfInt(child, envelope);
        }
    }

    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return AuthenticationToken;
        }
        if(propertyIndex==1){
            return EntityIds;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "EntityIds";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
