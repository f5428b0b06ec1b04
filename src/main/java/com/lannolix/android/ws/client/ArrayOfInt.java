/*
 * Holds a list of ints for SOAP as a Vector of Integer, parsed from the child elements of a
 * SoapObject and written back as elements named int.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;

public class ArrayOfInt extends Vector<Integer> implements org.ksoap2.serialization.KvmSerializable
{

    public ArrayOfInt ()
    {
        super();
    }

    public ArrayOfInt (org.ksoap2.serialization.AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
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
                // Each child's toString text is parsed as a decimal int, so "5" gives 5; text that
                // is not an int throws NumberFormatException, and the whole list fails to build.
                Integer j = Integer.parseInt(((org.ksoap2.serialization.AttributeContainer)soapObject.getProperty(i0)).toString());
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
        // Every element is declared with the name int and the Integer type, which matches the
        // boxed values that getProperty returns.
        info.name="int";
        info.type= Integer.class;
        info.namespace= "lannolix.com";
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

}
