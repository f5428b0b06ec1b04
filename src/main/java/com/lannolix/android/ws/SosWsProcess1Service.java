/*
 * Configures the SOAP client for wsprocess1.asmx under rdss/protect/dataprocessing. The caller
 * passes the server address to the settings lookup that builds the endpoint. The constructor, the
 * transport and envelope overrides and the wrapped sendRequest follow the same steps as the
 * sibling services.
 */
package com.lannolix.android.ws;

import com.google.common.collect.Lists;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.wsprocess1.ExtendedSoapSerializationEnvelope;
import com.lannolix.android.ws.wsprocess1.WsProcess1Soap;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class SosWsProcess1Service extends WsProcess1Soap {

	public SosWsProcess1Service(String serverAddress) {
		this(serverAddress, AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
	}

	public SosWsProcess1Service(String serverAddress, int timeout) {
		// The address and path are joined with one slash, so address A gives
		// A/rdss/protect/dataprocessing/wsprocess1.asmx.
		super(String.format("%1$s/%2$s", AppSettings.get_General_ServiceAddress(serverAddress), "rdss/protect/dataprocessing/wsprocess1.asmx"), timeout);
		httpHeaders = Lists.newArrayList(new HeaderProperty("User-Agent", AppSettings.getHttpUserAgent()));
	}

	@Override
	protected Transport createTransport() {
		Transport transport = super.createTransport();
		// ksoap2 fills the dumps only when debug is on, so this silences the printing in
		// sendRequest.
		transport.debug = false;

		return transport;
	}

	@Override
	protected ExtendedSoapSerializationEnvelope createEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = super.createEnvelope();
		envelope.avoidExceptionForUnknownProperty = true;

		return envelope;
	}

	@Override
	protected void sendRequest(String targetNamespace, ExtendedSoapSerializationEnvelope envelope, Transport httpTransport) throws Exception {
		try {
			super.sendRequest(targetNamespace, envelope, httpTransport);
		}
		catch (Exception e) {
			// The exception propagates unchanged after the finally block has run.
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
