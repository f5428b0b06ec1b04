/*
 * Calls the service over HTTP with ksoap2: each public operation hands execute() an IWcfMethod
 * whose CreateSoapEnvelope builds the request body and whose ProcessResult decodes the reply.
 * execute() creates a fresh transport, sends with the SOAP action and httpHeaders, throws on a
 * SoapFault and otherwise passes the body to ProcessResult, which uses getResult to turn it into
 * the typed result through the envelope. url, timeOut and httpHeaders are instance state read on
 * every call.
 */
package com.lannolix.android.ws.wsparamlist1;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

public class WsParamList1Soap
{
	interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

		Object ProcessResult( ExtendedSoapSerializationEnvelope soapEnvelope, SoapObject result) throws Exception;
	}

	String url = "https://ws-host.example/rdss/protect/getparams/wsparamlist1.asmx";
	/**
	 * In milliseconds, passed to HttpTransportSE on each call.
	 */
	int timeOut = 60000;
  public List<HeaderProperty> httpHeaders;

	public WsParamList1Soap()
	{
	}

	public WsParamList1Soap( String url)
	{
		this.url = url;
	}

	public WsParamList1Soap( String url, int timeOut)
	{
		this.url = url;
		this.timeOut = timeOut;
	}

	protected Transport createTransport()
	{
		// Built anew for each execute() call, from url and timeOut as they are at that moment.
		return new HttpTransportSE( url, timeOut);
	}

	protected ExtendedSoapSerializationEnvelope createEnvelope()
	{
		return new ExtendedSoapSerializationEnvelope();
	}

	protected void sendRequest( String action, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception
	{
    // This specified httpHeaders, or "null" if there are none.
	  transport.call( action, envelope, httpHeaders);
	}

	/**
	 * Accepts two reply shapes: the result as a named child of source, or source itself when its
	 * element name equals resultName; otherwise null.
	 */
	Object getResult( @SuppressWarnings("rawtypes") Class destObj, SoapObject source, String resultName,
    ExtendedSoapSerializationEnvelope __envelope) throws Exception
	{
		Object retObj = null;

		if ( source.hasProperty( resultName))
		{
			AttributeContainer j = (AttributeContainer) source.getProperty( resultName);
			// A child that is present but null yields null rather than an empty result.
			if ( j == null)
        return null;

			retObj = __envelope.get( j, destObj);
		}
		else if ( source.getName().equals( resultName))
		{
			retObj = __envelope.get( source, destObj);
		}

		return retObj;
	}

	public GetPhysicalPathResult GetPhysicalPath( final GetPhysicalPathRequest request) throws Exception
	{
		return (GetPhysicalPathResult) execute( new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
			{
				String __methodName__ = "GetPhysicalPath";
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Maps the request element's name to its class so the envelope can serialize the
				// request object.
				__envelope.addMapping("http://tempuri.org/", "request", new GetPhysicalPathRequest().getClass());	

				SoapObject __soapReq = new SoapObject( "http://tempuri.org/", __methodName__);
				__envelope.setOutputSoapObject( __soapReq);

				PropertyInfo __info__request = new PropertyInfo();
				__info__request.namespace= "http://tempuri.org/";
				__info__request.name = "request";
				__info__request.type = GetPhysicalPathRequest.class;
				// The caller's request object is sent as given, captured through the final
				// parameter.
				__info__request.setValue( request);			
		    __soapReq.addProperty( __info__request);

				return __envelope;
			}
			
			@Override
			public Object ProcessResult( ExtendedSoapSerializationEnvelope __envelope, SoapObject result) throws Exception
			{				
				return (GetPhysicalPathResult) getResult( GetPhysicalPathResult.class, result, "GetPhysicalPathResult", __envelope);
			}
		}, "http://tempuri.org/GetPhysicalPath");
	}

	protected Object execute( IWcfMethod caller, String action) throws Exception
	{
		Transport httpTransport = createTransport();		

		ExtendedSoapSerializationEnvelope soapEnvelope = caller.CreateSoapEnvelope();
		sendRequest( action, soapEnvelope, httpTransport);

		// After the call, bodyIn holds either a SoapFault or the parsed reply body.
		Object resultSource = soapEnvelope.bodyIn;
		if ( resultSource instanceof SoapFault)
		{
			throw convertToException( (SoapFault) resultSource, soapEnvelope);
		}

		return caller.ProcessResult( soapEnvelope, (SoapObject) resultSource);
	}

	Exception convertToException( SoapFault fault, ExtendedSoapSerializationEnvelope soapEnvelope)
	{
    // Only the fault string is kept; the fault code and detail are not carried into the exception.
    return new Exception( fault.faultstring);
	}
}
