/*
 * Carries the inputs for creating a share: share name, sharee name, sharee emails, sharee user
 * name and a message, all plain strings. The constructor copies each value out of a parsed
 * SoapObject only when it is present as a simple value, so absent ones stay null. Serialization
 * walks indexes 0 to 4 in the order ShareName, ShareeName, ShareeEmails, ShareeUserName, Message,
 * which differs from the order the fields are declared. getProperty and getPropertyInfo must keep
 * that same order, and getPropertyCount must match their number.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CreateShareParams extends AttributeContainer implements KvmSerializable {


	public String Message;
	public String ShareName;
	public String ShareeEmails;
	public String ShareeName;
	public String ShareeUserName;

	public CreateShareParams()
	{
		super();
	}

	public CreateShareParams(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (inObj == null)
			return;
		// Precondition: inObj must be a SoapObject, because any other AttributeContainer subtype
		// fails this cast.
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("ShareName"))
		{
			Object obj = soapObject.getProperty("ShareName");
			// Only an exact SoapPrimitive is read; a complex child or any other value type leaves
			// the field null.
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("ShareName");
				if(value.toString() != null)
				{
					this.ShareName = value.toString();
				}
			}	
		}
		
		if (soapObject.hasProperty("ShareeName"))
		{
			Object obj = soapObject.getProperty("ShareeName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("ShareeName");
				if(value.toString() != null)
				{
					this.ShareeName = value.toString();
				}
			}	
		}
		
		if (soapObject.hasProperty("ShareeEmails"))
		{
			Object obj = soapObject.getProperty("ShareeEmails");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("ShareeEmails");
				if(value.toString() != null)
				{
					this.ShareeEmails = value.toString();
				}
			}	
		}
		
		if (soapObject.hasProperty("ShareeUserName"))
		{
			Object obj = soapObject.getProperty("ShareeUserName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("ShareeUserName");
				if(value.toString() != null)
				{
					this.ShareeUserName = value.toString();
				}
			}	
		}

		if (soapObject.hasProperty("Message"))
		{
			Object obj = soapObject.getProperty("Message");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive value =	(SoapPrimitive) soapObject.getProperty("Message");
				if(value.toString() != null)
				{
					this.Message = value.toString();
				}
			}	
		}	
	}

	@Override
	public Object getProperty(int index) {
		// Each index here must name the same field as that index in getPropertyInfo, and an index
		// outside 0 to 4 gives null.
		if (index == 0)
		{
			return ShareName;
		}
		
		if (index == 1)
		{
			return ShareeName;
		}
		
		if (index == 2)
		{
			return ShareeEmails;
		}
		
		if (index == 3)
		{
			return ShareeUserName;
		}

		if (index == 4)
		{
			return Message;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		// Every index is declared as a string in the same namespace; only the name changes from
		// one index to the next.
		if (index == 0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareName";
			info.namespace = "lannolix.com";
		}
		
		if (index == 1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareeName";
			info.namespace = "lannolix.com";
		}
		
		if (index == 2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareeEmails";
			info.namespace = "lannolix.com";
		}
		
		if (index == 3){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ShareeUserName";
			info.namespace = "lannolix.com";
		}
		
		// Message is last both here and in getProperty, so adding a field means extending both
		// chains and raising the count together.
		if (index == 4){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Message";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
