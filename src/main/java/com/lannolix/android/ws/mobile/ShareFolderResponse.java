/*
 * Reads a folder-share reply with a result code and a folder URL into two public fields, and
 * returns them to ksoap2 as two string properties: the code at index 0 and the URL at index 1. The
 * code is held as an Enums.ResultCode. It is converted from text with fromString on input and back
 * with toString on output.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShareFolderResponse extends AttributeContainer implements KvmSerializable
{
	/**
	 * Keeps Success unless a primitive ShareFolderResult element is present to replace it.
	 */
	public Enums.ResultCode ShareFolderResult = Enums.ResultCode.Success;
	public String shareFolderURL;

	public ShareFolderResponse()
	{
	}

	public ShareFolderResponse(AttributeContainer node, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null node leaves both defaults. A non-null node that is not a SoapObject fails the
		// cast.
		if (node == null) return;
		SoapObject obj = (SoapObject) node;

		if (obj.hasProperty("ShareFolderResult"))
		{
            Object root = obj.getProperty("ShareFolderResult");
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("ShareFolderResult");
                if (j.toString() != null)
                    ShareFolderResult = Enums.ResultCode.fromString(j.toString());
            }
		}
		if (obj.hasProperty("shareFolderURL"))
		{
            Object root = obj.getProperty("shareFolderURL");
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("shareFolderURL");
                if (j.toString() != null)
                    shareFolderURL = j.toString();
            }
		}
	}


	@Override
	public Object getProperty(int propertyIndex)
	{
		int count = 0;
		// The enum goes out as text, so index 0 agrees with the STRING_CLASS declared for it.
		if (propertyIndex == 0 + count) return ShareFolderResult.toString();
		count ++;
		if (propertyIndex == 0 + count) return shareFolderURL;
		// Indexes other than 0 and 1 return null.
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
			info.name = "ShareFolderResult";
			info.namespace= "lannolix.com";
		}
		count ++;
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "shareFolderURL";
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
