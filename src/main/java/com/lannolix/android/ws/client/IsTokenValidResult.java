/*
 * Holds the outcome of a token-validation call: a result code enum and an IsValid flag. The
 * parsing constructor reads each value from a primitive child of the response SoapObject. It keeps
 * the defaults, Success and false, when an element is absent or is not a plain SoapPrimitive. The
 * KvmSerializable methods expose the values as a string property 0 and a boolean property 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class IsTokenValidResult extends AttributeContainer implements KvmSerializable
{
	/**
	 * Success is also the value left when the response carries no ResultCode, so this field alone
	 * does not show whether the element was present.
	 */
	public Enums.IsTokenValidResultEnum ResultCode = Enums.IsTokenValidResultEnum.Success;
	public boolean IsValid;
	
	public IsTokenValidResult()
	{			
	}

    public IsTokenValidResult(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
        if (soapObject.hasProperty("ResultCode"))
        {
            Object obj = soapObject.getProperty("ResultCode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ResultCode");
                if (primitive.toString() != null)
                {
                    this.ResultCode = Enums.IsTokenValidResultEnum.fromString(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("IsValid"))
        {
            Object obj = soapObject.getProperty("IsValid");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("IsValid");
                if (primitive.toString() != null)
                {
                    // Only the text "true", in any letter case, gives true. Any other text, such
                    // as "1" or "yes", gives false without an exception.
                    this.IsValid = new Boolean(primitive.toString());
                }
            }
        }
	}
		
		
	@Override
	public Object getProperty(int index) {
		switch(index)
		{
		    case 0:
		        // Returned as its string form, matching STRING_CLASS in getPropertyInfo.
		        return ResultCode.toString();
		    case 1:
		        // Autoboxed to a Boolean for the serializer.
		        return IsValid;
	
		}
		return null;
	}

	@Override
	public int getPropertyCount() {				
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

		if (index == 0)
		{
		    info.type = PropertyInfo.STRING_CLASS;
		    info.name = "ResultCode";
		    info.namespace= "lannolix.com";
		}
		if (index == 1)
		{
		    info.type = PropertyInfo.BOOLEAN_CLASS;
		    info.name = "IsValid";
		    info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
