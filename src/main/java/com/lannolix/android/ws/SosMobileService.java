/*
 * Configures the SOAP client for MobileService.asmx, which shares the host key and WebApi prefix
 * with the client service but has its own path. The constructors set the endpoint, timeout and
 * User-Agent header. The overrides adjust the base class's transport and envelope and print dumps
 * around each call when debugging is on.
 */
package com.lannolix.android.ws;

import com.google.common.collect.Lists;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.mobile.ExtendedSoapSerializationEnvelope;
import com.lannolix.android.ws.mobile.MobileServiceSoap;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class SosMobileService extends MobileServiceSoap {

	public SosMobileService() {
		this(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
	}

	public SosMobileService(int timeout) {
		super(String.format("%1$s/%2$s", AppSettings.get_General_ServiceAddress("secure.service-host.example"), "WebApi/MobileService/MobileService.asmx"), timeout);
		httpHeaders = Lists.newArrayList(new HeaderProperty("User-Agent", AppSettings.getHttpUserAgent()));
	}

	@Override
	protected Transport createTransport() {
		Transport transport = super.createTransport();
		// ksoap2 records dumps only with debug on, and this keeps it off for every transport this
		// method returns.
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
			// This prints to standard error only if debug is true and each dump is non-null;
			// otherwise the call's outcome passes through untouched.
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
