/*
 * An exception built from a received SOAP fault object that keeps its AuthenticationCode text. The
 * code is copied only when the element exists and is a SoapPrimitive. Otherwise, as with a null
 * object, it stays null.
 */
package com.lannolix.android.ws.cm;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class InvalidAuthenticationTokenFault extends java.lang.Exception {
	public String AuthenticationCode;

	public InvalidAuthenticationTokenFault() {
	}

	public InvalidAuthenticationTokenFault(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("AuthenticationCode")) {
			Object value = soapObject.getProperty("AuthenticationCode");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AuthenticationCode");
				if (primitive.toString() != null) {
					AuthenticationCode = primitive.toString();
				}
			}
		}
	}
}
