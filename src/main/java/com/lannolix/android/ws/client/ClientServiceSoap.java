/*
 * Wraps a set of SOAP operations behind typed Java methods using the ksoap2 library. Each public
 * method builds an anonymous IWcfMethod. Its CreateSoapEnvelope packs the arguments as named
 * properties of one request element, and the method then hands it to execute together with a SOAP
 * action string. execute creates a fresh transport and envelope for that one call and sends it
 * with the shared httpHeaders list. A SOAP fault becomes an Exception carrying the fault string;
 * otherwise the caller's ProcessResult pulls one named value out of the response body. Complex
 * results go through getResult and envelope deserialisation, while result codes and booleans are
 * parsed from a SoapPrimitive's text.
 */
package com.lannolix.android.ws.client;

import java.util.Date;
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
 * Instances hold only the endpoint, timeout and header settings. Each request builds its own
 * transport and envelope, so nothing from one call's envelope carries into the next. The protected
 * createTransport, createEnvelope, sendRequest and execute methods are the points a subclass can
 * override to replace the transport or envelope or to intercept the send.
 */
public class ClientServiceSoap
{
	/**
	 * Endpoint read by createTransport on every call. The one- and two-argument constructors
	 * overwrite it, and the no-argument constructor keeps this default.
	 */
	String url = "https://secure.backup-provider.example/WebApi/ClientService/ClientService.asmx";
	/**
	 * Timeout handed to HttpTransportSE, which reads it in milliseconds, so 60000 means 60 seconds
	 * per request. Only the two-argument constructor changes it.
	 */
	int timeOut = 60000;

	/**
	 * Extra HTTP headers sent with every request made through this instance. The field stays null
	 * until a caller assigns a list. Because sendRequest reads it at send time, a change made
	 * between calls applies to every later request on the same instance.
	 */
	public List<HeaderProperty> httpHeaders;

	// ctor
	public ClientServiceSoap(){}

	/// ctor with custom url
	public ClientServiceSoap(String url)
	{
		// Only the endpoint changes; timeOut keeps its 60000 default.
		this.url = url;
	}

	/// ctor with custom url and time out
	public ClientServiceSoap(String url, int timeOut)
	{
		this.url = url;
		// No range check is made here. A zero or negative value is stored as given and reaches
		// HttpTransportSE unchanged on the next call.
		this.timeOut = timeOut;
	}

	/**
	 * Called once per execute, so each request gets a new HttpTransportSE. The transport is built
	 * from the url and timeOut current at that moment, so changing those fields takes effect on
	 * the next call.
	 */
	protected Transport createTransport()
	{
		// The transport is tied to a single request and is not kept in a field.
		return new HttpTransportSE(url, timeOut);
	}

	/**
	 * Each operation registers its own type mappings on the envelope it gets from here. Several
	 * operations register the element name request for different classes, and a fresh envelope per
	 * call means a mapping added by one operation is absent when another registers its own class
	 * under the same name.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope()
	{
		return new ExtendedSoapSerializationEnvelope();
	}

	/**
	 * Sends the envelope and fills in its response, which execute reads from envelope.bodyIn right
	 * after this returns. Transport and I/O errors propagate from here to the public method's
	 * caller unchanged, and no result processing happens after such an error.
	 */
	protected void sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception
	{
		// httpHeaders is passed as it stands, including null when no list has been assigned.
		transport.call(soapAction, envelope, httpHeaders);
	}

	// Reads the named result property, or the body itself when it carries that name
	Object getResult(Class clazz, SoapObject soapObject, String name, ExtendedSoapSerializationEnvelope envelope) throws Exception
	{
		// Two lookups are tried in order. The first looks for a child property called name, as
		// when the body wraps a result element such as CreateTrialAccountResult. hasProperty is
		// checked before getProperty, so getProperty is only asked for a name that exists.
		if(soapObject.hasProperty(name))
		{
			// The child's value may be a nested object or a primitive, depending on what the reply
			// contained.
			Object obj = soapObject.getProperty(name);
			// A present but null child returns null here instead of reaching the cast below.
			if(obj==null)
			{
				return null;
			}

			// The child is cast to AttributeContainer, the common ksoap2 base of SoapObject and
			// SoapPrimitive, so both complex and simple children reach envelope.get. A value of
			// any other type fails here with ClassCastException.
			AttributeContainer container = (AttributeContainer) obj;
			// Conversion into clazz is delegated to the envelope, which turns the container's
			// contents into an instance of the requested type.
			return envelope.get(container, clazz);
		}
		else if (soapObject.getName().equals(name))
		{
			// Fallback for a reply whose body element itself carries the name. For example, name
			// AuthenticateResponse with a body element of that name and no child of that name
			// converts the whole body, not one child.
			return envelope.get(soapObject, clazz);

		}
		// With neither a matching child nor a matching body name, the result is null. Each public
		// method returns that null to its caller, so null can mean either an absent result or a
		// null result element.
		return null;
	}

