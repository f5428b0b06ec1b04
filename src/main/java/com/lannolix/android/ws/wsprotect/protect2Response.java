/*
 * Turns a SOAP response from the protect2 call into three public fields, and exposes them again
 * through the ksoap2 KvmSerializable index protocol. The parsing constructor copies a field only
 * when the response has that property and it is a SoapPrimitive, so any other field keeps its
 * default. getProperty, getPropertyCount and getPropertyInfo describe the same fields at indexes 0
 * to 2, and that order must match across all three.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class protect2Response extends AttributeContainer
  implements KvmSerializable
{
  /**
   * Defaults to Success, so a response missing this property, or holding it as a non-primitive,
   * reads as success.
   */
  public Enums.ReturnCode protect2Result = Enums.ReturnCode.Success;
  public String argStrOutErrorDesc;
  public long argLngBaselinePkInserted;

  public protect2Response()
  {
  }

  /**
   * A null soapObject leaves every default in place, and a soapObject that is not a SoapObject
   * throws ClassCastException at the cast.
   */
  public protect2Response(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope envelope)
  {
    if (soapObject == null) return;
    SoapObject obj = (SoapObject) soapObject;
    if (obj.hasProperty("protect2Result"))
    {
      Object obj_protect2Result = obj.getProperty("protect2Result");
      if (obj_protect2Result!=null && obj_protect2Result.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("protect2Result"));
        if (typedSoapPrimitive.toString() != null)
        {
          this.protect2Result = Enums.ReturnCode.fromString(typedSoapPrimitive.toString());
        }
      }
    }
    if (obj.hasProperty("argStrOutErrorDesc"))
    {
      Object obj_argStrOutErrorDesc = obj.getProperty("argStrOutErrorDesc");
      if (obj_argStrOutErrorDesc!=null && obj_argStrOutErrorDesc.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("argStrOutErrorDesc"));
        if (typedSoapPrimitive.toString() != null)
        {
          this.argStrOutErrorDesc = typedSoapPrimitive.toString();
        }
      }
    }
    if (obj.hasProperty("argLngBaselinePkInserted"))
    {
      Object obj_argLngBaselinePkInserted = obj.getProperty("argLngBaselinePkInserted");
      if (obj_argLngBaselinePkInserted!=null && obj_argLngBaselinePkInserted.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("argLngBaselinePkInserted"));
        if (typedSoapPrimitive.toString() != null)
        {
          // Parses the text as a decimal long, so "42" gives 42 while non-numeric text such as
          // "abc" throws NumberFormatException.
          this.argLngBaselinePkInserted = new Long(typedSoapPrimitive.toString()).longValue();
        }
      }
    }
  }
  @Override
  public Object getProperty(int propertyIndex)
  {
    if(propertyIndex==0)
    {
      // The enum is sent as its string form, which matches the STRING_CLASS type declared for
      // index 0 in getPropertyInfo.
      return this.protect2Result.toString();
    }
    if(propertyIndex==1)
    {
      return this.argStrOutErrorDesc;
    }
    if(propertyIndex==2)
    {
      return this.argLngBaselinePkInserted;
    }
    // Any index outside 0 to 2 yields null.
    return null;
  }

  @Override
  public int getPropertyCount()
  {
    return 3;
  }

  @Override
  public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
  {
    if(propertyIndex==0)
    {
          info.type = PropertyInfo.STRING_CLASS;
      info.name = "protect2Result";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
    if(propertyIndex==1)
    {
          info.type = PropertyInfo.STRING_CLASS;
      info.name = "argStrOutErrorDesc";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
    if(propertyIndex==2)
    {
          info.type = PropertyInfo.LONG_CLASS;
      info.name = "argLngBaselinePkInserted";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
  }

  /**
   * Ignores every value, so ksoap2 writes through setProperty have no effect, and the fields
   * change only through the constructor or direct assignment.
   */
  @Override
  public void setProperty(int propertyIndex, Object value)
  {
  }
}
