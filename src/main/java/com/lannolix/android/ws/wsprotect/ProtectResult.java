/*
 * Holds the Protect reply as ksoap2 reads it: an overall Result enum and a list of per-file
 * results. The constructor reads both from a parsed SoapObject. Any element that is absent, nil or
 * of another shape leaves its default in place. For writing, getProperty and getPropertyInfo
 * describe exactly two properties: Result as a string at index 0 and Files at index 1.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Reply for Protect: an overall result code and one result per file sent.
 */
public class ProtectResult extends AttributeContainer
  implements KvmSerializable
{
  /**
   * Starts as Success, so a response without a usable Result reads as Success.
   */
  public Enums.ProtectResultEnum Result = Enums.ProtectResultEnum.Success;
  public ArrayOfProtectFileInfoResult Files = new ArrayOfProtectFileInfoResult();

  public ProtectResult()
  {
  }

  public ProtectResult(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope envelope)
  {
    if (soapObject == null) return;
    SoapObject obj = (SoapObject) soapObject;
    if (obj.hasProperty("Result"))
    {
      Object obj_Result = obj.getProperty("Result");
      // The value's class must be exactly SoapPrimitive, not a subclass. Its text is handed to
      // ProtectResultEnum.fromString, which decides what an unrecognised value becomes.
      if (obj_Result!=null && obj_Result.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("Result"));
        if (typedSoapPrimitive.toString() != null)
        {
          this.Result = Enums.ProtectResultEnum.fromString(typedSoapPrimitive.toString());
        }
      }
    }
    if (obj.hasProperty("Files"))
    {
      Object obj_Files = obj.getProperty("Files");
      // A nil or primitive Files element keeps the empty default list.
      if (obj_Files!=null && obj_Files instanceof SoapObject)
      {
        this.Files = new ArrayOfProtectFileInfoResult((SoapObject) obj_Files, envelope);
      }
    }
  }

  @Override
  public Object getProperty(int propertyIndex)
  {
    if(propertyIndex==0)
    {
      // Sent as the enum's toString text, which matches the STRING_CLASS type declared in
      // getPropertyInfo.
      return this.Result.toString();
    }
    if(propertyIndex==1)
    {
      return this.Files;
    }
    // Any index other than 0 or 1 yields null here and leaves info unset in getPropertyInfo.
    return null;
  }

  @Override
  public int getPropertyCount()
  {
    return 2;
  }

  @Override
  public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
  {
    if(propertyIndex==0)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Result";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
    if(propertyIndex==1)
    {
      info.type = ArrayOfProtectFileInfoResult.class;
      info.name = "Files";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
  }

  @Override
  public void setProperty(int propertyIndex, Object value)
  {
  }
}
