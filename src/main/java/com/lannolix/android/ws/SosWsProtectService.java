/*
 * Configures the SOAP client for wsprotect.asmx under rdss/protect/protect on a server address the
 * caller chooses, with the normal timeout unless one is given. The constructors set the endpoint
 * and User-Agent header, and the overrides tweak the transport and envelope that the base class
 * builds. sendRequest delegates to the base call and afterwards prints dumps only when debug is
 * true.
 */
package com.lannolix.android.ws;

import com.google.common.collect.Lists;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.wsprotect.ExtendedSoapSerializationEnvelope;
import com.lannolix.android.ws.wsprotect.WsProtectSoap;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class SosWsProtectService extends WsProtectSoap {

	public SosWsProtectService(String serverAddress) {
		this(serverAddress, AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
	}

	public SosWsProtectService(String serverAddress, int timeout) {
		// The User-Agent value is read from AppSettings at construction time, so later changes to
		// it do not reach an existing instance.
		super(String.format("%1$s/%2$s", AppSettings.get_General_ServiceAddress(serverAddress), "rdss/protect/protect/wsprotect.asmx"), timeout);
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
		// Unknown response elements are skipped rather than causing a parse error.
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
