/*
 * Holds a password hint made of an integer id and a question string, for exchange through ksoap2's
 * KvmSerializable contract. The two-argument constructor parses the id from text and copies the
 * question, skipping any element that is missing or not a plain primitive. getPropertyCount,
 * getProperty and getPropertyInfo expose the id at index 0 and the question at index 1, and the
 * envelope uses them together when writing.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PasswordHint extends AttributeContainer
    implements KvmSerializable {

    /**
     * Stays 0 when the reply has no usable PasswordHintID element.
     */
    public int PasswordHintID;

    public String Question;

    public PasswordHint() {
        super();
    }

    public PasswordHint(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("PasswordHintID"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("PasswordHintID");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("PasswordHintID");
                // The text is parsed as a decimal int, so "42" becomes 42; non-numeric or
                // out-of-range text throws NumberFormatException out of the constructor.
                if (primitive.toString() != null)
                    PasswordHintID = Integer.parseInt(primitive.toString());
            }
        }
        if(soapObject.hasProperty("Question"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Question");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Question");
                if (primitive.toString() != null)
                    Question = primitive.toString();
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            // The int is boxed to an Integer, matching INTEGER_CLASS declared for index 0 below.
            return PasswordHintID;
        }
        if(propertyIndex==1){
            return Question;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PasswordHintID";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Question";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
