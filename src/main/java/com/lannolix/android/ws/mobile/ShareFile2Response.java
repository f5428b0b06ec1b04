/*
 * Turns a SOAP reply node into three public fields, a nested MethodResult, an integer share ID and
 * a file URL, and hands the same values back to ksoap2 by index. The node constructor reads each
 * child by name. getProperty, getPropertyInfo and getPropertyCount must agree on one order: 0 the
 * result, 1 shareID, 2 shareFileURL, all in namespace lannolix.com.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShareFile2Response extends AttributeContainer implements KvmSerializable
{
	public MethodResult ShareFile2Result;
	public int shareID;
	public String shareFileURL;

	public ShareFile2Response()
	{
	}

	/**
	 * Each field is set only when its child element is present, so a missing child leaves shareID
	 * at 0 and the other fields null. A non-null node that is not a SoapObject fails the cast with
	 * ClassCastException.
	 */
	public ShareFile2Response(AttributeContainer node, ExtendedSoapSerializationEnvelope envelope)
	{
		if (node == null) return;
		SoapObject obj = (SoapObject) node;

		// The result is a complex element, so it goes to the envelope's get rather than being read
		// as text.
		if(obj.hasProperty("ShareFile2Result"))
		    ShareFile2Result = (MethodResult)envelope.get((SoapObject)obj.getProperty("ShareFile2Result"), MethodResult.class);
		if (obj.hasProperty("shareID"))
		{
            Object root = obj.getProperty("shareID");
            // Only a SoapPrimitive child is read, and any other value keeps the default.
            // Integer.parseInt throws NumberFormatException on text such as "" or "12a".
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("shareID");
                if (j.toString() != null)
                    shareID = Integer.parseInt(j.toString());
            }
		}
		if (obj.hasProperty("shareFileURL"))
		{
            Object root = obj.getProperty("shareFileURL");
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("shareFileURL");
                if (j.toString() != null)
                    shareFileURL = j.toString();
            }
		}
	}


	@Override
	public Object getProperty(int propertyIndex)
	{
		int count = 0;
		// An index outside 0 to 2 falls through to null.
		if (propertyIndex == 0 + count) return ShareFile2Result;
		count ++;
		if (propertyIndex == 0 + count) return shareID;
		count ++;
		if (propertyIndex == 0 + count) return shareFileURL;
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info)
	{
		int count = 0;
		if (propertyIndex == 0 + count)
		{
			info.type = MethodResult.class;
			info.name = "ShareFile2Result";
			info.namespace= "lannolix.com";
		}
		count ++;
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "shareID";
			info.namespace= "lannolix.com";
		}
		count ++;
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "shareFileURL";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public int getPropertyCount()
	{
		int count = 0;
		count +=3 + 0;
		return count;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
}
