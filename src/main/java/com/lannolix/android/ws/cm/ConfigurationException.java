/*
 * Represents a configuration fault as a subclass of SystemException with no fields of its own,
 * forwarding both input and envelope to the superclass constructor.
 */
package com.lannolix.android.ws.cm;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class ConfigurationException extends SystemException {

	public ConfigurationException() {
		super();
	}
	
	public ConfigurationException(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope) {
		super(input, envelope);
		if(input == null)
			return;
		SoapObject inObj = (SoapObject)input;
	}
}
