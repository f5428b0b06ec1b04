package com.lannolix.android.ws.wsprocess1;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

/**
 * Client for the wsprocess1 service. Each public method builds a request, sends it through
 * execute, and turns the response body into a String.
 */
public class WsProcess1Soap {

	String url = "https://ws.example/rdss/protect/dataprocessing/wsprocess1.asmx";
	/**
	 * Timeout in milliseconds, passed to HttpTransportSE; 60000 is 60 seconds.
	 */
	int timeOut = 60000;
	/**
	 * Sent with every call made through sendRequest.
	 */
	public List<HeaderProperty> httpHeaders;

	/**
	 * Instantiates a new wsprocess1 soap.
	 */
	public WsProcess1Soap() {

	}

	/**
	 * Instantiates a new wsprocess1 soap.
	 * 
	 * @param url
	 *            the url
	 */
	public WsProcess1Soap(String url) {
		this.url = url;
	}

	/**
	 * Instantiates a new wsprocess1 soap.
	 * 
	 * @param url
	 *            the url
	 * @param timeOut
	 *            the time out
	 */
	public WsProcess1Soap(String url, int timeOut) {
		this.url = url;
		this.timeOut = timeOut;
	}

	 

	/**
	 * Creates the transport.
	 * 
	 * @return the transport
	 */
	protected Transport createTransport() { 
		// A new transport is made for each call, so a changed url or timeOut applies from the next
		// call on.
		return new HttpTransportSE(url, timeOut);
	}

