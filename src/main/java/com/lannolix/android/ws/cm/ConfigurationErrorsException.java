/*
 * Represents a configuration-errors fault as a further subclass of ConfigurationException, adding
 * no fields; the parsing constructor hands the fault body straight up the constructor chain.
 */
package com.lannolix.android.ws.cm;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class ConfigurationErrorsException extends ConfigurationException {

	public ConfigurationErrorsException() {
	
		super();
	}
	
	public ConfigurationErrorsException(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope) {
		super(input,envelope);
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
	}
}
