/*
 * Carries the trial plan size in megabytes from a service response. The parsing constructor reads
 * it from a ksoap2 SoapObject, and the KvmSerializable methods expose it as one long property
 * named "TrialPlanSizeInMB". The field stays 0 when the element is absent or is not a plain
 * SoapPrimitive.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetTrialPlanByCTCResult extends AttributeContainer implements KvmSerializable
{
	public long TrialPlanSizeInMB;
	
	public GetTrialPlanByCTCResult()
	{			
	}

    public GetTrialPlanByCTCResult(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
        if (soapObject.hasProperty("TrialPlanSizeInMB"))
        {
            Object obj = soapObject.getProperty("TrialPlanSizeInMB");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("TrialPlanSizeInMB");
                if (primitive.toString() != null)
                {
                    // The text is parsed as a decimal long, so "512" gives 512, while text such as
                    // "12.5" or a value out of long range throws NumberFormatException out of the
                    // constructor.
                    this.TrialPlanSizeInMB = new Long(primitive.toString());
                }
            }
        }

	}
		
		
	@Override
	public Object getProperty(int index) {
		switch(index)
		{
		    case 0:
		        // The long is autoboxed to a Long for the serializer.
		        return TrialPlanSizeInMB;
	
		}
		return null;
	}

	@Override
	public int getPropertyCount() {				
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		switch(index)
		{
		    case 0:
		        // LONG_CLASS declares the property's type as long, in contrast to the string-typed
		        // properties elsewhere.
		        info.type = PropertyInfo.LONG_CLASS;
		        info.name = "TrialPlanSizeInMB";
		        info.namespace= "lannolix.com";
		        break;
		    default:
		        break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