	/**
	 * Creates the envelope.
	 * 
	 * @return the extended soap serialization envelope
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope() {
		 
		// A new envelope is made for each call, so Id/Ref tables never carry over between calls.
		return new ExtendedSoapSerializationEnvelope();
	}

	/**
	 * Send request.
	 * 
	 * @param action
	 *            the action
	 * @param envelope
	 *            the envelope
	 * @param transport
	 *            the transport
	 * @throws Exception
	 *             the exception
	 */
	protected void sendRequest(String action, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception {
		// After the call, envelope.bodyIn holds either the response object or a SoapFault.
		transport.call(action, envelope,httpHeaders);
	}

	/**
	 * Gets the result.
	 * 
	 * @param clazz
	 *            the clazz
	 * @param soapObject
	 *            the soap object
	 * @param propertyName
	 *            the property name
	 * @param envelope
	 *            the envelope
	 * @return the result
	 * @throws Exception
	 *             the exception
	 */
	Object getResult(Class clazz, SoapObject soapObject, String propertyName, ExtendedSoapSerializationEnvelope envelope) throws Exception {
		// Looks for the named property first. If there is none, the object itself is taken as the
		// result when its own name matches. Otherwise the result is null.
		if (soapObject.hasProperty(propertyName)) {
			Object obj = soapObject.getProperty(propertyName);
			if (obj == null) {
				return null;
			}

			return envelope.get((AttributeContainer) obj,clazz);
		}
		if (soapObject.getName().equals(propertyName))
			return envelope.get(soapObject, clazz);

		return null;

	}

	 
	/**
	 * The Interface IWcfMethod.
	 */
	interface IWcfMethod
	{

		/**
		 * Creates the soap envelope.
		 * 
		 * @return the extended soap serialization envelope
		 * @throws Exception
		 *             the exception
		 */
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

		/**
		 * Process result.
		 * 
		 * @param envelope
		 *            the envelope
		 * @param _bodyIn
		 *            the incoming body
		 * @return the object
		 * @throws Exception
		 *             the exception
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject _bodyIn) throws Exception;
	};

	/**
	 * getenckey
	 * 
	 * @param username
	 *            the username
	 * @param password
	 *            the password
	 * @return The value of the method called
	 * @throws Exception
	 *             the exception
	 */
	public String getenckey(final String username,final String password) throws Exception {

		return (String) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The namespace, operation name and the action passed to execute must all match
				// the service contract.
				SoapObject request = new SoapObject("http://tempuri.org/", "getenckey");
				PropertyInfo propInfo = null;
				envelope.setOutputSoapObject(request);

				propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "username";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(username);
				request.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "password";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(password);
				request.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject _bodyIn) throws Exception {
				// Only an exact SoapPrimitive result gives a string; a nil or complex result gives
				// null. The other methods follow the same rule.
				Object obj = _bodyIn.getProperty("getenckeyResult");
				if (obj == null || !obj.getClass().equals(SoapPrimitive.class))
					return null;

				return ((SoapPrimitive) _bodyIn.getProperty("getenckeyResult")).toString();
			}

		}, "http://tempuri.org/getenckey");
	}
	/**
	 * GetSessionID
	 * 
	 * @return The value of the method called
	 * @throws Exception
	 *             the exception
	 */
	public String GetSessionID() throws Exception {

		return (String) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://tempuri.org/", "GetSessionID");
				envelope.setOutputSoapObject(request);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject _bodyIn) throws Exception {
				Object obj = _bodyIn.getProperty("GetSessionIDResult");
				if (obj == null || !obj.getClass().equals(SoapPrimitive.class))
					return null;

				return ((SoapPrimitive) _bodyIn.getProperty("GetSessionIDResult")).toString();
			}

		}, "http://tempuri.org/GetSessionID");
	}
	/**
	 * getuniqueid
	 * 
	 * @return The value of the method called
	 * @throws Exception
	 *             the exception
	 */
	public String getuniqueid() throws Exception {

		return (String) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://tempuri.org/", "getuniqueid");
				envelope.setOutputSoapObject(request);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject _bodyIn) throws Exception {
				Object obj = _bodyIn.getProperty("getuniqueidResult");
				if (obj == null || !obj.getClass().equals(SoapPrimitive.class))
					return null;

				return ((SoapPrimitive) _bodyIn.getProperty("getuniqueidResult")).toString();
			}

		}, "http://tempuri.org/getuniqueid");
	}
	/**
	 * GetDetails
	 * 
	 * @param username
	 *            the username
	 * @return The value of the method called
	 * @throws Exception
	 *             the exception
	 */
	public String GetDetails(final String username) throws Exception {

		return (String) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://tempuri.org/", "GetDetails");
				PropertyInfo propInfo = null;
				envelope.setOutputSoapObject(request);

				propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "username";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(username);
				request.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject _bodyIn) throws Exception {
				Object obj = _bodyIn.getProperty("GetDetailsResult");
				if (obj == null || !obj.getClass().equals(SoapPrimitive.class))
					return null;

				return ((SoapPrimitive) _bodyIn.getProperty("GetDetailsResult")).toString();
			}

		}, "http://tempuri.org/GetDetails");
	}
	/**
	 * getusedspace
	 * 
	 * @param username
	 *            the username
	 * @param password
	 *            the password
	 * @return The value of the method called
	 * @throws Exception
	 *             the exception
	 */
	public String getusedspace(final String username,final String password) throws Exception {

		return (String) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://tempuri.org/", "getusedspace");
				PropertyInfo propInfo = null;
				envelope.setOutputSoapObject(request);

				propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "username";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(username);
				request.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "password";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(password);
				request.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject _bodyIn) throws Exception {
				Object obj = _bodyIn.getProperty("getusedspaceResult");
				if (obj == null || !obj.getClass().equals(SoapPrimitive.class))
					return null;

				return ((SoapPrimitive) _bodyIn.getProperty("getusedspaceResult")).toString();
			}

		}, "http://tempuri.org/getusedspace");
	}

	/**
	 * Execute.
	 * 
	 * @param caller
	 *            the caller
	 * @param action
	 *            the action
	 * @return the object
	 * @throws Exception
	 *             the exception
	 */
	protected Object execute(IWcfMethod caller, String action) throws Exception {
		Transport transport = createTransport();
		ExtendedSoapSerializationEnvelope envelope = caller.CreateSoapEnvelope();
		sendRequest(action, envelope, transport);

		Object bodyIn = envelope.bodyIn;
		if (bodyIn instanceof SoapFault) {
			// A fault becomes a plain Exception carrying only faultstring; the fault detail is not
			// kept.
			throw convertToException((SoapFault) bodyIn, envelope);
		}
		
		// Any body that is not a fault is taken to be a SoapObject.
		return caller.ProcessResult(envelope, (SoapObject) bodyIn);
	}

	/**
	 * Convert to exception.
	 * 
	 * @param fault
	 *            the fault
	 * @param envelope
	 *            the envelope
	 * @return the exception
	 */
	Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
		return new Exception(fault.faultstring);
	}

}
