/*
 * Configures the SOAP client for wsparamlist1.asmx under rdss/protect/getparams, with the server
 * address chosen by the caller rather than fixed. Each construction sets the endpoint, timeout and
 * User-Agent header. The overrides alter the base class's transport and envelope, and sendRequest
 * prints dumps in a finally block when debugging is on.
 */
package com.lannolix.android.ws;

import com.google.common.collect.Lists;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.wsparamlist1.ExtendedSoapSerializationEnvelope;
import com.lannolix.android.ws.wsparamlist1.WsParamList1Soap;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class SosWsParamList1Service extends WsParamList1Soap {

	public SosWsParamList1Service(String serverAddress) {
		// Keeps the same server address and uses the normal timeout from AppConstants.
		this(serverAddress, AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
	}

	public SosWsParamList1Service(String serverAddress, int timeout) {
		// serverAddress becomes the host part of the https URL (unless the service address setting
		// replaces it), so it must have no scheme or path.
		super(String.format("%1$s/%2$s", AppSettings.get_General_ServiceAddress(serverAddress), "rdss/protect/getparams/wsparamlist1.asmx"), timeout);
		// Replaces the header field after super() with a list holding only the User-Agent entry.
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
		// Keeps parsing going when a response contains elements this envelope does not know.
		envelope.avoidExceptionForUnknownProperty = true;

		return envelope;
	}

	@Override
	protected void sendRequest(String targetNamespace, ExtendedSoapSerializationEnvelope envelope, Transport httpTransport) throws Exception {
		try {
			super.sendRequest(targetNamespace, envelope, httpTransport);
		}
		catch (Exception e) {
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
