/*
 * Adds a long RequiredSpace to the properties of SecureRequest and places it after the properties
 * the superclass reports. The node constructor lets the superclass read its own fields from the
 * node before this class reads RequiredSpace from the same node.
 */
package com.lannolix.android.ws.wsparamlist1;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetPhysicalPathRequest extends SecureRequest implements KvmSerializable
{
	public long RequiredSpace;

	public GetPhysicalPathRequest()
	{
	}

	public GetPhysicalPathRequest(AttributeContainer node, ExtendedSoapSerializationEnvelope envelope)
	{
		super(node, envelope);
		if (node == null) return;
		SoapObject obj = (SoapObject) node;

		if (obj.hasProperty("RequiredSpace"))
		{
            Object root = obj.getProperty("RequiredSpace");
            // Only a primitive child is read. new Long throws NumberFormatException on non-numeric
            // text, and a missing element leaves 0.
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("RequiredSpace");
                if (j.toString() != null)
                    RequiredSpace = new Long(j.toString());
            }
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Positions follow the superclass count. If SecureRequest reports 2 properties,
		// RequiredSpace is index 2 and getPropertyCount returns 3, while lower indexes go to the
		// superclass.
		int count = super.getPropertyCount();
		if (propertyIndex == 0 + count) return RequiredSpace; 
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		int count = super.getPropertyCount(); 
		count ++;
		return count;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info)
	{
		int count = super.getPropertyCount(); 
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "RequiredSpace";
			info.namespace= "http://tempuri.org/";
		}
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}


}
