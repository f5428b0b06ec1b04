/*
 * Carries the status of a service call as an integer Result plus Code and Message strings. The
 * parsing constructor reads each value from a primitive child of an incoming SoapObject. It keeps
 * 0 or null when an element is missing or is not a plain SoapPrimitive. The KvmSerializable
 * methods expose the three fields at indices 0, 1 and 2 in namespace "lannolix.com", and
 * MethodResult builds on this index layout.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MethodResultContract extends AttributeContainer implements KvmSerializable
{
	public int Result;
	public String Code;
	public String Message;
	
	public MethodResultContract()
	{			
	}

    /**
     * A null inObj leaves the defaults. A non-SoapObject argument throws ClassCastException.
     */
    public MethodResultContract(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
        if (soapObject.hasProperty("Result"))
        {
            Object obj = soapObject.getProperty("Result");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Result");
                if (primitive.toString() != null)
                {
                    // The text is parsed as a decimal int. Text such as "2.0", or a value above
                    // 2147483647, throws NumberFormatException and stops the constructor, so Code
                    // and Message are never read.
                    this.Result = Integer.parseInt(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("Code"))
        {
            Object obj = soapObject.getProperty("Code");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Code");
                if (primitive.toString() != null)
                {
                    this.Code = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("Message"))
        {
            Object obj = soapObject.getProperty("Message");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Message");
                if (primitive.toString() != null)
                {
                    this.Message = primitive.toString();
                }
            }
        }
	}
		
		
	@Override
	public Object getProperty(int index) {
		switch(index)
		{
		    case 0:
		        // Autoboxed to an Integer. Indices past 2 fall through to null.
		        return Result;
		    case 1:
		        return Code;
		    case 2:
		        return Message;
	
		}
		return null;
	}

	@Override
	public int getPropertyCount() {				
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

		// Because the ifs are separate, an index outside 0 to 2 leaves info as passed in.
		if (index == 0)
		{
		    info.type = PropertyInfo.INTEGER_CLASS;
		    info.name = "Result";
		    info.namespace= "lannolix.com";
		}
		if (index == 1)
		{
		    info.type = PropertyInfo.STRING_CLASS;
		    info.name = "Code";
		    info.namespace= "lannolix.com";
		}
		if (index == 2)
		{
		    info.type = PropertyInfo.STRING_CLASS;
		    info.name = "Message";
		    info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
