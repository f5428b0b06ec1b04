/*
 * Provides the UserName and Password pair at indexes 0 and 1 for ksoap2 serialization. getProperty
 * and getPropertyInfo both step a running counter, so each property's index is its position in
 * that sequence, and the reading constructor fills the fields from a parsed SoapObject.
 */
package com.lannolix.android.ws.wsparamlist1;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Represents an xsd complex type: "SecureRequest", the credentials every request of this service
 * starts with. Subclasses append their own properties after index 1.
 */
public class SecureRequest extends AttributeContainer implements KvmSerializable
{
	public String UserName;

	public String Password;

	public SecureRequest()
	{
	}

	public SecureRequest(AttributeContainer node, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null node leaves both fields null.
		if (node == null) return;
		SoapObject obj = (SoapObject) node;

		if (obj.hasProperty("UserName"))
		{
            Object root = obj.getProperty("UserName");
            // Only a SoapPrimitive is copied; anything else leaves the field unchanged.
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("UserName");
                if (j.toString() != null)
                    UserName = j.toString();
            }
		}
		if (obj.hasProperty("Password"))
		{
            Object root = obj.getProperty("Password");
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("Password");
                if (j.toString() != null)
                    Password = j.toString();
            }
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// count advances once per property, so Password lands at index 1; inserting a property
		// means one more test and increment at the same place here and in getPropertyInfo.
		int count = 0;
		if (propertyIndex == 0 + count) return UserName;
		count ++;
		if (propertyIndex == 0 + count) return Password;
		// Null for every index other than 0 and 1.
		return null;
	}

	/**
	 * Indexes outside 0 and 1 leave info untouched, which subclasses rely on.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info)
	{
		int count = 0;
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UserName";
			info.namespace= "http://tempuri.org/";
		}
		count ++;
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Password";
			info.namespace= "http://tempuri.org/";
		}
	}

	@Override
	public int getPropertyCount()
	{
		int count = 0;
		// Two own properties; this count must match the number of counter steps above.
		count +=2 + 0;
		return count;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}

}
