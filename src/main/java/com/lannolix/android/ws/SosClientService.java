/*
 * Configures the SOAP client for the ClientService endpoint on the same pattern as the other
 * service classes here. The constructor sets the URL, timeout and User-Agent header, the overrides
 * tune the transport and envelope, and sendRequest defers to the base call.
 */
package com.lannolix.android.ws;

import com.google.common.collect.Lists;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.client.ClientServiceSoap;
import com.lannolix.android.ws.client.ExtendedSoapSerializationEnvelope;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class SosClientService extends ClientServiceSoap {

	public SosClientService() {
		this(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
	}

	public SosClientService(int timeout) {
		super(String.format("%1$s/%2$s", AppSettings.get_General_ServiceAddress("secure.service-host.example"), "WebApi/ClientService/ClientService.asmx"), timeout);
		// This is set after super() returns, so once construction ends the list holds only the
		// User-Agent header.
		httpHeaders = Lists.newArrayList(new HeaderProperty("User-Agent", AppSettings.getHttpUserAgent()));
	}

	@Override
	protected Transport createTransport() {
		Transport transport = super.createTransport();
		// With debug false, ksoap2 keeps no request or response dumps, so the printing in
		// sendRequest stays idle for transports built here.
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
