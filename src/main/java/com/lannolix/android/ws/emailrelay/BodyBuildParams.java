/*
 * Carries five text settings exchanged with a SOAP service and converts them to and from ksoap2
 * objects. For reading, the two-argument constructor copies values out of a parsed SoapObject. For
 * writing, getPropertyCount, getProperty and getPropertyInfo expose the same five fields by index
 * 0 to 4, so the envelope writes them as elements in that fixed order. setProperty has an empty
 * body, so fields are filled only through the constructor or by direct assignment.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BodyBuildParams extends AttributeContainer implements KvmSerializable 
{	
	
	
	public String HeaderBgColor;
	public String AppCaption;
	public String LogoUrl;
	public String MachineName;
	public String BackupName;
	
	
	public BodyBuildParams()
	{
		
    }
	
	/**
	 * A null container leaves every field null. Any other container must be a SoapObject, or the
	 * cast throws ClassCastException. Each field is set only when its element is present and holds
	 * a primitive value. A missing element, or one that holds a nested object, leaves that field
	 * null.
	 */
	public BodyBuildParams(AttributeContainer container, ExtendedSoapSerializationEnvelope serializer)
	{
		if(container ==  null)
			return;
		
		SoapObject soap = (SoapObject)container;
		Object property;
		SoapPrimitive  primitive;
		
		if(soap.hasProperty("HeaderBgColor")){
	        property = soap.getProperty("HeaderBgColor");
	        // The class is compared for exact equality, not with instanceof. A value of a
	        // SoapPrimitive subclass would therefore be skipped.
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("HeaderBgColor");
	            if(primitive.toString() !=null)
			            this.HeaderBgColor =primitive.toString();
	        }
	    }
		if(soap.hasProperty("AppCaption")){
	        property = soap.getProperty("AppCaption");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("AppCaption");
	            if(primitive.toString() !=null)
			            this.AppCaption =primitive.toString();
	        }
	    }
		if(soap.hasProperty("LogoUrl")){
	        property = soap.getProperty("LogoUrl");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("LogoUrl");
	            if(primitive.toString() !=null)
			            this.LogoUrl =primitive.toString();
	        }
	    }
		if(soap.hasProperty("MachineName")){
	        property = soap.getProperty("MachineName");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("MachineName");
	            if(primitive.toString() !=null)
			            this.MachineName =primitive.toString();
	        }
	    }
		if(soap.hasProperty("BackupName")){
	        property = soap.getProperty("BackupName");
	        if(property != null && property.getClass().equals(SoapPrimitive.class))
			{
	            primitive = (SoapPrimitive)soap.getProperty("BackupName");
	            if(primitive.toString() !=null)
			            this.BackupName =primitive.toString();
	        }
	    }
		
		
	}

	/**
	 * Index order must match getPropertyInfo, because the serializer pairs the value at index i
	 * with the name at index i. Indexes outside 0 to 4 yield null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		
		if(propertyIndex==0)
			return this.HeaderBgColor;
		if(propertyIndex==1)
			return this.AppCaption;
		if(propertyIndex==2)
			return this.LogoUrl;
		if(propertyIndex==3)
			return this.MachineName;
		if(propertyIndex==4)
			return this.BackupName;
		
		return null;
		
	}

	@Override
	public int getPropertyCount() {
		// The serializer walks indexes 0 up to this count minus one. Adding a field means raising
		// this number and extending both index methods together.
		return 5;
	}

	/**
	 * Describes each index as a string element in one shared namespace. An index outside 0 to 4
	 * leaves info untouched, and the Hashtable argument is not read.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		
		if(propertyIndex==0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "HeaderBgColor";
			info.namespace= "http://www.lannolix.com/Utilities/";

			
		}
		if(propertyIndex==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AppCaption";
			info.namespace= "http://www.lannolix.com/Utilities/";
			
		}
		if(propertyIndex==2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LogoUrl";
			info.namespace= "http://www.lannolix.com/Utilities/";
			
		}
		if(propertyIndex==3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MachineName";
			info.namespace= "http://www.lannolix.com/Utilities/";
			
		}
		if(propertyIndex==4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BackupName";
			info.namespace= "http://www.lannolix.com/Utilities/";
			
		}
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	
	
	
	
}
