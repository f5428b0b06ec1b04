/*
 * Maps a four-part version onto four integer elements: ksoap2 serializes indexes 0 to 3 (Major,
 * Minor, Build, Revision) by pairing getPropertyInfo with getProperty, and the reading constructor
 * fills each part from a parsed SoapObject on its own. Because each part is read independently, a
 * reply carrying only Major 2 and Minor 5 gives 2.5.0.0.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Four-part version number (Major.Minor.Build.Revision), the type of ClientInfo.ApplicationVersion.
 */
public class Version extends AttributeContainer
    implements KvmSerializable {

    /**
     * All parts stay 0 when the element is missing.
     */
    public int Major;

    public int Minor;

    public int Build;

    public int Revision;

    public Version() {
        super();
    }

    public Version(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // A null node leaves the version at 0.0.0.0.
        if (inObj == null) return;
        // Any container other than a SoapObject throws ClassCastException.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("Major"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Major");
            // Only a SoapPrimitive is parsed; null or structured values leave the part at its
            // current value.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Major");
                if (primitive.toString() != null)
                    Major = Integer.parseInt(primitive.toString());
            }
        }
        if(soapObject.hasProperty("Minor"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Minor");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Minor");
                if (primitive.toString() != null)
                    Minor = Integer.parseInt(primitive.toString());
            }
        }
        if(soapObject.hasProperty("Build"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Build");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Build");
                if (primitive.toString() != null)
                    Build = Integer.parseInt(primitive.toString());
            }
        }
        if(soapObject.hasProperty("Revision"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Revision");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Revision");
                if (primitive.toString() != null)
                    Revision = Integer.parseInt(primitive.toString());
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            // Each int is boxed to an Integer for the serializer.
            return Major;
        }
        if(propertyIndex==1){
            return Minor;
        }
        if(propertyIndex==2){
            return Build;
        }
        if(propertyIndex==3){
            return Revision;
        }
        // Indexes outside 0 to 3 return null.
        return null;
    }

    public int getPropertyCount() {
        // Must match the four indexes handled by getProperty and getPropertyInfo.
        return 4;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            // INTEGER_CLASS makes ksoap2 write the boxed Integer as an integer element.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Major";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Minor";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Build";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==3){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Revision";
            info.namespace= "lannolix.com";
        }
    }

    /**
     * Parts change only by assignment or through the reading constructor; this method changes
     * nothing.
     */
    public void setProperty(int propertyIndex, Object value) {
    }
}
