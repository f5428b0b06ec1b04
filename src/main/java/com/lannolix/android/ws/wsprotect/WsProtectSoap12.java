/*
 * Sends Protect and protect2 requests to a SOAP endpoint over HTTP with ksoap2 and returns their
 * typed results. Each public method passes an anonymous IWcfMethod to execute, which builds the
 * transport, obtains the envelope from the callback, sends it with the current httpHeaders and
 * checks the response body. A SoapFault body is rethrown as an Exception carrying its fault
 * string. Any other body goes back to the callback, which locates the named result element through
 * getResult. The endpoint, timeout and headers live in fields that every call reads.
 */
package com.lannolix.android.ws.wsprotect;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

public class WsProtectSoap12
{
	/**
	 * execute always calls CreateSoapEnvelope before sending and ProcessResult only afterwards,
	 * with the same envelope whose bodyIn now holds the reply.
	 */
	interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

		Object ProcessResult( ExtendedSoapSerializationEnvelope soapEnvelope, SoapObject result) throws Exception;
	}

	/**
	 * Endpoint used when the no-argument constructor is chosen; createTransport reads it each
	 * time.
	 */
	String url = "https://ws-host.example/rdss/protect/protect/wsprotect.asmx";
	/**
	 * Milliseconds given to HttpTransportSE, so the default 60000 allows sixty seconds.
	 */
	int timeOut = 60000;
  /**
   * Headers that sendRequest attaches to each request; null until a caller assigns a list.
   */
  public List<HeaderProperty> httpHeaders;

	public WsProtectSoap12()
	{
	}

	public WsProtectSoap12( String url)
	{
		this.url = url;
	}

	public WsProtectSoap12( String url, int timeOut)
	{
		this.url = url;
		this.timeOut = timeOut;
	}

	/**
	 * A transport is created for every call, so url or timeOut changes take effect on the next
	 * request.
	 */
	protected Transport createTransport()
	{
		return new HttpTransportSE( url, timeOut);
	}

	/**
	 * One envelope per call keeps each request's output object and response body separate.
	 */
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
	 * Returns the result element converted to destObj. The result is taken from the body's child
	 * named resultName when one exists, from the body itself when the body has that name, and is
	 * null otherwise.
	 */
	Object getResult( @SuppressWarnings("rawtypes") Class destObj, SoapObject source, String resultName,
    ExtendedSoapSerializationEnvelope __envelope) throws Exception
	{
		Object retObj = null;

		if ( source.hasProperty( resultName))
		{
			AttributeContainer j = (AttributeContainer) source.getProperty( resultName);
			// A result child with a null value gives null before any conversion is tried.
			if ( j == null)
        return null;

			retObj = __envelope.get( j, destObj);
		}
		else if ( source.getName().equals( resultName))
		{
			// The body is the result itself here, so the whole element is passed to the envelope's
			// get.
			retObj = __envelope.get( source, destObj);
		}

		return retObj;
	}

	public ProtectResult Protect( final ProtectRequest request) throws Exception
	{
		// The string after the callback is the SOAP action the transport sends for this operation.
		return (ProtectResult) execute( new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
			{
				String __methodName__ = "Protect";
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Maps the element name request in the service namespace to ProtectRequest so the
				// envelope knows that class when handling the element.
				__envelope.addMapping("http://www.safeoffsite.com.au/protect/", "request", new ProtectRequest().getClass());	

				// The outgoing operation element is named Protect in the service namespace; the
				// parameter below becomes its only child.
				SoapObject __soapReq = new SoapObject( "http://www.safeoffsite.com.au/protect/", __methodName__);
				__envelope.setOutputSoapObject( __soapReq);

				PropertyInfo __info__request = new PropertyInfo();
				__info__request.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__request.name = "request";
				__info__request.type = ProtectRequest.class;
				// The caller's ProtectRequest is attached as the value of the request parameter.
				__info__request.setValue( request);			
		    __soapReq.addProperty( __info__request);

				return __envelope;
			}
			
			public Object ProcessResult( ExtendedSoapSerializationEnvelope __envelope, SoapObject result) throws Exception
			{				
				// Yields null when no ProtectResult element is found.
				return (ProtectResult) getResult( ProtectResult.class, result, "ProtectResult", __envelope);
			}
		}, "http://www.safeoffsite.com.au/protect/Protect");
	}

	/**
	 * Each of the sixteen arguments becomes one child element of protect2, appended in the order
	 * written below, with no class mapping needed since all are strings, ints or longs.
	 */
	public protect2Response protect2( final String username, final String password, final String actualfile_name, final String actualfile_path, final int actualfile_size, final String encryptedfile_name, final int encryptedfile_size, final String encryptedfile_path, final String clientdate, final int isdelta, final String systemname, final int cachefilesize, final String uniquekey, final int iIsCompressed, final long lngFileSizeInBytesFromClient, final long lngBaselinePkForThisDelta) throws Exception
	{
		return (protect2Response) execute( new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
			{
				String __methodName__ = "protect2";
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The request element named protect2 is set as the envelope's output before its
				// children are added.
				SoapObject __soapReq = new SoapObject( "http://www.safeoffsite.com.au/protect/", __methodName__);
				__envelope.setOutputSoapObject( __soapReq);

				PropertyInfo __info__username = new PropertyInfo();
				__info__username.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__username.name = "username";
				__info__username.type = PropertyInfo.STRING_CLASS;
				__info__username.setValue( username);			
		    __soapReq.addProperty( __info__username);

				PropertyInfo __info__password = new PropertyInfo();
				__info__password.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__password.name = "password";
				__info__password.type = PropertyInfo.STRING_CLASS;
				__info__password.setValue( password);			
		    __soapReq.addProperty( __info__password);

				PropertyInfo __info__actualfile_name = new PropertyInfo();
				__info__actualfile_name.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__actualfile_name.name = "actualfile_name";
				__info__actualfile_name.type = PropertyInfo.STRING_CLASS;
				__info__actualfile_name.setValue( actualfile_name);			
		    __soapReq.addProperty( __info__actualfile_name);

				PropertyInfo __info__actualfile_path = new PropertyInfo();
				__info__actualfile_path.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__actualfile_path.name = "actualfile_path";
				__info__actualfile_path.type = PropertyInfo.STRING_CLASS;
				__info__actualfile_path.setValue( actualfile_path);			
		    __soapReq.addProperty( __info__actualfile_path);

				PropertyInfo __info__actualfile_size = new PropertyInfo();
				__info__actualfile_size.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__actualfile_size.name = "actualfile_size";
				// The int is autoboxed by setValue and declared with INTEGER_CLASS.
				__info__actualfile_size.type = PropertyInfo.INTEGER_CLASS;
				__info__actualfile_size.setValue( actualfile_size);			
		    __soapReq.addProperty( __info__actualfile_size);

				PropertyInfo __info__encryptedfile_name = new PropertyInfo();
				__info__encryptedfile_name.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__encryptedfile_name.name = "encryptedfile_name";
				__info__encryptedfile_name.type = PropertyInfo.STRING_CLASS;
				__info__encryptedfile_name.setValue( encryptedfile_name);			
		    __soapReq.addProperty( __info__encryptedfile_name);

				PropertyInfo __info__encryptedfile_size = new PropertyInfo();
				__info__encryptedfile_size.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__encryptedfile_size.name = "encryptedfile_size";
				__info__encryptedfile_size.type = PropertyInfo.INTEGER_CLASS;
				__info__encryptedfile_size.setValue( encryptedfile_size);			
		    __soapReq.addProperty( __info__encryptedfile_size);

				PropertyInfo __info__encryptedfile_path = new PropertyInfo();
				__info__encryptedfile_path.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__encryptedfile_path.name = "encryptedfile_path";
				__info__encryptedfile_path.type = PropertyInfo.STRING_CLASS;
				__info__encryptedfile_path.setValue( encryptedfile_path);			
		    __soapReq.addProperty( __info__encryptedfile_path);

				PropertyInfo __info__clientdate = new PropertyInfo();
				__info__clientdate.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__clientdate.name = "clientdate";
				__info__clientdate.type = PropertyInfo.STRING_CLASS;
				__info__clientdate.setValue( clientdate);			
		    __soapReq.addProperty( __info__clientdate);

				PropertyInfo __info__isdelta = new PropertyInfo();
				__info__isdelta.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__isdelta.name = "isdelta";
				__info__isdelta.type = PropertyInfo.INTEGER_CLASS;
				__info__isdelta.setValue( isdelta);			
		    __soapReq.addProperty( __info__isdelta);

				PropertyInfo __info__systemname = new PropertyInfo();
				__info__systemname.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__systemname.name = "systemname";
				__info__systemname.type = PropertyInfo.STRING_CLASS;
				__info__systemname.setValue( systemname);			
		    __soapReq.addProperty( __info__systemname);

				PropertyInfo __info__cachefilesize = new PropertyInfo();
				__info__cachefilesize.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__cachefilesize.name = "cachefilesize";
				__info__cachefilesize.type = PropertyInfo.INTEGER_CLASS;
				__info__cachefilesize.setValue( cachefilesize);			
		    __soapReq.addProperty( __info__cachefilesize);

				PropertyInfo __info__uniquekey = new PropertyInfo();
				__info__uniquekey.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__uniquekey.name = "uniquekey";
				__info__uniquekey.type = PropertyInfo.STRING_CLASS;
				__info__uniquekey.setValue( uniquekey);			
		    __soapReq.addProperty( __info__uniquekey);

				PropertyInfo __info__iIsCompressed = new PropertyInfo();
				__info__iIsCompressed.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__iIsCompressed.name = "iIsCompressed";
				__info__iIsCompressed.type = PropertyInfo.INTEGER_CLASS;
				__info__iIsCompressed.setValue( iIsCompressed);			
		    __soapReq.addProperty( __info__iIsCompressed);

				PropertyInfo __info__lngFileSizeInBytesFromClient = new PropertyInfo();
				__info__lngFileSizeInBytesFromClient.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__lngFileSizeInBytesFromClient.name = "lngFileSizeInBytesFromClient";
				// The long arguments are declared with LONG_CLASS rather than INTEGER_CLASS.
				__info__lngFileSizeInBytesFromClient.type = PropertyInfo.LONG_CLASS;
				__info__lngFileSizeInBytesFromClient.setValue( lngFileSizeInBytesFromClient);			
		    __soapReq.addProperty( __info__lngFileSizeInBytesFromClient);

				PropertyInfo __info__lngBaselinePkForThisDelta = new PropertyInfo();
				__info__lngBaselinePkForThisDelta.namespace= "http://www.safeoffsite.com.au/protect/";
				__info__lngBaselinePkForThisDelta.name = "lngBaselinePkForThisDelta";
				__info__lngBaselinePkForThisDelta.type = PropertyInfo.LONG_CLASS;
				__info__lngBaselinePkForThisDelta.setValue( lngBaselinePkForThisDelta);			
		    __soapReq.addProperty( __info__lngBaselinePkForThisDelta);

				return __envelope;
			}
			
			public Object ProcessResult( ExtendedSoapSerializationEnvelope __envelope, SoapObject result) throws Exception
			{				
				// Looks for a protect2Response child first, then for a body of that name.
				return (protect2Response) getResult( protect2Response.class, result, "protect2Response", __envelope);
			}
		}, "http://www.safeoffsite.com.au/protect/protect2");
	}

	/**
	 * Performs one request: create the transport, build the envelope, send, then read bodyIn.
	 * Errors thrown by any of these steps propagate to the caller as they are.
	 */
	protected Object execute( IWcfMethod caller, String action) throws Exception
	{
		Transport httpTransport = createTransport();		

		ExtendedSoapSerializationEnvelope soapEnvelope = caller.CreateSoapEnvelope();
		this.sendRequest( action, soapEnvelope, httpTransport);

		// bodyIn is filled by the transport call and holds either a fault or the normal response
		// body.
		Object resultSource = soapEnvelope.bodyIn;
		// Faults are thrown here, so the cast below is reached only for a non-fault body.
		if ( resultSource instanceof SoapFault)
		{
			throw convertToException( (SoapFault) resultSource, soapEnvelope);
		}

		// The callback receives the same envelope that carried the request, so getResult can
		// convert with it.
		return caller.ProcessResult( soapEnvelope, (SoapObject) resultSource);
	}

	/**
	 * Builds a plain Exception whose message is the fault's faultstring.
	 */
	Exception convertToException( SoapFault fault, ExtendedSoapSerializationEnvelope soapEnvelope)
	{
    return new Exception( fault.faultstring);
	}
}
