/*
 * Holds a list of FileVersion items for SOAP as a Vector, built from the child elements of a
 * parsed SoapObject and handed back to the serializer by position.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;

public class ArrayOfFileVersion extends Vector<FileVersion> implements org.ksoap2.serialization.KvmSerializable
{

    public ArrayOfFileVersion ()
    {
        super();
    }

    /**
     * Children are read by index from 0 up to the SoapObject's property count. Null entries and
     * entries that are not AttributeContainers are skipped, and the envelope turns each remaining
     * entry into a FileVersion.
     */
    public ArrayOfFileVersion (org.ksoap2.serialization.AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        org.ksoap2.serialization.SoapObject soapObject=(org.ksoap2.serialization.SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++)
        {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof org.ksoap2.serialization.AttributeContainer)
            {
                FileVersion j = (FileVersion)envelope.get((org.ksoap2.serialization.AttributeContainer)soapObject.getProperty(i0), FileVersion.class);
                this.add (j);
            }
        }
    }
    @Override
    public Object getProperty(int arg0)
    {
        return this.get(arg0);
    }

    @Override
    public int getPropertyCount()
    {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
        // The same element name and type apply at every index, because all elements are
        // FileVersion items.
        info.name="FileVersion";
        info.type= FileVersion.class;
        info.namespace= "lannolix.com";
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

}
