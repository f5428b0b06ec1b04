/*
 * An exception type built from a received SOAP object that adds no fields of its own. All reading
 * of the object is left to SystemException.
 */
package com.lannolix.android.ws.cm;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class InvalidCastException extends  SystemException {
	public InvalidCastException(){}
	public InvalidCastException(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		if(inObj==null) return;
		SoapObject soapObject = (SoapObject)inObj;
	}
}
