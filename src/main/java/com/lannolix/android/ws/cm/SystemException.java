/*
 * Exception type built from a parsed SOAP element; the parsing constructor passes the element and
 * envelope to its superclass and reads no properties itself.
 */
package com.lannolix.android.ws.cm;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class SystemException extends Exception
{
	
	public SystemException()
	{
	}
	
	public SystemException(AttributeContainer inObj, ExtendedSoapSerializationEnvelope enve)
	{
		super(inObj,enve);
		
		if (inObj == null)
			return;
		
		SoapObject soap = (SoapObject)inObj;
	}


}
