/*
 * Holds a list of name-value-pair lists for SOAP, as a Vector whose elements are
 * ArrayOfNameValuePair. The constructor turns each child element of a parsed SoapObject into one
 * element, and the KvmSerializable methods expose the list by position when it is written.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;

public class ArrayOfArrayOfNameValuePair extends Vector<ArrayOfNameValuePair> implements org.ksoap2.serialization.KvmSerializable
{

    public ArrayOfArrayOfNameValuePair ()
    {
        super();
    }

    public ArrayOfArrayOfNameValuePair (org.ksoap2.serialization.AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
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
                // Each child is built directly through the ArrayOfNameValuePair constructor rather
                // than through the envelope. Null children and children that are not
                // AttributeContainers are skipped, so the list can be shorter than the child
                // count.
                ArrayOfNameValuePair j = new ArrayOfNameValuePair((org.ksoap2.serialization.AttributeContainer)soapObject.getProperty(i0), envelope);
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
        // Every index gets the same name, type and namespace, so each element is written as an
        // ArrayOfNameValuePair element.
        info.name="ArrayOfNameValuePair";
        info.type= ArrayOfNameValuePair.class;
        info.namespace= "lannolix.com";
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

}