	/**
	 * Sends the two credential strings and reads the result under the name AuthenticateResponse.
	 * getResult tries a child of that name first and then compares the body's own name, so either
	 * layout of the reply is accepted.
	 */
	public AuthenticateResponse Authenticate( final String userName, final String password)
	throws Exception
	{
		// The anonymous caller captures the final parameters. execute uses it twice: it builds the
		// request before sending, and it processes the reply only after a non-fault response.
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				// Obtained through createEnvelope, so a subclass override applies here and in
				// every other operation.
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Namespace and operation name of the request element. Each operation pairs this
				// name with an execute action string made of the same namespace, a slash and the
				// same operation name, so renaming one side means renaming the other.
				SoapObject rpc = new SoapObject("lannolix.com", "Authenticate");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				// Each parameter gets a fresh PropertyInfo with the namespace, element name, type
				// and value. The request writes its properties in the order they are added, so
				// this sequence fixes the element order of the outgoing request.
				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				// STRING_CLASS marks the value as a string. Nothing here checks userName or
				// password, so null or empty strings go into the property as given.
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				// The cast is unchecked at compile time and checked at run time here. If
				// envelope.get yields another type, ClassCastException is raised inside execute
				// and reaches the caller of Authenticate.
				return (AuthenticateResponse) getResult
						(AuthenticateResponse.class, soapObject, "AuthenticateResponse", envelope);
			}

		};

		// The value from ProcessResult is cast again. null passes through a cast, so an absent
		// result reaches the caller as null, not as an exception.
		return (AuthenticateResponse) execute(caller, "lannolix.com/Authenticate");
	}

	/**
	 * Sends eleven arguments as flat properties and reads a MethodResult from a child named
	 * CreateTrialAccountResult. Its lookup name ends in Result, unlike Authenticate's, which ends
	 * in Response.
	 */
	public MethodResult CreateTrialAccount( final String firstName, final String userName, final String password, final String email, final String customerTypeCode, final boolean isUltraSafe, final String secretQuestion, final String answer, final String referralCode, final String phoneNumber, final String referrerId)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "CreateTrialAccount");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				// Ten string properties and one boolean follow in parameter order, from firstName
				// to referrerId. The optional-looking referral and phone fields are sent even when
				// null.
				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "firstName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(firstName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "email";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(email);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "customerTypeCode";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(customerTypeCode);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "isUltraSafe";
				// BOOLEAN_CLASS with the primitive isUltraSafe, which autoboxes to Boolean. This
				// property therefore always carries a value, unlike the string properties around
				// it.
				propInfo.setType(PropertyInfo.BOOLEAN_CLASS);
				propInfo.setValue(isUltraSafe);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "secretQuestion";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(secretQuestion);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "answer";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(answer);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "referralCode";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(referralCode);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "phoneNumber";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(phoneNumber);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "referrerId";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(referrerId);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				// CreateTrialAccountResult is matched first against the children of the body. Only
				// if no such child exists is the body's own name compared.
				return (MethodResult) getResult
						(MethodResult.class, soapObject, "CreateTrialAccountResult", envelope);
			}

		};

		return (MethodResult) execute(caller, "lannolix.com/CreateTrialAccount");
	}

	/**
	 * Takes one complex request object instead of separate fields. Its class is registered with
	 * the envelope under the element name request, so it is sent as a structured element.
	 */
	public GetAccountInfoResult GetAccountInfo( final GetAccountInfoRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				GetAccountInfoRequest temp;
				// The throwaway instance exists only to obtain its class;
				// GetAccountInfoRequest.class gives the same Class object. The mapping is
				// registered before the property that uses it is added.
				temp = new GetAccountInfoRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountInfo");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				// Typed with the request class instead of a ksoap2 primitive constant, matching
				// the class registered just above.
				propInfo.setType(GetAccountInfoRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				// The result name GetAccountInfoResult is also the simple name of the Java type
				// requested.
				return (GetAccountInfoResult) getResult
						(GetAccountInfoResult.class, soapObject, "GetAccountInfoResult", envelope);
			}

		};

		return (GetAccountInfoResult) execute(caller, "lannolix.com/GetAccountInfo");
	}

	/**
	 * Same two-credential shape as Authenticate. The lookup name GetAccountUsedSpaceResponse again
	 * works either as a child of the body or as the body's own name.
	 */
	public GetAccountUsedSpaceResponse GetAccountUsedSpace( final String userName, final String password)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountUsedSpace");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				// userName and password are the only inputs, so the reply covers the account those
				// credentials name.
				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAccountUsedSpaceResponse) getResult
						(GetAccountUsedSpaceResponse.class, soapObject, "GetAccountUsedSpaceResponse", envelope);
			}

		};

		return (GetAccountUsedSpaceResponse) execute(caller, "lannolix.com/GetAccountUsedSpace");
	}

	/**
	 * Adds serverName after the credentials; the three properties go out in parameter order.
	 */
	public GetAccountSystemsResponse GetAccountSystems( final String userName, final String password, final String serverName)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountSystems");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				// serverName is a third plain string; an empty value is sent as given.
				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAccountSystemsResponse) getResult
						(GetAccountSystemsResponse.class, soapObject, "GetAccountSystemsResponse", envelope);
			}

		};

		return (GetAccountSystemsResponse) execute(caller, "lannolix.com/GetAccountSystems");
	}

	/**
	 * Five string properties in the order userName, password, serverName, systemName, path. None
	 * is checked for null or empty before sending.
	 */
	public GetAccountFoldersResponse GetAccountFolders( final String userName, final String password, final String serverName, final String systemName, final String path)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountFolders");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "systemName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(systemName);
				rpc.addProperty(propInfo);

				// path is passed through as text with no normalisation of separators or a trailing
				// slash.
				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "path";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(path);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAccountFoldersResponse) getResult
						(GetAccountFoldersResponse.class, soapObject, "GetAccountFoldersResponse", envelope);
			}

		};

		return (GetAccountFoldersResponse) execute(caller, "lannolix.com/GetAccountFolders");
	}

	/**
	 * Paged listing. Enum sort settings are sent as text, and startIndex and pageSize are sent as
	 * integers after the five location strings.
	 */
	public GetAccountFilesAndFoldersResponse GetAccountFilesAndFolders( final String userName, final String password, final String serverName, final String systemName, final String path, final Enums.SortField sortField, final Enums.SortDirection sortDirection, final int startIndex, final int pageSize)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountFilesAndFolders");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "systemName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(systemName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "path";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(path);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "sortField";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				// sortField is dereferenced while the envelope is built. A null sortField throws
				// NullPointerException inside execute after the transport is created but before
				// anything is sent. For an enum that does not override toString, the text sent is
				// the constant's name.
				propInfo.setValue(sortField.toString());
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "sortDirection";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				// sortDirection follows the same rule: a null value throws before sending, and its
				// toString output is the wire text.
				propInfo.setValue(sortDirection.toString());
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "startIndex";
				// startIndex and pageSize are primitives, so both always carry a value. No range
				// check is made: for example, startIndex -1 or pageSize 0 is sent unchanged.
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(startIndex);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "pageSize";
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(pageSize);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAccountFilesAndFoldersResponse) getResult
						(GetAccountFilesAndFoldersResponse.class, soapObject, "GetAccountFilesAndFoldersResponse", envelope);
			}

		};

		return (GetAccountFilesAndFoldersResponse) execute(caller, "lannolix.com/GetAccountFilesAndFolders");
	}

	/**
	 * fileID travels as an INTEGER_CLASS property after the three strings. The reply is looked up
	 * under GetFileVersionsResponse.
	 */
	public GetFileVersionsResponse GetFileVersions( final String userName, final String password, final String serverName, final int fileID)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetFileVersions");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileID";
				// The int fileID autoboxes to Integer, so zero is sent as 0, not as an absent
				// value.
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(fileID);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetFileVersionsResponse) getResult
						(GetFileVersionsResponse.class, soapObject, "GetFileVersionsResponse", envelope);
			}

		};

		return (GetFileVersionsResponse) execute(caller, "lannolix.com/GetFileVersions");
	}

	/**
	 * The widest request, with seventeen properties covering location, name and type filters, size
	 * and date ranges, sorting and paging. The boxed Long and Date parameters can be null.
	 * searchInSubfolders, startIndex and pageSize are primitives and always carry a value.
	 */
	public SearchFilesExResponse SearchFilesEx( final String userName, final String password, final String serverName, final String systemName, final String path, final boolean searchInSubfolders, final String fileName, final String fileType, final String fileExtensions, final Long fileSizeInKbFrom, final Long fileSizeInKbTo, final Date backupDateFrom, final Date backupDateTo, final Enums.SortField sortField, final Enums.SortDirection sortDirection, final int startIndex, final int pageSize)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "SearchFilesEx");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "systemName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(systemName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "path";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(path);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "searchInSubfolders";
				// searchInSubfolders is sent as a boolean property directly after path, before the
				// name and type filters.
				propInfo.setType(PropertyInfo.BOOLEAN_CLASS);
				propInfo.setValue(searchInSubfolders);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(fileName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileType";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(fileType);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileExtensions";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(fileExtensions);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileSizeInKbFrom";
				// LONG_CLASS with a boxed Long. A null bound is stored in the property as null; no
				// default such as 0 is substituted here.
				propInfo.setType(PropertyInfo.LONG_CLASS);
				propInfo.setValue(fileSizeInKbFrom);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileSizeInKbTo";
				propInfo.setType(PropertyInfo.LONG_CLASS);
				propInfo.setValue(fileSizeInKbTo);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "backupDateFrom";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(backupDateFrom);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "backupDateTo";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(backupDateTo);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "sortField";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				// As in GetAccountFilesAndFolders, a null sortField or sortDirection throws
				// NullPointerException before the request is sent.
				propInfo.setValue(sortField.toString());
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "sortDirection";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(sortDirection.toString());
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "startIndex";
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				// Paging values are written last, after every filter and sort property.
				propInfo.setValue(startIndex);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "pageSize";
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(pageSize);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (SearchFilesExResponse) getResult
						(SearchFilesExResponse.class, soapObject, "SearchFilesExResponse", envelope);
			}

		};

		return (SearchFilesExResponse) execute(caller, "lannolix.com/SearchFilesEx");
	}

	/**
	 * Three string properties go out. The shares come back as a GetAccountSharesResponse that
	 * getResult finds under that same name.
	 */
	public GetAccountSharesResponse GetAccountShares( final String userName, final String password, final String serverName)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountShares");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAccountSharesResponse) getResult
						(GetAccountSharesResponse.class, soapObject, "GetAccountSharesResponse", envelope);
			}

		};

		return (GetAccountSharesResponse) execute(caller, "lannolix.com/GetAccountShares");
	}

	/**
	 * Mixes a complex CreateShareParams with primitive IDs. The mapping for createShareParams is
	 * registered first, and the complex property sits fourth in the request, between serverName
	 * and fileID.
	 */
	public ShareFileResponse ShareFile( final String userName, final String password, final String serverName, final CreateShareParams createShareParams, final int fileID, final int fileVersionID)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				CreateShareParams temp;
				temp = new CreateShareParams();
				// Registered under the same namespace and element name that the createShareParams
				// property below uses.
				envelope.addMapping("lannolix.com", "createShareParams", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "ShareFile");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "createShareParams";
				// Typed as the mapped class, so this element is written as a nested structure
				// instead of a string.
				propInfo.setType(CreateShareParams.class);
				propInfo.setValue(createShareParams);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileID";
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(fileID);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileVersionID";
				// fileVersionID is the last property. As a primitive it always carries a value,
				// including 0.
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(fileVersionID);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (ShareFileResponse) getResult
						(ShareFileResponse.class, soapObject, "ShareFileResponse", envelope);
			}

		};

		return (ShareFileResponse) execute(caller, "lannolix.com/ShareFile");
	}

	/**
	 * Uses the same params object and mapping as ShareFile. The target is a folder given by
	 * systemName and folderPath, not file and version IDs.
	 */
	public ShareFolderResponse ShareFolder( final String userName, final String password, final String serverName, final CreateShareParams createShareParams, final String systemName, final String folderPath)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				CreateShareParams temp;
				temp = new CreateShareParams();
				// Same mapping as ShareFile. It is registered on this call's own fresh envelope,
				// so it does not depend on ShareFile having been called.
				envelope.addMapping("lannolix.com", "createShareParams", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "ShareFolder");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "createShareParams";
				propInfo.setType(CreateShareParams.class);
				propInfo.setValue(createShareParams);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "systemName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(systemName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "folderPath";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(folderPath);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (ShareFolderResponse) getResult
						(ShareFolderResponse.class, soapObject, "ShareFolderResponse", envelope);
			}

		};

		return (ShareFolderResponse) execute(caller, "lannolix.com/ShareFolder");
	}

	/**
	 * Returns a MethodResult read from the child UnshareFileResult. The share is identified only
	 * by the integer fileShareID, which follows the credentials and server.
	 */
	public MethodResult UnshareFile( final String userName, final String password, final String serverName, final int fileShareID)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "UnshareFile");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "fileShareID";
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(fileShareID);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (MethodResult) getResult
						(MethodResult.class, soapObject, "UnshareFileResult", envelope);
			}

		};

		return (MethodResult) execute(caller, "lannolix.com/UnshareFile");
	}

	/**
	 * Folder counterpart of UnshareFile, sending folderShareID and reading UnshareFolderResult.
	 */
	public MethodResult UnshareFolder( final String userName, final String password, final String serverName, final int folderShareID)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "UnshareFolder");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "serverName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(serverName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "folderShareID";
				propInfo.setType(PropertyInfo.INTEGER_CLASS);
				propInfo.setValue(folderShareID);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (MethodResult) getResult
						(MethodResult.class, soapObject, "UnshareFolderResult", envelope);
			}

		};

		return (MethodResult) execute(caller, "lannolix.com/UnshareFolder");
	}

	/**
	 * Takes userName only, with no password property. The result is an enum parsed from text, not
	 * a deserialised object.
	 */
	public Enums.ResultCode LockAccountForPhysicalMediaUpdate( final String userName)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "LockAccountForPhysicalMediaUpdate");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				return envelope;

			}

			// Primitive results skip getResult. The property is read directly from the body by its
			// exact name.
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				SoapPrimitive soapPrimitive;

				// Returns null when the result property is null or its class is anything other
				// than exactly SoapPrimitive. The class is compared with equals, so a subclass of
				// SoapPrimitive or a nested SoapObject also yields null instead of reaching the
				// cast.
				if(soapObject.getProperty("LockAccountForPhysicalMediaUpdateResult") == null || !soapObject.getProperty("LockAccountForPhysicalMediaUpdateResult").getClass().equals(SoapPrimitive.class))
				{
					return null;
				}

				// The cast cannot fail here because the exact class was compared above.
				soapPrimitive = (SoapPrimitive) soapObject.getProperty("LockAccountForPhysicalMediaUpdateResult");

				// Conversion from the primitive's text to a constant is delegated to
				// Enums.ResultCode.fromString.
				return Enums.ResultCode.fromString(soapPrimitive.toString());
			}

		};

		return (Enums.ResultCode) execute(caller, "lannolix.com/LockAccountForPhysicalMediaUpdate");
	}

	/**
	 * The current password and newPassword are sent as string properties in one request. The
	 * outcome is a MethodResult under ChangeAccountPasswordResult.
	 */
	public MethodResult ChangeAccountPassword( final String userName, final String password, final String newPassword)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "ChangeAccountPassword");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "newPassword";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(newPassword);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (MethodResult) getResult
						(MethodResult.class, soapObject, "ChangeAccountPasswordResult", envelope);
			}

		};

		return (MethodResult) execute(caller, "lannolix.com/ChangeAccountPassword");
	}

	/**
	 * Extends ChangeAccountPassword with the boolean sendEmailToCustomer as a fourth property, and
	 * reads its own result name, ChangeAccountPasswordExResult.
	 */
	public MethodResult ChangeAccountPasswordEx( final String userName, final String password, final String newPassword, final boolean sendEmailToCustomer)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "ChangeAccountPasswordEx");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "newPassword";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(newPassword);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "sendEmailToCustomer";
				propInfo.setType(PropertyInfo.BOOLEAN_CLASS);
				// The primitive flag always carries a value, so false is sent explicitly, never
				// omitted.
				propInfo.setValue(sendEmailToCustomer);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (MethodResult) getResult
						(MethodResult.class, soapObject, "ChangeAccountPasswordExResult", envelope);
			}

		};

		return (MethodResult) execute(caller, "lannolix.com/ChangeAccountPasswordEx");
	}

	/**
	 * Takes no arguments; the reply is looked up under GetAllPredefinedFiltersResponse.
	 */
	public GetAllPredefinedFiltersResponse GetAllPredefinedFilters( )
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetAllPredefinedFilters");
				// No properties are added, so the request body carries only the empty operation
				// element.
				envelope.setOutputSoapObject(rpc);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAllPredefinedFiltersResponse) getResult
						(GetAllPredefinedFiltersResponse.class, soapObject, "GetAllPredefinedFiltersResponse", envelope);
			}

		};

		return (GetAllPredefinedFiltersResponse) execute(caller, "lannolix.com/GetAllPredefinedFilters");
	}

	/**
	 * Same empty-request shape as GetAllPredefinedFilters, with its own action string and result
	 * name.
	 */
	public GetPasswordHintsResponse GetPasswordHints( )
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetPasswordHints");
				envelope.setOutputSoapObject(rpc);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetPasswordHintsResponse) getResult
						(GetPasswordHintsResponse.class, soapObject, "GetPasswordHintsResponse", envelope);
			}

		};

		return (GetPasswordHintsResponse) execute(caller, "lannolix.com/GetPasswordHints");
	}

	/**
	 * Sends the credentials plus a BackupSummary mapped under the element name backupSummary, and
	 * reads a MethodResult under SendBackupSummaryReportResult.
	 */
	public MethodResult SendBackupSummaryReport( final String userName, final String password, final BackupSummary backupSummary)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				BackupSummary temp;
				temp = new BackupSummary();
				// The mapping uses the same element name as the property added third below.
				envelope.addMapping("lannolix.com", "backupSummary", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "SendBackupSummaryReport");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "backupSummary";
				propInfo.setType(BackupSummary.class);
				propInfo.setValue(backupSummary);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (MethodResult) getResult
						(MethodResult.class, soapObject, "SendBackupSummaryReportResult", envelope);
			}

		};

		return (MethodResult) execute(caller, "lannolix.com/SendBackupSummaryReport");
	}

	/**
	 * Single-request-object pattern: one mapped request goes in, and the result is read under
	 * GetUserNotificationMessageResult.
	 */
	public GetUserNotificationMessageResult GetUserNotificationMessage( final GetUserNotificationMessageRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				GetUserNotificationMessageRequest temp;
				temp = new GetUserNotificationMessageRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "GetUserNotificationMessage");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(GetUserNotificationMessageRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetUserNotificationMessageResult) getResult
						(GetUserNotificationMessageResult.class, soapObject, "GetUserNotificationMessageResult", envelope);
			}

		};

		return (GetUserNotificationMessageResult) execute(caller, "lannolix.com/GetUserNotificationMessage");
	}

	/**
	 * Mapped request in, enum out. The reply is parsed from a SoapPrimitive with
	 * Enums.AddProductActivationResult.fromString instead of going through getResult.
	 */
	public Enums.AddProductActivationResult AddProductActivation( final AddProductActivationRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				AddProductActivationRequest temp;
				temp = new AddProductActivationRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "AddProductActivation");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(AddProductActivationRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				SoapPrimitive soapPrimitive;

				// Same exact-class guard as the other primitive results. A null from here reaches
				// the caller as a null enum, so callers must check for null before switching on
				// the value.
				if(soapObject.getProperty("AddProductActivationResult") == null || !soapObject.getProperty("AddProductActivationResult").getClass().equals(SoapPrimitive.class))
				{
					return null;
				}

				soapPrimitive = (SoapPrimitive) soapObject.getProperty("AddProductActivationResult");

				// Uses a different enum type from the ResultCode parsed by the other text-result
				// operations.
				return Enums.AddProductActivationResult.fromString(soapPrimitive.toString());
			}

		};

		return (Enums.AddProductActivationResult) execute(caller, "lannolix.com/AddProductActivation");
	}

	/**
	 * Mapped request and deserialised result, both under the operation's own names.
	 */
	public GetTrialPlanByCTCResult GetTrialPlanByCTC( final GetTrialPlanByCTCRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				GetTrialPlanByCTCRequest temp;
				temp = new GetTrialPlanByCTCRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "GetTrialPlanByCTC");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(GetTrialPlanByCTCRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetTrialPlanByCTCResult) getResult
						(GetTrialPlanByCTCResult.class, soapObject, "GetTrialPlanByCTCResult", envelope);
			}

		};

		return (GetTrialPlanByCTCResult) execute(caller, "lannolix.com/GetTrialPlanByCTC");
	}

	/**
	 * Same shape as GetTrialPlanByCTC: one mapped request, and the result is read under
	 * GetAccountLicensesResult.
	 */
	public GetAccountLicensesResult GetAccountLicenses( final GetAccountLicensesRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				GetAccountLicensesRequest temp;
				temp = new GetAccountLicensesRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountLicenses");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(GetAccountLicensesRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAccountLicensesResult) getResult
						(GetAccountLicensesResult.class, soapObject, "GetAccountLicensesResult", envelope);
			}

		};

		return (GetAccountLicensesResult) execute(caller, "lannolix.com/GetAccountLicenses");
	}

	/**
	 * Ten flat properties, including two keys and a localeCode. The only result is a ResultCode
	 * enum parsed from text.
	 */
	public Enums.ResultCode CreateAccountByPartnerLicenseKey( final String firstName, final String userName, final String password, final String email, final String licenseKey, final String partnerLicenseKey, final String localeCode, final boolean isUltraSafe, final String secretQuestion, final String answer)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "CreateAccountByPartnerLicenseKey");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "firstName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(firstName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "userName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(userName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "email";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(email);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "licenseKey";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(licenseKey);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "partnerLicenseKey";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(partnerLicenseKey);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "localeCode";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(localeCode);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "isUltraSafe";
				// isUltraSafe is a primitive, so it always carries a value, and it is sent eighth,
				// between localeCode and secretQuestion.
				propInfo.setType(PropertyInfo.BOOLEAN_CLASS);
				propInfo.setValue(isUltraSafe);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "secretQuestion";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(secretQuestion);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "answer";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(answer);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				SoapPrimitive soapPrimitive;

				// Same guard as the other text results: a missing or non-primitive result gives
				// null, not an exception.
				if(soapObject.getProperty("CreateAccountByPartnerLicenseKeyResult") == null || !soapObject.getProperty("CreateAccountByPartnerLicenseKeyResult").getClass().equals(SoapPrimitive.class))
				{
					return null;
				}

				soapPrimitive = (SoapPrimitive) soapObject.getProperty("CreateAccountByPartnerLicenseKeyResult");

				return Enums.ResultCode.fromString(soapPrimitive.toString());
			}

		};

		return (Enums.ResultCode) execute(caller, "lannolix.com/CreateAccountByPartnerLicenseKey");
	}

	/**
	 * Mapped-request counterpart of the flat-argument account creation above. It returns a
	 * deserialised CreateAccountResult found under the name CreateAccountResult.
	 */
	public CreateAccountResult CreateAccount( final CreateAccountRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				CreateAccountRequest temp;
				temp = new CreateAccountRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "CreateAccount");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(CreateAccountRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (CreateAccountResult) getResult
						(CreateAccountResult.class, soapObject, "CreateAccountResult", envelope);
			}

		};

		return (CreateAccountResult) execute(caller, "lannolix.com/CreateAccount");
	}

	/**
	 * The lookup name GetApplicationUserInfoResult differs from the Java return type
	 * GetApplicationUserResponse. getResult matches by the name string, and clazz only sets the
	 * type produced.
	 */
	public GetApplicationUserResponse GetApplicationUserInfo( final String username, final String password, final String authenticationToken)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetApplicationUserInfo");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				// The element is named username in lower case. XML names are case-sensitive, so
				// this is a different element from the userName sent by other operations.
				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "username";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(username);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "authenticationToken";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(authenticationToken);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetApplicationUserResponse) getResult
						(GetApplicationUserResponse.class, soapObject, "GetApplicationUserInfoResult", envelope);
			}

		};

		return (GetApplicationUserResponse) execute(caller, "lannolix.com/GetApplicationUserInfo");
	}

	/**
	 * Returns a Boolean built from the result text, or null when no primitive result is present.
	 * Callers therefore see three outcomes: true, false and null.
	 */
	public Boolean ValidateMonitoredUsernameByAuthToken( final String authenticationToken, final String username)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "ValidateMonitoredUsernameByAuthToken");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "authenticationToken";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(authenticationToken);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "username";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(username);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				SoapPrimitive soapPrimitive;

				if(soapObject.getProperty("ValidateMonitoredUsernameByAuthTokenResult") == null || !soapObject.getProperty("ValidateMonitoredUsernameByAuthTokenResult").getClass().equals(SoapPrimitive.class))
				{
					return null;
				}

				soapPrimitive = (SoapPrimitive) soapObject.getProperty("ValidateMonitoredUsernameByAuthTokenResult");

				// new Boolean(String) is true only when the text equals true ignoring case. For
				// example, True gives true, while 1 or yes gives false.
				return new Boolean(soapPrimitive.toString());
			}

		};

		return (Boolean) execute(caller, "lannolix.com/ValidateMonitoredUsernameByAuthToken");
	}

	/**
	 * Batch form of the check above. usernames is an ArrayOfString sent as a VECTOR_CLASS
	 * property, and the reply is deserialised into a key/value list type.
	 */
	public ArrayOfKeyValuePairOfStringBoolean ValidateMonitoredUsernamesByAuthToken( final String authenticationToken, final ArrayOfString usernames)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				ArrayOfString temp;
				temp = new ArrayOfString();
				// ArrayOfString is registered under the element name usernames, matching the
				// second property below.
				envelope.addMapping("lannolix.com", "usernames", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "ValidateMonitoredUsernamesByAuthToken");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "authenticationToken";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(authenticationToken);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "usernames";
				// VECTOR_CLASS marks the value as a list-typed property rather than a single
				// string.
				propInfo.setType(PropertyInfo.VECTOR_CLASS);
				propInfo.setValue(usernames);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				// Unlike the single-name variant, this reply goes through getResult and
				// deserialisation, not text parsing.
				return (ArrayOfKeyValuePairOfStringBoolean) getResult
						(ArrayOfKeyValuePairOfStringBoolean.class, soapObject, "ValidateMonitoredUsernamesByAuthTokenResult", envelope);
			}

		};

		return (ArrayOfKeyValuePairOfStringBoolean) execute(caller, "lannolix.com/ValidateMonitoredUsernamesByAuthToken");
	}

	/**
	 * Mapped request; the result is read under ValidateMonitoredEntitiesByAuthTokenResult as a
	 * MonitoredEntitiesValidationResponse.
	 */
	public MonitoredEntitiesValidationResponse ValidateMonitoredEntitiesByAuthToken( final MonitoredEntitiesValidationRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				MonitoredEntitiesValidationRequest temp;
				temp = new MonitoredEntitiesValidationRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "ValidateMonitoredEntitiesByAuthToken");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(MonitoredEntitiesValidationRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (MonitoredEntitiesValidationResponse) getResult
						(MonitoredEntitiesValidationResponse.class, soapObject, "ValidateMonitoredEntitiesByAuthTokenResult", envelope);
			}

		};

		return (MonitoredEntitiesValidationResponse) execute(caller, "lannolix.com/ValidateMonitoredEntitiesByAuthToken");
	}

	/**
	 * The first property is named accountName, not userName. The element sent carries exactly the
	 * name set on the PropertyInfo, so the two spellings are not interchangeable.
	 */
	public GetBackupPolicyResponse GetBackupPolicyForAccount( final String accountName, final String password, final String systemName)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "GetBackupPolicyForAccount");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "accountName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(accountName);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "systemName";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(systemName);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				// The lookup name ends in ForAccountResult, while the requested type is
				// GetBackupPolicyResponse.
				return (GetBackupPolicyResponse) getResult
						(GetBackupPolicyResponse.class, soapObject, "GetBackupPolicyForAccountResult", envelope);
			}

		};

		return (GetBackupPolicyResponse) execute(caller, "lannolix.com/GetBackupPolicyForAccount");
	}

	/**
	 * Sends username in lower case, as GetApplicationUserInfo does. The outcome is a ResultCode
	 * parsed from text.
	 */
	public Enums.ResultCode UpgradeAccountToAdmin( final String username, final String password)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject rpc = new SoapObject("lannolix.com", "UpgradeAccountToAdmin");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "username";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(username);
				rpc.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "password";
				propInfo.setType(PropertyInfo.STRING_CLASS);
				propInfo.setValue(password);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				SoapPrimitive soapPrimitive;

				// Same exact-class guard: anything but a plain SoapPrimitive result yields null.
				if(soapObject.getProperty("UpgradeAccountToAdminResult") == null || !soapObject.getProperty("UpgradeAccountToAdminResult").getClass().equals(SoapPrimitive.class))
				{
					return null;
				}

				soapPrimitive = (SoapPrimitive) soapObject.getProperty("UpgradeAccountToAdminResult");

				return Enums.ResultCode.fromString(soapPrimitive.toString());
			}

		};

		return (Enums.ResultCode) execute(caller, "lannolix.com/UpgradeAccountToAdmin");
	}

	/**
	 * Mapped request and a deserialised result of the same-named type.
	 */
	public CreateAndSendResetPasswordLinkResult CreateAndSendResetPasswordLink( final CreateAndSendResetPasswordLinkRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				CreateAndSendResetPasswordLinkRequest temp;
				temp = new CreateAndSendResetPasswordLinkRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "CreateAndSendResetPasswordLink");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(CreateAndSendResetPasswordLinkRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (CreateAndSendResetPasswordLinkResult) getResult
						(CreateAndSendResetPasswordLinkResult.class, soapObject, "CreateAndSendResetPasswordLinkResult", envelope);
			}

		};

		return (CreateAndSendResetPasswordLinkResult) execute(caller, "lannolix.com/CreateAndSendResetPasswordLink");
	}

	/**
	 * Shares its request and result types with CreateAndSendResetPasswordLink. Only the operation
	 * name, the action string and the result lookup name differ.
	 */
	public CreateAndSendResetPasswordLinkResult CreateAndSendFilelockerResetPasswordLink( final CreateAndSendResetPasswordLinkRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				CreateAndSendResetPasswordLinkRequest temp;
				temp = new CreateAndSendResetPasswordLinkRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "CreateAndSendFilelockerResetPasswordLink");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(CreateAndSendResetPasswordLinkRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				// The lookup name carries this operation's own prefix, so reusing the other
				// method's name string here would find nothing and return null.
				return (CreateAndSendResetPasswordLinkResult) getResult
						(CreateAndSendResetPasswordLinkResult.class, soapObject, "CreateAndSendFilelockerResetPasswordLinkResult", envelope);
			}

		};

		return (CreateAndSendResetPasswordLinkResult) execute(caller, "lannolix.com/CreateAndSendFilelockerResetPasswordLink");
	}

	/**
	 * Mapped ResetPasswordRequest; the ResetPasswordResult is read under the name
	 * ResetPasswordResult.
	 */
	public ResetPasswordResult ResetPassword( final ResetPasswordRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				ResetPasswordRequest temp;
				temp = new ResetPasswordRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "ResetPassword");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(ResetPasswordRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (ResetPasswordResult) getResult
						(ResetPasswordResult.class, soapObject, "ResetPasswordResult", envelope);
			}

		};

		return (ResetPasswordResult) execute(caller, "lannolix.com/ResetPassword");
	}

	/**
	 * Reuses ResetPassword's request and result types under a different operation and result name.
	 */
	public ResetPasswordResult ResetFilelockerPassword( final ResetPasswordRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				ResetPasswordRequest temp;
				temp = new ResetPasswordRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "ResetFilelockerPassword");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(ResetPasswordRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (ResetPasswordResult) getResult
						(ResetPasswordResult.class, soapObject, "ResetFilelockerPasswordResult", envelope);
			}

		};

		return (ResetPasswordResult) execute(caller, "lannolix.com/ResetFilelockerPassword");
	}

	/**
	 * The IsTokenValidRequest type is reused for this operation. The result is read under
	 * IsActivationCodeValidResult and produced as IsTokenValidResult.
	 */
	public IsTokenValidResult IsActivationCodeValid( final IsTokenValidRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				IsTokenValidRequest temp;
				temp = new IsTokenValidRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "IsActivationCodeValid");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(IsTokenValidRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (IsTokenValidResult) getResult
						(IsTokenValidResult.class, soapObject, "IsActivationCodeValidResult", envelope);
			}

		};

		return (IsTokenValidResult) execute(caller, "lannolix.com/IsActivationCodeValid");
	}

	/**
	 * Mapped request producing a MethodResult read under this operation's Result-suffixed name.
	 */
	public MethodResult CreateFilelockerFreemiumAccount( final CreateFilelockerFreemiumAccountRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				CreateFilelockerFreemiumAccountRequest temp;
				temp = new CreateFilelockerFreemiumAccountRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "CreateFilelockerFreemiumAccount");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(CreateFilelockerFreemiumAccountRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (MethodResult) getResult
						(MethodResult.class, soapObject, "CreateFilelockerFreemiumAccountResult", envelope);
			}

		};

		return (MethodResult) execute(caller, "lannolix.com/CreateFilelockerFreemiumAccount");
	}

	/**
	 * Mapped request and a deserialised result, both named after the operation.
	 */
	public GetAccountPasswordAsAdminResult GetAccountPasswordAsAdmin( final GetAccountPasswordAsAdminRequest request)
	throws Exception
	{
		IWcfMethod caller = new IWcfMethod()
		{

			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				GetAccountPasswordAsAdminRequest temp;
				temp = new GetAccountPasswordAsAdminRequest();
				envelope.addMapping("lannolix.com", "request", temp.getClass());

				SoapObject rpc = new SoapObject("lannolix.com", "GetAccountPasswordAsAdmin");
				envelope.setOutputSoapObject(rpc);

				PropertyInfo propInfo;

				propInfo = new PropertyInfo();
				propInfo.namespace = "lannolix.com";
				propInfo.name = "request";
				propInfo.setType(GetAccountPasswordAsAdminRequest.class);
				propInfo.setValue(request);
				rpc.addProperty(propInfo);

				return envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception
			{
				return (GetAccountPasswordAsAdminResult) getResult
						(GetAccountPasswordAsAdminResult.class, soapObject, "GetAccountPasswordAsAdminResult", envelope);
			}

		};

		return (GetAccountPasswordAsAdminResult) execute(caller, "lannolix.com/GetAccountPasswordAsAdmin");
	}

	/**
	 * Shared path for every public operation: one transport, one envelope and one send, then
	 * either an exception or the caller's result.
	 */
	protected Object execute(IWcfMethod caller, String soapAction)
			throws Exception
	{
		// The transport comes first. If CreateSoapEnvelope then throws, for example on a null enum
		// argument, nothing is sent.
		Transport transport = createTransport();
		ExtendedSoapSerializationEnvelope envelope = caller.CreateSoapEnvelope();
		// Runs synchronously until the reply is read or the transport gives up after timeOut. A
		// transport failure propagates from here, and ProcessResult is not run.
		sendRequest(soapAction, envelope, transport);
		// bodyIn is filled by the send and holds either the reply body or a SoapFault.
		Object body = envelope.bodyIn;
		// The fault is checked before the cast below. A SoapFault is not a SoapObject and would
		// otherwise fail that cast.
		if (body instanceof SoapFault)
		{
			// The built exception is thrown here, so a fault never reaches ProcessResult.
			throw convertToException((SoapFault) body, envelope);
		}
		// A body that is not a fault is cast to SoapObject and passed with the envelope, which
		// getResult needs for deserialisation.
		return caller.ProcessResult(envelope, (SoapObject) body);
	}

	/**
	 * Only faultstring becomes the message. The fault code, actor and detail are not copied into
	 * the Exception, and the exception is returned for execute to throw.
	 */
	Exception convertToException(SoapFault soapFault,
			ExtendedSoapSerializationEnvelope envelope)
	{
		return new Exception(soapFault.faultstring);
	}

	/**
	 * Callback pair that each public operation implements anonymously. execute calls
	 * CreateSoapEnvelope before sending and ProcessResult only after a non-fault reply, and passes
	 * the same envelope to both stages.
	 */
	interface IWcfMethod
	{
		/**
		 * Builds a new envelope per call, with the request element set and any needed type
		 * mappings registered.
		 */
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				throws Exception;

		/**
		 * Receives the reply body and returns the typed result, or null when it is absent.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
				SoapObject result) throws Exception;
	}
}
