/*
 * Builds the Protect request body for ksoap2. The properties of SecureRequest come first, and
 * Files is appended as one more property at the index just past them. The second constructor fills
 * the object from a parsed SoapObject and lets the base read its part before Files is taken. A
 * Files element that is missing, nil or not a SoapObject leaves the empty list created at field
 * initialisation.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Request for Protect: the credentials of SecureRequest followed by the list of files to protect.
 */
public class ProtectRequest extends SecureRequest implements KvmSerializable
{
  public ArrayOfProtectFileInfo Files = new ArrayOfProtectFileInfo();

  public ProtectRequest()
  {
  }

  public ProtectRequest(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope envelope)
  {
    // The base class reads UserName and Password first.
    super(soapObject, envelope);
    // A null source still goes through the base constructor first. The cast below throws
    // ClassCastException for any AttributeContainer that is not a SoapObject.
    if (soapObject == null) return;
    SoapObject obj = (SoapObject) soapObject;
    if (obj.hasProperty("Files"))
    {
      Object obj_Files = obj.getProperty("Files");
      if (obj_Files!=null && obj_Files instanceof SoapObject)
      {
        this.Files = new ArrayOfProtectFileInfo((SoapObject) obj_Files, envelope);
      }
    }
  }

  /**
   * Files takes the index equal to the base count, so the base indexes stay unchanged.
   */
  @Override
  public Object getProperty(int propertyIndex)
  {
    // Example: if the base reports 2 properties, Files sits at index 2 and the count is 3.
    // getPropertyInfo uses the same split.
    int count = super.getPropertyCount();
    if(propertyIndex==count)
    {
      return this.Files;
    }
    return super.getProperty(propertyIndex);
  }

  @Override
  public int getPropertyCount()
  {
    return super.getPropertyCount() + 1;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
  {
    int count = super.getPropertyCount();
    if(propertyIndex==count)
    {
      info.type = ArrayOfProtectFileInfo.class;
      info.name = "Files";
      info.namespace= "http://www.safeoffsite.com.au/protect/";
      return;
    }
    super.getPropertyInfo(propertyIndex, properties, info);
  }

  @Override
  public void setProperty(int propertyIndex, Object value)
  {
  }
}
