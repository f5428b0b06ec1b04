/*
 * Holds the reply of the sendEmail2ForBackupServers operation: a boolean result and an
 * error-message string. The two-argument constructor copies both values out of a parsed
 * SoapObject. The KvmSerializable methods expose the same two values to ksoap2 by index, with
 * index 0 for the result and index 1 for the message, along with their names and types.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class sendEmail2ForBackupServersResponse extends AttributeContainer implements KvmSerializable
{
	/**
	 * Stays false unless the reply carries a primitive value for it.
	 */
	public boolean sendEmail2ForBackupServersResult;
	public String argStrErrorMessage;
	
	public sendEmail2ForBackupServersResponse()
	{			
	}
	
	public sendEmail2ForBackupServersResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope soapEnvelope)
	{
		// With null input both fields keep their defaults, false and null.
		if (inObj == null)
			return;
		
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("sendEmail2ForBackupServersResult"))
		{
			Object obj = soapObject.getProperty("sendEmail2ForBackupServersResult");
			// Only a SoapPrimitive is read; a nested object or a null value leaves the field
			// unchanged.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("sendEmail2ForBackupServersResult");
				// Parsing gives true only for the text true in any case, so any other text, such
				// as "1", gives false.
				if (j.toString() != null)
					sendEmail2ForBackupServersResult = new Boolean(j.toString());
			}
		}					
		if (soapObject.hasProperty("argStrErrorMessage"))
		{
			Object obj = soapObject.getProperty("argStrErrorMessage");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("argStrErrorMessage");
				if (j.toString() != null)
					argStrErrorMessage = j.toString();
			}
		}					
	}

	/**Used by Soap framework. Do not use directly*/
	public Object getProperty(int propertyIndex) {
		// Index 0 returns the result boxed as a Boolean, index 1 returns the message, and any
		// other index returns null.
		if(propertyIndex==0)
		{
			return sendEmail2ForBackupServersResult;
		}
		if(propertyIndex==1)
		{
			return argStrErrorMessage;
		}
		return null;
	}

	/**Used by Soap framework. Do not use directly*/
	public int getPropertyCount() {
		// This count must agree with the indices handled in getProperty and getPropertyInfo.
		return 2;
	}

	/**Used by Soap framework. Do not use directly*/
	@SuppressWarnings("unchecked")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "sendEmail2ForBackupServersResult";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if(propertyIndex==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "argStrErrorMessage";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		
	}

	/**Used by Soap framework. Do not use directly*/
	public void setProperty(int arg0, Object arg1) {
	}
}
