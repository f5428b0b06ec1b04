/*
 * Represents one pair made of a string key and a boolean value. It is parsed from and serialized
 * to a ksoap2 SoapObject with element names "Key" and "Value" in namespace "lannolix.com". The
 * parsing constructor reads each element only when it is a plain SoapPrimitive, and the
 * KvmSerializable methods publish the pair as properties 0 and 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class KeyValuePairOfStringBoolean extends AttributeContainer implements KvmSerializable
{
	public String Key;
	/**
	 * Because this is a primitive, an absent or skipped element reads as false rather than null.
	 */
	public boolean Value;
	
	public KeyValuePairOfStringBoolean()
	{			
	}

    public KeyValuePairOfStringBoolean(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
        if (soapObject.hasProperty("Key"))
        {
            Object obj = soapObject.getProperty("Key");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Key");
                if (primitive.toString() != null)
                {
                    this.Key = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("Value"))
        {
            Object obj = soapObject.getProperty("Value");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Value");
                if (primitive.toString() != null)
                {
                    // Only text equal to "true", ignoring case, sets true, so "1" or "True"
                    // followed by a space both give false.
                    this.Value = new Boolean(primitive.toString());
                }
            }
        }
	}
		
		
	@Override
	public Object getProperty(int index) {
		switch(index)
		{
		    case 0:
		        return Key;
		    case 1:
		        // Autoboxed to a Boolean for the serializer.
		        return Value;
	
		}
		return null;
	}

	@Override
	public int getPropertyCount() {				
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

		// Index 0 is the string key and index 1 the boolean value. Other indices leave info as
		// given.
		if (index == 0)
		{
		    info.type = PropertyInfo.STRING_CLASS;
		    info.name = "Key";
		    info.namespace= "lannolix.com";
		}
		if (index == 1)
		{
		    info.type = PropertyInfo.BOOLEAN_CLASS;
		    info.name = "Value";
		    info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
