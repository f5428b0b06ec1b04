/*
 * Carries a numeric result with a code and a message. The constructor reads them from a parsed
 * SoapObject. The index methods expose them in the fixed order Result, Code, Message, for writing.
 * setProperty has an empty body.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * General result contract returned by service calls; its elements use the "lannolix.com"
 * namespace rather than the Utilities one.
 */
public class MethodResultContract extends AttributeContainer implements KvmSerializable 
{	
	
	
	/**
	 * Stays 0 when the element is absent or holds a non-primitive value.
	 */
	public int Result;
	public String Code;
	public String Message;
	
	
	public MethodResultContract()
	{
		
    }
	
	/**
	 * A null container leaves Result at 0 and both strings null. Any other container must be a
	 * SoapObject.
	 */
	public MethodResultContract(AttributeContainer container, ExtendedSoapSerializationEnvelope serializer)
	{
		if(container ==  null)
			return;
		
		SoapObject soap = (SoapObject)container;
		Object property;
		SoapPrimitive  primitive;
		
		if(soap.hasProperty("Result")){
	        property = soap.getProperty("Result");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("Result");
	            if(primitive.toString() !=null)
			            this.Result =Integer.parseInt(primitive.toString());
	        }
	    }
		if(soap.hasProperty("Code")){
	        property = soap.getProperty("Code");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("Code");
	            if(primitive.toString() !=null)
			            this.Code =primitive.toString();
	        }
	    }
		if(soap.hasProperty("Message")){
	        property = soap.getProperty("Message");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("Message");
	            if(primitive.toString() !=null)
			            this.Message =primitive.toString();
	        }
	    }
		
		
	}

	@Override
	public Object getProperty(int propertyIndex) {
		
		if(propertyIndex==0)
			return this.Result;
		if(propertyIndex==1)
			return this.Code;
		if(propertyIndex==2)
			return this.Message;
		
		return null;
		
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		
		// Indexes outside 0 to 2 leave info untouched, and the Hashtable argument is not read.
		if(propertyIndex==0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Result";
			info.namespace= "lannolix.com";

			
		}
		if(propertyIndex==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Code";
			info.namespace= "lannolix.com";

			
		}
		if(propertyIndex==2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Message";
			info.namespace= "lannolix.com";

			
		}
		
	}

	/**
	 * Ignores every call, so values set by index are dropped.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	
	
	
	
}
