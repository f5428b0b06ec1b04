/*
 * Builds a token-validation request holding a token code and its token type. The parsing
 * constructor reads the "TokenCode" and "TokenType" elements from a ksoap2 SoapObject. The
 * KvmSerializable methods send them as properties 0 and 1, both typed as strings, with the enum
 * carried as its string form.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class IsTokenValidRequest extends AttributeContainer implements KvmSerializable
{
	public String TokenCode;
	/**
	 * Travels under the element name "TokenType" even though the field is TokenType_2. Defaults to
	 * ResetPassword.
	 */
	public Enums.TokenType TokenType_2 = Enums.TokenType.ResetPassword;
	
	public IsTokenValidRequest()
	{			
	}

    public IsTokenValidRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
        if (soapObject.hasProperty("TokenCode"))
        {
            Object obj = soapObject.getProperty("TokenCode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("TokenCode");
                if (primitive.toString() != null)
                {
                    this.TokenCode = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("TokenType"))
        {
            Object obj = soapObject.getProperty("TokenType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("TokenType");
                if (primitive.toString() != null)
                {
                    // The text becomes the enum through Enums.TokenType.fromString, while sending
                    // uses toString, so the two must map the same names.
                    this.TokenType_2 = Enums.TokenType.fromString(primitive.toString());
                }
            }
        }
	}
		
		
	@Override
	public Object getProperty(int index) {
		switch(index)
		{
		    case 0:
		        return TokenCode;
		    case 1:
		        // Sends the enum as text, which is why index 1 is declared STRING_CLASS. A null
		        // TokenType_2 throws NullPointerException here.
		        return TokenType_2.toString();
	
		}
		return null;
	}

	@Override
	public int getPropertyCount() {				
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

		// Each if leaves info unchanged for indices outside 0 and 1.
		if (index == 0)
		{
		    info.type = PropertyInfo.STRING_CLASS;
		    info.name = "TokenCode";
		    info.namespace= "lannolix.com";
		}
		if (index == 1)
		{
		    info.type = PropertyInfo.STRING_CLASS;
		    info.name = "TokenType";
		    info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
