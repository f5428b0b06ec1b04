/*
 * Client for a SOAP web service in which each public operation wraps a one-off IWcfMethod and
 * hands it, with its SOAP action, to execute. That method builds the request envelope and reads
 * the reply. execute makes a fresh transport from url and timeOut, sends through sendRequest with
 * the shared httpHeaders, and then either turns a fault into an Exception or passes the reply body
 * to the method's ProcessResult. Each operation returns its "<name>Result" property as text, or
 * null when that property is null or not a primitive value. Subclasses can override
 * createTransport, createEnvelope or sendRequest to change how calls are made.
 */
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

public class WsProcess1Soap12 {

	/**
	 * Default endpoint, replaced by either of the constructors that take a url.
	 */
	String url = "https://ev6.backupservice.example/rdss/protect/dataprocessing/wsprocess1.asmx";
	/**
	 * Timeout in milliseconds handed to HttpTransportSE; 60000 is one minute.
	 */
	int timeOut = 60000;

	/**
	 * Extra HTTP headers sent with every call; it stays null unless a caller assigns it, and is
	 * passed unchanged to Transport.call.
	 */
	public List<HeaderProperty> httpHeaders;

	public WsProcess1Soap12() {
		super();
	}

	/**
	 * Keeps the default 60000 ms timeout.
	 */
	public WsProcess1Soap12(String url) {
		this.url = url;
	}

	public WsProcess1Soap12(String url, int timeout) {
		this.url = url;
		this.timeOut = timeout;
	}

	/**
	 * execute builds a new transport on every call, so a change to url or timeOut applies from the
	 * next call on.
	 */
	protected Transport createTransport() {
		return new HttpTransportSE(this.url, timeOut);
	}

	protected ExtendedSoapSerializationEnvelope createEnvelope() {
		return new ExtendedSoapSerializationEnvelope();
	}

	protected void sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport)
			throws Exception {
		transport.call(soapAction, envelope, httpHeaders);
	}

	/**
	 * Looks for propertyName as a child of input and, if it is there and non-null, lets the
	 * envelope map it to class c. Failing that, if input itself carries that name, input is mapped
	 * whole. For example, an input named "X" with no child "X" is mapped directly. The child is
	 * cast to AttributeContainer, so a primitive child throws ClassCastException.
	 */
	Object getResult(Class c, SoapObject input, String propertyName, ExtendedSoapSerializationEnvelope envelope)
			throws Exception {
		if (input.hasProperty(propertyName)) {
			Object complex = input.getProperty(propertyName);
			if (complex == null)
				return null;
			return envelope.get((AttributeContainer) complex, c);
		} else if (input.getName().equals(propertyName)) {
			return envelope.get(input, c);
		}
		return null;
	}

	/**
	 * Sends username and then password as two string parameters in the service namespace.
	 */
	public String getenckey(final String username, final String password) throws Exception {
		return (String) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("http://tempuri.org/", "getenckey");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "username";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(username);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "password";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception {
				Object InnerObject_Return = result.getProperty("getenckeyResult");
				// The class must equal SoapPrimitive exactly; a complex object or any other type
				// gives null.
				if (InnerObject_Return != null && InnerObject_Return.getClass().equals(SoapPrimitive.class)) {
					// toString on a SoapPrimitive yields the element's text.
					return ((SoapPrimitive) result.getProperty("getenckeyResult")).toString();
				} else {
					return null;
				}
			}
		}, "http://tempuri.org/getenckey");
	}

	/**
	 * Takes no parameters, so the request element is empty.
	 */
	public String GetSessionID() throws Exception {
		return (String) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("http://tempuri.org/", "GetSessionID");

				envelope.setOutputSoapObject(rpc);

				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception {
				Object InnerObject_Return = result.getProperty("GetSessionIDResult");
				if (InnerObject_Return != null && InnerObject_Return.getClass().equals(SoapPrimitive.class)) {
					return ((SoapPrimitive) result.getProperty("GetSessionIDResult")).toString();
				} else {
					return null;
				}
			}
		}, "http://tempuri.org/GetSessionID");
	}

	public String getuniqueid() throws Exception {
		return (String) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("http://tempuri.org/", "getuniqueid");

				envelope.setOutputSoapObject(rpc);

				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception {
				Object InnerObject_Return = result.getProperty("getuniqueidResult");
				if (InnerObject_Return != null && InnerObject_Return.getClass().equals(SoapPrimitive.class)) {
					return ((SoapPrimitive) result.getProperty("getuniqueidResult")).toString();
				} else {
					return null;
				}
			}
		}, "http://tempuri.org/getuniqueid");
	}

	/**
	 * Sends one string parameter, username.
	 */
	public String GetDetails(final String username) throws Exception {
		return (String) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("http://tempuri.org/", "GetDetails");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "username";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(username);
				rpc.addProperty(propInfo);

				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception {
				Object InnerObject_Return = result.getProperty("GetDetailsResult");
				if (InnerObject_Return != null && InnerObject_Return.getClass().equals(SoapPrimitive.class)) {
					return ((SoapPrimitive) result.getProperty("GetDetailsResult")).toString();
				} else {
					return null;
				}
			}
		}, "http://tempuri.org/GetDetails");
	}

	/**
	 * Same two-parameter request shape as getenckey, under its own action and element name.
	 */
	public String getusedspace(final String username, final String password) throws Exception {
		return (String) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("http://tempuri.org/", "getusedspace");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "username";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(username);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "http://tempuri.org/";
				propInfo.name = "password";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception {
				Object InnerObject_Return = result.getProperty("getusedspaceResult");
				if (InnerObject_Return != null && InnerObject_Return.getClass().equals(SoapPrimitive.class)) {
					return ((SoapPrimitive) result.getProperty("getusedspaceResult")).toString();
				} else {
					return null;
				}
			}
		}, "http://tempuri.org/getusedspace");
	}

	/**
	 * The order matters: the envelope must be filled by sendRequest before bodyIn is read, and
	 * ProcessResult only ever sees a non-fault body.
	 */
	protected Object execute(IWcfMethod method, String soapAction) throws Exception {

		Transport transport = createTransport();
		ExtendedSoapSerializationEnvelope envelope = method.CreateSoapEnvelope();

		sendRequest(soapAction, envelope, transport);

		// parse result
		Object retObj = envelope.bodyIn;
		if (retObj instanceof org.ksoap2.SoapFault) {
			// Checked before the cast below, since a fault body is not a SoapObject.
			throw convertToException((org.ksoap2.SoapFault) retObj, envelope);
		} else {
			// Any non-fault body is cast to SoapObject; a body of another type throws
			// ClassCastException here.
			SoapObject result = (SoapObject) retObj;
			return method.ProcessResult(envelope, result);
		}
	}

	/**
	 * Keeps only the fault string as the message; the envelope is passed along so an override can
	 * read more of the reply.
	 */
	Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
		return new Exception(fault.faultstring);
	}

	/**
	 * Contract for one operation: execute calls CreateSoapEnvelope before sending and
	 * ProcessResult afterwards with the reply body.
	 */
	interface IWcfMethod {
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception;
	}
}
