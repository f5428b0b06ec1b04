/*
 * Holds the parameters for creating a share and exposes them to ksoap2 as five string properties:
 * a share name, the sharee's name, emails and user name, and a message. The serializer walks
 * indexes 0 to 4 and writes the elements in that order, so getProperty, getPropertyInfo and
 * getPropertyCount must stay aligned. The two-argument constructor fills the fields by element
 * name from a parsed SoapObject.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class CreateShareParams extends AttributeContainer implements KvmSerializable
{
	public String ShareName;
	public String ShareeName;
	/**
	 * Multiple addresses travel as a single string; this class neither splits nor joins them.
	 */
	public String ShareeEmails;
	public String ShareeUserName;
	public String Message;

	public CreateShareParams()
	{
	}
	
	/**
	 * A null container returns with every field null. Otherwise each named child that parsed as a
	 * SoapPrimitive is copied as text, and a child of any other shape is ignored.
	 */
	public CreateShareParams(AttributeContainer _object, ExtendedSoapSerializationEnvelope envelope)
	{
		if(_object == null)
			return;
		
		SoapObject soapObject = (SoapObject)_object;
		if(soapObject.hasProperty("ShareName"))
		{
			Object obj = soapObject.getProperty("ShareName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("ShareName");
	            if (j.toString() != null)
	                this.ShareName = j.toString();
	        }
		}

		if(soapObject.hasProperty("ShareeName"))
		{
			Object obj = soapObject.getProperty("ShareeName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("ShareeName");
	            if (j.toString() != null)
	                this.ShareeName = j.toString();
	        }
		}

		if(soapObject.hasProperty("ShareeEmails"))
		{
			Object obj = soapObject.getProperty("ShareeEmails");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("ShareeEmails");
	            if (j.toString() != null)
	                this.ShareeEmails = j.toString();
	        }
		}

		if(soapObject.hasProperty("ShareeUserName"))
		{
			Object obj = soapObject.getProperty("ShareeUserName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("ShareeUserName");
	            if (j.toString() != null)
	                this.ShareeUserName = j.toString();
	        }
		}

		if(soapObject.hasProperty("Message"))
		{
			Object obj = soapObject.getProperty("Message");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("Message");
	            if (j.toString() != null)
	                this.Message = j.toString();
	        }
		}
	}
	
	/**
	 * Indexes 0 to 4 map to the fields in declaration order; any other index returns null.
	 */
	@Override
	public Object getProperty(int index) 
	{
		if(index == 0)
			return this.ShareName;
		if(index == 1)
			return this.ShareeName;
		if(index == 2)
			return this.ShareeEmails;
		if(index == 3)
			return this.ShareeUserName;
		if(index == 4)
			return this.Message;
		
		return null;
	}

	/**
	 * Every entry is a String in the same namespace, so the envelope's writeProperty leaves out
	 * xsi:type for these elements when it reaches its type check.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareName";
			info.namespace = "lannolix.com";
		}

		if(index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareeName";
			info.namespace = "lannolix.com";
		}

		if(index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareeEmails";
			info.namespace = "lannolix.com";
		}

		if(index == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareeUserName";
			info.namespace = "lannolix.com";
		}

		if(index == 4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Message";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public int getPropertyCount() 
	{
		// Must stay one more than the last index handled in getProperty and getPropertyInfo.
		return 5;
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
