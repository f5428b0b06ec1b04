/*
 * Reads a SOAP reply holding a result code and a file URL into two public fields, and reports them
 * to ksoap2 as two string properties: index 0 is the code and index 1 is the URL. The code is kept
 * as an Enums.ResultCode. It is parsed with fromString when read and turned back into text with
 * toString when written.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShareFileResponse extends AttributeContainer implements KvmSerializable
{
	/**
	 * Stays Success when the reply omits the element or carries a value that is not a
	 * SoapPrimitive.
	 */
	public Enums.ResultCode ShareFileResult = Enums.ResultCode.Success;
	public String shareFileURL;

	public ShareFileResponse()
	{
	}

	public ShareFileResponse(AttributeContainer node, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null node leaves both defaults. Any other node that is not a SoapObject fails the
		// cast.
		if (node == null) return;
		SoapObject obj = (SoapObject) node;

		if (obj.hasProperty("ShareFileResult"))
		{
            Object root = obj.getProperty("ShareFileResult");
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("ShareFileResult");
                if (j.toString() != null)
                    ShareFileResult = Enums.ResultCode.fromString(j.toString());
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
		// Returning text keeps index 0 consistent with the STRING_CLASS type declared for it in
		// getPropertyInfo.
		if (propertyIndex == 0 + count) return ShareFileResult.toString();
		count ++;
		if (propertyIndex == 0 + count) return shareFileURL;
		// Any index other than 0 or 1 yields null, matching the count of 2.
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareFileResult";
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
		count +=2 + 0;
		return count;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
}
