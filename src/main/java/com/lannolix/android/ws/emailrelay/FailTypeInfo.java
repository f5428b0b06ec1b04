/*
 * Carries one failure category: its name, a message count, and a list of top messages as an
 * ArrayOfString. The constructor reads these from a parsed SoapObject. The three index methods
 * expose them in the fixed order name, count, list, for writing. setProperty is empty, so reading
 * goes through the constructor.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FailTypeInfo extends AttributeContainer implements KvmSerializable 
{	
	
	
	public String FailType;
	public long TotalCountOfMessages;
	/**
	 * Starts as an empty list, so it is non-null after the no-argument constructor or when the
	 * element is absent.
	 */
	public ArrayOfString TopMessages = new ArrayOfString();
	
	
	public FailTypeInfo()
	{
		
    }
	
	/**
	 * A null container keeps the defaults: FailType null, count 0 and an empty list. Any other
	 * container must be a SoapObject.
	 */
	public FailTypeInfo(AttributeContainer container, ExtendedSoapSerializationEnvelope serializer)
	{
		if(container ==  null)
			return;
		
		SoapObject soap = (SoapObject)container;
		Object property;
		SoapPrimitive  primitive;
		
		if(soap.hasProperty("FailType")){
	        property = soap.getProperty("FailType");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("FailType");
	            if(primitive.toString() !=null)
			            this.FailType =primitive.toString();
	        }
	    }
		if(soap.hasProperty("TotalCountOfMessages")){
	        property = soap.getProperty("TotalCountOfMessages");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("TotalCountOfMessages");
	            // Text "12" becomes 12L. Non-numeric text throws NumberFormatException, which
	            // leaves the constructor, so no object is built.
	            if(primitive.toString() !=null)
			            this.TotalCountOfMessages =new Long(primitive.toString());
	        }
	    }
		if(soap.hasProperty("TopMessages")){
	        // The value must be a SoapObject, or the cast throws. The envelope is passed on to the
	        // list's constructor.
	        SoapObject obj = (SoapObject)soap.getProperty("TopMessages");
			this.TopMessages = new ArrayOfString(obj, serializer);
	    }
		
	}

	@Override
	public Object getProperty(int propertyIndex) {
		
		if(propertyIndex==0)
			return this.FailType;
		// The long is returned boxed as a Long.
		if(propertyIndex==1)
			return this.TotalCountOfMessages;
		if(propertyIndex==2)
			return this.TopMessages;
		
		return null;
		
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		
		if(propertyIndex==0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FailType";
			info.namespace= "http://www.lannolix.com/Utilities/";

			
		}
		if(propertyIndex==1)
		{
			// The count is declared as a long and the list as a vector, matching the values
			// returned by getProperty.
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "TotalCountOfMessages";
			info.namespace= "http://www.lannolix.com/Utilities/";

			
		}
		if(propertyIndex==2)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "TopMessages";
			info.namespace= "http://www.lannolix.com/Utilities/";

			
		}
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	
	
	
	
}
