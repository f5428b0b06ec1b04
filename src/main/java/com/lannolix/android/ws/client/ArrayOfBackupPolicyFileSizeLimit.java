/*
 * Holds a list of BackupPolicyFileSizeLimit items for SOAP as a Vector. The constructor asks the
 * envelope to build one item from each child element of a parsed SoapObject. The KvmSerializable
 * methods hand the items back by position, all under one element name.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;

public class ArrayOfBackupPolicyFileSizeLimit extends Vector<BackupPolicyFileSizeLimit> implements org.ksoap2.serialization.KvmSerializable
{

    public ArrayOfBackupPolicyFileSizeLimit ()
    {
        super();
    }

    public ArrayOfBackupPolicyFileSizeLimit (org.ksoap2.serialization.AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        org.ksoap2.serialization.SoapObject soapObject=(org.ksoap2.serialization.SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++)
        {
            Object obj = soapObject.getProperty(i0);
            // Null children and children that are not AttributeContainers are skipped, so a
            // position in this list can differ from the position in the input.
            if (obj!=null && obj instanceof org.ksoap2.serialization.AttributeContainer)
            {
                // The value returned by envelope.get is cast to BackupPolicyFileSizeLimit and
                // appended; a result of another type makes the cast throw ClassCastException.
                BackupPolicyFileSizeLimit j = (BackupPolicyFileSizeLimit)envelope.get((org.ksoap2.serialization.AttributeContainer)soapObject.getProperty(i0), BackupPolicyFileSizeLimit.class);
                this.add (j);
            }
        }
    }
    @Override
    public Object getProperty(int arg0)
    {
        // Delegates to Vector.get, so an index outside 0 to size minus 1 throws
        // ArrayIndexOutOfBoundsException.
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
        info.name="BackupPolicyFileSizeLimit";
        info.type= BackupPolicyFileSizeLimit.class;
        info.namespace= "lannolix.com";
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

}
