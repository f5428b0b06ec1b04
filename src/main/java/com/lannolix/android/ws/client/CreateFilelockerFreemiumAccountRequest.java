/*
 * Carries the fields of a request that creates a Freemium-type account, for use in both directions
 * of a ksoap2 exchange. To send it, the serializer asks getPropertyCount for 11 slots. It then
 * calls getPropertyInfo for the element name, type and namespace and getProperty for the value at
 * each index. The three methods must therefore agree index by index, and that index order is the
 * element order on the wire. To receive it, the two-argument constructor copies matching primitive
 * children of a parsed SoapObject into the public fields.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class CreateFilelockerFreemiumAccountRequest extends AttributeContainer implements KvmSerializable
{
	public String FirstName;
	public String Username;
	public String Password;
	public String CustomerTypeCode;
	public String SecretQuestion;
	public String SecretAnswer;
	public String ReferralCode;
	/**
	 * Stays 0 when the element is absent, because an int cannot be null.
	 */
	public int EntitySource;
	public String CompanyName;
	public String RevenueSource;
	/**
	 * Starts as Freemium, so a request built with the no-argument constructor already carries an
	 * account type; getProperty(9) sends its toString text.
	 */
	public Enums.FileLockerAccountType AccountType = Enums.FileLockerAccountType.Freemium;
	
	/**
	 * Used when building a request to send; the caller then sets the public fields directly.
	 */
	public CreateFilelockerFreemiumAccountRequest()
	{
	}
	
	/**
	 * Has the (AttributeContainer, ExtendedSoapSerializationEnvelope) signature that
	 * ExtendedSoapSerializationEnvelope.get looks up by reflection. A null element yields an
	 * object holding only the field defaults: AccountType Freemium, EntitySource 0 and null
	 * strings.
	 */
	public CreateFilelockerFreemiumAccountRequest(AttributeContainer _object, ExtendedSoapSerializationEnvelope envelope)
	{
		if(_object == null)
			return;
		
		// The cast requires the container to be a SoapObject; any other AttributeContainer raises
		// ClassCastException.
		SoapObject soapObject = (SoapObject)_object;
		if(soapObject.hasProperty("FirstName"))
		{
			Object obj = soapObject.getProperty("FirstName");
			// A field is copied only when its element is present and parsed as a SoapPrimitive; a
			// nested SoapObject or a missing element leaves the field at its current value.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("FirstName");
	            if (j.toString() != null)
	                this.FirstName = j.toString();
	        }
		}

		if(soapObject.hasProperty("Username"))
		{
			Object obj = soapObject.getProperty("Username");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("Username");
	            if (j.toString() != null)
	                this.Username = j.toString();
	        }
		}

		if(soapObject.hasProperty("Password"))
		{
			Object obj = soapObject.getProperty("Password");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("Password");
	            if (j.toString() != null)
	                this.Password = j.toString();
	        }
		}

		if(soapObject.hasProperty("CustomerTypeCode"))
		{
			Object obj = soapObject.getProperty("CustomerTypeCode");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("CustomerTypeCode");
	            if (j.toString() != null)
	                this.CustomerTypeCode = j.toString();
	        }
		}

		if(soapObject.hasProperty("SecretQuestion"))
		{
			Object obj = soapObject.getProperty("SecretQuestion");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("SecretQuestion");
	            if (j.toString() != null)
	                this.SecretQuestion = j.toString();
	        }
		}

		if(soapObject.hasProperty("SecretAnswer"))
		{
			Object obj = soapObject.getProperty("SecretAnswer");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("SecretAnswer");
	            if (j.toString() != null)
	                this.SecretAnswer = j.toString();
	        }
		}

		if(soapObject.hasProperty("ReferralCode"))
		{
			Object obj = soapObject.getProperty("ReferralCode");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("ReferralCode");
	            if (j.toString() != null)
	                this.ReferralCode = j.toString();
	        }
		}

		if(soapObject.hasProperty("EntitySource"))
		{
			Object obj = soapObject.getProperty("EntitySource");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("EntitySource");
	            // Numeric text such as "3" becomes 3; non-numeric text throws
	            // NumberFormatException out of the constructor, so no object is returned.
	            if (j.toString() != null)
	                this.EntitySource = Integer.parseInt(j.toString());
	        }
		}

		if(soapObject.hasProperty("CompanyName"))
		{
			Object obj = soapObject.getProperty("CompanyName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("CompanyName");
	            if (j.toString() != null)
	                this.CompanyName = j.toString();
	        }
		}

		if(soapObject.hasProperty("AccountType"))
		{
			Object obj = soapObject.getProperty("AccountType");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("AccountType");
	            if (j.toString() != null)
	                this.AccountType = Enums.FileLockerAccountType.fromString(j.toString());
	        }
		}

		// RevenueSource is read last here although it is index 10 on output; read order does not
		// matter because each lookup is by name.
		if(soapObject.hasProperty("RevenueSource"))
		{
			Object obj = soapObject.getProperty("RevenueSource");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("RevenueSource");
	            if (j.toString() != null)
	                this.RevenueSource = j.toString();
	        }
		}
	}
	
	/**
	 * Index 9 sends AccountType as text and index 10 sends RevenueSource, matching
	 * getPropertyInfo; an index outside 0 to 10 returns null.
	 */
	@Override
	public Object getProperty(int index) 
	{
		if(index == 0)
			return this.FirstName;
		if(index == 1)
			return this.Username;
		if(index == 2)
			return this.Password;
		if(index == 3)
			return this.CustomerTypeCode;
		if(index == 4)
			return this.SecretQuestion;
		if(index == 5)
			return this.SecretAnswer;
		if(index == 6)
			return this.ReferralCode;
		// The int is boxed to Integer, matching INTEGER_CLASS in getPropertyInfo.
		if(index == 7)
			return this.EntitySource;
		if(index == 8)
			return this.CompanyName;
		if(index == 9)
			return this.AccountType.toString();
		if(index == 10)
			return this.RevenueSource;
		
		return null;
	}

	/**
	 * Fills name, type and namespace for one index, all in the same namespace; an unknown index
	 * leaves info untouched. Changing a name here changes the element sent, and the reading
	 * constructor must use the same string for a round trip.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FirstName";
			info.namespace = "lannolix.com";
		}

		if(index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Username";
			info.namespace = "lannolix.com";
		}

		if(index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Password";
			info.namespace = "lannolix.com";
		}

		if(index == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CustomerTypeCode";
			info.namespace = "lannolix.com";
		}

		if(index == 4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SecretQuestion";
			info.namespace = "lannolix.com";
		}

		if(index == 5)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SecretAnswer";
			info.namespace = "lannolix.com";
		}

		if(index == 6)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReferralCode";
			info.namespace = "lannolix.com";
		}

		if(index == 7)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "EntitySource";
			info.namespace = "lannolix.com";
		}

		if(index == 8)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CompanyName";
			info.namespace = "lannolix.com";
		}

		if(index == 9)
		{
			// Declared as a string because getProperty sends the enum's text rather than the enum
			// object.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AccountType";
			info.namespace = "lannolix.com";
		}

		if(index == 10)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RevenueSource";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public int getPropertyCount() 
	{
		// Must be one more than the highest index handled in getProperty and getPropertyInfo;
		// adding a field means updating all three.
		return 11;
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
