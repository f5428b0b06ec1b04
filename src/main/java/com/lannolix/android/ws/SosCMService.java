/*
 * Configures the SOAP client for the central management service by subclassing its base binding.
 * The constructors fix the endpoint, timeout and User-Agent header. The overrides then adjust each
 * transport and envelope the base class creates. sendRequest wraps the base call so that dumps can
 * be printed whether the call succeeds or throws.
 */
package com.lannolix.android.ws;

import com.google.common.collect.Lists;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.cm.BasicHttpBinding_CentralManagementService;
import com.lannolix.android.ws.cm.ExtendedSoapSerializationEnvelope;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.Transport;

public class SosCMService extends BasicHttpBinding_CentralManagementService {

	public SosCMService() {
		this(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
	}

	public SosCMService(int timeout) {
		// The format joins the configured address and the service path with one slash, so address
		// A gives A/cm/CentralManagementService/CentralManagementService.svc.
		super(String.format("%1$s/%2$s", AppSettings.get_General_ServiceAddress("cm.service-host.example"), "cm/CentralManagementService/CentralManagementService.svc"), timeout);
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
		// In ksoap2 this makes response parsing skip elements the envelope has no property for,
		// instead of failing.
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
