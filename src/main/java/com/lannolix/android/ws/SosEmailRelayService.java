/*
 * Configures the SOAP client for the utilities.asmx endpoint under rdss/protect, with a fixed host
 * key, a timeout and a User-Agent header. The envelope and transport overrides each change one
 * flag on what the base class builds. sendRequest adds dump printing in a finally block.
 */
package com.lannolix.android.ws;

import com.google.common.collect.Lists;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.emailrelay.ExtendedSoapSerializationEnvelope;
import com.lannolix.android.ws.emailrelay.UtilitiesSoap;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class SosEmailRelayService extends UtilitiesSoap {

	public SosEmailRelayService() {
		// The no-argument form uses the normal timeout from AppConstants.
		this(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
	}

	public SosEmailRelayService(int timeout) {
		super(String.format("%1$s/%2$s", AppSettings.get_General_ServiceAddress("emailrelay.service-host.example"), "rdss/protect/utilities.asmx"), timeout);
		httpHeaders = Lists.newArrayList(new HeaderProperty("User-Agent", AppSettings.getHttpUserAgent()));
	}

	@Override
	protected Transport createTransport() {
		Transport transport = super.createTransport();
		transport.debug = false;

		return transport;
	}

	@Override
	protected ExtendedSoapSerializationEnvelope createEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = super.createEnvelope();
		// Unknown response elements are ignored rather than raising an error during parsing.
		envelope.avoidExceptionForUnknownProperty = true;

		return envelope;
	}

	@Override
	protected void sendRequest(String targetNamespace, ExtendedSoapSerializationEnvelope envelope, Transport httpTransport) throws Exception {
		try {
			super.sendRequest(targetNamespace, envelope, httpTransport);
		}
		catch (Exception e) {
			// The exception is rethrown unchanged, but the finally block below still runs first,
			// so dumps can print for failed calls too.
			throw e;
		}
		finally {
			if (httpTransport.debug) {
				if (httpTransport.requestDump != null) {
					System.err.println(httpTransport.requestDump);
				}
				if (httpTransport.responseDump != null) {
					System.err.println(httpTransport.responseDump);
				}
			}
		}
	}

}
