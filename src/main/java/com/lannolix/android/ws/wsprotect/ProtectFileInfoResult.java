/*
 * Decodes one per-file entry of a Protect reply: FileName is copied as text and Status is mapped
 * through Enums.ProtectFileStatus.fromString. For sending, index 0 is FileName and index 1 the
 * Status text, with getProperty and getPropertyInfo in the same order.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Per-file outcome in a ProtectResult: which file, and how its upload ended.
 */
public class ProtectFileInfoResult extends AttributeContainer
  implements KvmSerializable
{
  public String FileName;
  /**
   * Starts as Success, so an entry without a usable Status reads as Success.
   */
  public Enums.ProtectFileStatus Status = Enums.ProtectFileStatus.Success;

  public ProtectFileInfoResult()
  {
  }

  public ProtectFileInfoResult(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope envelope)
  {
    // With no node, FileName stays null and Status keeps its default.
    if (soapObject == null) return;
    // A container other than a SoapObject throws ClassCastException.
    SoapObject obj = (SoapObject) soapObject;
    if (obj.hasProperty("FileName"))
    {
      Object obj_FileName = obj.getProperty("FileName");
      // Null or non-primitive values are skipped and leave the field as it was.
      if (obj_FileName!=null && obj_FileName.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("FileName"));
        if (typedSoapPrimitive.toString() != null)
        {
          this.FileName = typedSoapPrimitive.toString();
        }
      }
    }
    if (obj.hasProperty("Status"))
    {
      Object obj_Status = obj.getProperty("Status");
      if (obj_Status!=null && obj_Status.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("Status"));
        if (typedSoapPrimitive.toString() != null)
        {
          // The text-to-enum rule lives in fromString; its return value is stored directly.
          this.Status = Enums.ProtectFileStatus.fromString(typedSoapPrimitive.toString());
        }
      }
    }
  }

  @Override
  public Object getProperty(int propertyIndex)
  {
    if(propertyIndex==0)
    {
      return this.FileName;
    }
    if(propertyIndex==1)
    {
      // The enum goes out as its toString() text, as the STRING_CLASS type for index 1 declares.
      return this.Status.toString();
    }
    return null;
  }

  @Override
  public int getPropertyCount()
  {
    // Matches the two indexes handled by getProperty and getPropertyInfo.
    return 2;
  }

  @Override
  public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
  {
    if(propertyIndex==0)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "FileName";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
    if(propertyIndex==1)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Status";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
  }

  /**
   * Fields change only by assignment or through the reading constructor; this method changes
   * nothing.
   */
  @Override
  public void setProperty(int propertyIndex, Object value)
  {
  }
}
