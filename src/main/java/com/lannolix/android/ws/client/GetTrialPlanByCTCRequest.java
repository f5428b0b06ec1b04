/*
 * Holds the single CTC string sent to a SOAP service and moves it between a ksoap2 SoapObject and
 * this object. The parsing constructor fills the field from an incoming SoapObject. The
 * KvmSerializable methods expose that field to the serializer as property 0, a string named "CTC"
 * in namespace "lannolix.com".
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetTrialPlanByCTCRequest extends AttributeContainer implements KvmSerializable
{
	public String CTC;
	
	public GetTrialPlanByCTCRequest()
	{			
	}

    /**
     * A null inObj leaves CTC null. Otherwise inObj must be a SoapObject, or the cast throws
     * ClassCastException.
     */
    public GetTrialPlanByCTCRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
        if (soapObject.hasProperty("CTC"))
        {
            Object obj = soapObject.getProperty("CTC");
            // Only an exact SoapPrimitive is accepted, so a nested element leaves CTC unchanged.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("CTC");
                if (primitive.toString() != null)
                {
                    this.CTC = primitive.toString();
                }
            }
        }

	}
		
		
	@Override
	public Object getProperty(int index) {
		// Any index other than 0 yields null, matching the count of 1.
		switch(index)
		{
		    case 0:
		        return CTC;
	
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
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "CTC";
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
