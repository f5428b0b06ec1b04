/*
 * Models a service fault as a checked exception; the parsing constructor accepts the fault body
 * but reads no fields from it, and a null input is allowed.
 */
package com.lannolix.android.ws.cm;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class ClientServiceFault extends java.lang.Exception {

	public ClientServiceFault() {
		super();
	}
	
	public ClientServiceFault(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope) {
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
	}
}
