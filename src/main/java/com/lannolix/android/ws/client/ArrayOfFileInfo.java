/*
 * Holds a list of FileInfo items for SOAP as a Vector, filled from the child elements of a parsed
 * SoapObject and exposed to the serializer by position.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfFileInfo extends Vector<FileInfo> implements KvmSerializable {

    public ArrayOfFileInfo() {
        super();
    }

    /**
     * A null input gives an empty list. Otherwise each child that is a non-null AttributeContainer
     * is passed to envelope.get with FileInfo.class, and the cast result is appended in input
     * order.
     */
    public ArrayOfFileInfo(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject) inObj;
        int size = soapObject.getPropertyCount();
        for (int i0 = 0; i0 < size; i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj != null && obj instanceof AttributeContainer) {
                FileInfo j = (FileInfo) envelope.get((AttributeContainer) soapObject.getProperty(i0), FileInfo.class);
                this.add(j);
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        return this.get(arg0);
    }

    @Override
    public int getPropertyCount() {
        // The count is the current list size, so items added after construction are written too.
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // One name and type serve every index, because all elements are FileInfo items.
        info.name = "FileInfo";
        info.type = FileInfo.class;
        info.namespace = "lannolix.com";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
