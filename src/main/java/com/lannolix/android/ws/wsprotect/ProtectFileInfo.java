/*
 * Describes one file for ksoap2: indexes 0 to 2 give FileName and FilePath as strings and FileSize
 * as a long, with getProperty and getPropertyInfo in the same order. The reading constructor
 * restores the three fields from a parsed SoapObject.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One file of a Protect request: its name, its path on the device and its size in bytes.
 */
public class ProtectFileInfo extends AttributeContainer
  implements KvmSerializable
{
  public String FileName;
  public String FilePath;
  /**
   * Size in bytes; stays 0 when the reply omits it.
   */
  public long FileSize;

  public ProtectFileInfo()
  {
  }

  public ProtectFileInfo(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope envelope)
  {
    // A null node leaves both names null and the size 0.
    if (soapObject == null) return;
    SoapObject obj = (SoapObject) soapObject;
    if (obj.hasProperty("FileName"))
    {
      Object obj_FileName = obj.getProperty("FileName");
      // Only SoapPrimitive values are copied; null or structured values leave the field unchanged.
      if (obj_FileName!=null && obj_FileName.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("FileName"));
        if (typedSoapPrimitive.toString() != null)
        {
          this.FileName = typedSoapPrimitive.toString();
        }
      }
    }
    if (obj.hasProperty("FilePath"))
    {
      Object obj_FilePath = obj.getProperty("FilePath");
      if (obj_FilePath!=null && obj_FilePath.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("FilePath"));
        if (typedSoapPrimitive.toString() != null)
        {
          this.FilePath = typedSoapPrimitive.toString();
        }
      }
    }
    if (obj.hasProperty("FileSize"))
    {
      Object obj_FileSize = obj.getProperty("FileSize");
      if (obj_FileSize!=null && obj_FileSize.getClass().equals(SoapPrimitive.class))
      {
        SoapPrimitive typedSoapPrimitive =  ((SoapPrimitive)obj.getProperty("FileSize"));
        if (typedSoapPrimitive.toString() != null)
        {
          // Long.parseLong throws NumberFormatException for non-numeric or out-of-range text,
          // which ends construction.
          this.FileSize = Long.parseLong(typedSoapPrimitive.toString());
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
      return this.FilePath;
    }
    if(propertyIndex==2)
    {
      // Boxed to a Long, matching the LONG_CLASS type declared for index 2.
      return this.FileSize;
    }
    // Indexes outside 0 to 2 return null.
    return null;
  }

  @Override
  public int getPropertyCount()
  {
    // Must equal the number of indexes handled by getProperty and getPropertyInfo.
    return 3;
  }

  @Override
  public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
  {
    // All three elements share one namespace; indexes outside 0 to 2 leave info untouched.
    if(propertyIndex==0)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "FileName";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
    if(propertyIndex==1)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "FilePath";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
    if(propertyIndex==2)
    {
      info.type = PropertyInfo.LONG_CLASS;
      info.name = "FileSize";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
    }
  }

  /**
   * Values are set only by assignment or the reading constructor; this method changes nothing.
   */
  @Override
  public void setProperty(int propertyIndex, Object value)
  {
  }
}
