/*
 * Holds a file search reply: a nested MethodResult, an integer total and a list of file entries,
 * moved through ksoap2's KvmSerializable contract. The two-argument constructor hands the nested
 * result to the envelope for conversion, parses the total from text, and builds the list from its
 * child element. getPropertyCount, getProperty and getPropertyInfo expose these three at indices
 * 0, 1 and 2.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SearchFilesExResponse extends AttributeContainer
    implements KvmSerializable {

    /**
     * Stays null when the reply has no SearchFilesExResult element.
     */
    public MethodResult SearchFilesExResult;

    /**
     * Stays 0 when the reply has no usable totalCount element.
     */
    public int totalCount;

    /**
     * Starts as an empty list, so a reply without an items element still leaves a list here rather
     * than null.
     */
    public ArrayOfFileInfo items = new ArrayOfFileInfo();

    public SearchFilesExResponse() {
        super();
    }

    public SearchFilesExResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("SearchFilesExResult"))
        {
            // Conversion of the nested element is left to the envelope, given the target class;
            // the cast expects a complex element and throws ClassCastException on a primitive.
            SearchFilesExResult = (MethodResult) envelope.get((SoapObject)soapObject.getProperty("SearchFilesExResult"),MethodResult.class);

        }
        if(soapObject.hasProperty("totalCount"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("totalCount");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("totalCount");
                // Decimal text is parsed, so "17" yields 17; non-numeric text throws
                // NumberFormatException out of the constructor.
                if (primitive.toString() != null)
                    totalCount = Integer.parseInt(primitive.toString());
            }
        }
        if(soapObject.hasProperty("items"))
        {
            SoapObject child = (SoapObject)soapObject.getProperty("items");
            items = new ArrayOfFileInfo(child, envelope);
        }
    }

    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return SearchFilesExResult;
        }
        if(propertyIndex==1){
            return totalCount;
        }
        if(propertyIndex==2){
            return items;
        }
        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            // The type is the MethodResult class itself rather than a primitive constant, so this
            // slot is described as that nested type.
            info.type = MethodResult.class;
            info.name = "SearchFilesExResult";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "totalCount";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "items";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
