/*
 * Holds a list of FolderInfo items for SOAP as a Vector, built from the child elements of a parsed
 * SoapObject and exposed to the serializer by position under one element name.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfFolderInfo extends Vector<FolderInfo> implements KvmSerializable {

    public ArrayOfFolderInfo() {
        super();
    }

    /**
     * Builds the list in input order from the child elements and leaves it empty for a null input;
     * the input must be a SoapObject, or the cast throws ClassCastException.
     */
    public ArrayOfFolderInfo(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject) inObj;
        int size = soapObject.getPropertyCount();
        for (int i0 = 0; i0 < size; i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj != null && obj instanceof AttributeContainer) {
                FolderInfo j = (FolderInfo) envelope.get((AttributeContainer) soapObject.getProperty(i0), FolderInfo.class);
                this.add(j);
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Position i of the list is property i; an index out of range throws
        // ArrayIndexOutOfBoundsException from Vector.get.
        return this.get(arg0);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Every element is described as FolderInfo with the same namespace, whatever the index.
        info.name = "FolderInfo";
        info.type = FolderInfo.class;
        info.namespace = "lannolix.com";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
