/*
 * A checked exception for this package that can also be built through the envelope's
 * (AttributeContainer, envelope) constructor pattern. It reads nothing from the node.
 */
package com.lannolix.android.ws.cm;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class Exception  extends java.lang.Exception
{

	public Exception()
	{
		super();
	}

	public Exception(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if (input == null)
			return;
		SoapObject inObj = (SoapObject)input;	
	}

}
