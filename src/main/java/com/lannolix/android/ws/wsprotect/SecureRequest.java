/*
 * Holds a user name and password as a ksoap2 serializable object with two properties. The
 * constructor fills the fields from a parsed SoapObject. getPropertyCount, getProperty and
 * getPropertyInfo expose them to the serializer by index, 0 for Password and 1 for UserName, and
 * all three must agree on that numbering.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Represents an xsd complex type: "SecureRequest"
 */
public class SecureRequest extends AttributeContainer implements KvmSerializable
{
	public String Password;

	public String UserName;

	public SecureRequest()
	{
	}

  public SecureRequest(AttributeContainer source, ExtendedSoapSerializationEnvelope soapEnvelope) {
    if (source == null)
      return;
    // The source must be a SoapObject. A field is set only when its element is present and is
    // exactly a SoapPrimitive, since getClass equality skips subclasses; otherwise the field stays
    // null.
    SoapObject soapObject = (SoapObject) source;
    if (soapObject.hasProperty("Password")) {
			Object j = soapObject.getProperty("Password");
			if ((j!=null)&&(j.getClass()).equals(SoapPrimitive.class )) {SoapPrimitive j_cast =
			(SoapPrimitive) soapObject.getProperty("Password");
			if ((j_cast.toString()!=null))
			        {
				                Password = j_cast.toString();
			        }
			}
			}
    
		if (soapObject.hasProperty("UserName")) {
			Object j = soapObject.getProperty("UserName");
			if ((j!=null)&&(j.getClass()).equals(SoapPrimitive.class )) {SoapPrimitive j_cast =
			(SoapPrimitive) soapObject.getProperty("UserName");
			if ((j_cast.toString()!=null))
			        {
				                UserName = j_cast.toString();
			        }
			}
			}
  }
  
	@Override
	public Object getProperty(int propertyIndex)
	{
		// Index 0 is Password and 1 is UserName, matching getPropertyInfo; any other index yields
		// null.
		switch (propertyIndex)
		{
		case 0:
			return Password;
		case 1:
			return UserName;
		default:
			break;
		}

		return null;
	}

	@Override
  public int getPropertyCount() {
    return 2;
  }

	@SuppressWarnings("unchecked")
	@Override
  public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
	{
		// Both properties go out as strings in the service namespace; an unknown index leaves info
		// untouched.
		switch (index)
		{
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Password";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UserName";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
			break;
		default:
			break;
		}
	}

	@Override
  public void setProperty(int arg0, Object arg1) {}
}
