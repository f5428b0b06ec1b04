/*
 * Client for a SOAP web service built on ksoap2: each service method sends one named operation and
 * turns the reply into a typed object, an enum or a Boolean. Every operation creates an anonymous
 * IWcfMethod and passes it to execute together with the SOAPAction string. The IWcfMethod's
 * CreateSoapEnvelope builds the request body, and its ProcessResult reads the reply. execute
 * creates a fresh transport, builds the envelope, sends it with the shared httpHeaders, turns a
 * SOAP fault into an Exception, and otherwise passes the reply body to ProcessResult. Most
 * ProcessResult implementations call getResult, which finds the result element by name and has the
 * envelope convert it into the requested class. The endpoint url, the timeout and the header list
 * are the only state shared between calls; each request builds its own transport and envelope.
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
 * Every operation reaches the network only through the protected members createTransport,
 * createEnvelope, sendRequest and execute, so a subclass that overrides them changes how all
 * operations are built and sent.
 */
public class ClientServiceSoap12
{
	/**
	 * Two-step contract for one operation. execute calls CreateSoapEnvelope before sending and
	 * calls ProcessResult only after a reply that is not a fault. Both steps get the same envelope
	 * object, so any type mappings added while building the request are still registered on it
	 * while the reply is read.
	 */
	interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		/**
		 * result is the reply body already cast to SoapObject. The Object returned here is cast by
		 * the calling public method to its declared return type, so returning an object of another
		 * type ends in a ClassCastException there.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception;
	}

	/**
	 * Extra HTTP headers that sendRequest passes with every request. The field stays null until a
	 * caller assigns a list, and the same list object is sent on every later call through this
	 * instance.
	 */
	public List<HeaderProperty> httpHeaders;

	/**
	 * Endpoint address that createTransport reads on each call. The no-argument constructor keeps
	 * this default; the other two constructors replace it.
	 */
	String url = "https://secure.backup-service.example/WebApi/ClientService/ClientService.asmx";
	/**
	 * Timeout handed to HttpTransportSE in milliseconds, so the default of 60000 allows 60 seconds
	 * per request.
	 */
	int timeOut = 60000;

	/**
	 * Keeps the default endpoint and the 60000 ms timeout.
	 */
	public ClientServiceSoap12()
	{
	}

	/**
	 * Targets another endpoint and keeps the default 60000 ms timeout.
	 */
	public ClientServiceSoap12(String url)
	{
		this.url = url;
	}

	/**
	 * Sets both endpoint and timeout. timeOut is in milliseconds, so for example 30000 gives each
	 * request 30 seconds.
	 */
	public ClientServiceSoap12(String url, int timeOut)
	{
		this.url = url;
		this.timeOut = timeOut;
	}

	/**
	 * Called once per execute, so each request gets a new HttpTransportSE built from the current
	 * url and timeOut. Changing those fields affects only calls made afterwards.
	 */
	protected Transport createTransport()
	{
		return new HttpTransportSE(this.url, this.timeOut);
	}

	/**
	 * Factory called at the start of every CreateSoapEnvelope implementation, so overriding it
	 * replaces the envelope for all operations at once.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope()
	{
		return new ExtendedSoapSerializationEnvelope();
	}

	/**
	 * Blocks until the reply arrives. ksoap2 stores the parsed reply on the envelope's bodyIn
	 * instead of returning it, which is why execute reads bodyIn after this call.
	 */
	protected void sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception
	{
		transport.call(soapAction, envelope, this.httpHeaders);
	}

  	/**
  	 * Finds the result element in the reply and converts it into instanceClass through the
  	 * envelope. It first looks for a child property called name: a null value gives null, and any
  	 * other value is converted by envelope.get. If there is no such child but the reply root
  	 * itself has that name, the whole root is converted instead; this covers a reply whose body
  	 * element is itself named, say, AuthenticateResponse. When neither matches, the method returns
  	 * null and throws no exception.
  	 */
  	Object getResult(Class instanceClass, SoapObject rootSoapObject, String name, ExtendedSoapSerializationEnvelope envelope) throws Exception
	{
		// The child check comes first, so a child element with the wanted name wins over a root
		// element with the same name.
		if (rootSoapObject.hasProperty(name))
		{
			Object obj = rootSoapObject.getProperty(name);
			// An element that is present but has a null value is reported as null, the same result
			// as when no element matches.
			if(obj==null) {
				return null;
			}

			// The value must be a ksoap2 AttributeContainer, such as a SoapObject; a value of any
			// other type throws ClassCastException at this cast.
			return envelope.get((AttributeContainer)obj,instanceClass);
		}
		else if (rootSoapObject.getName().equals(name))
			return envelope.get(rootSoapObject, instanceClass);
		else
			return null;
	}
    /**
     * Sends userName and password. The converted reply is looked up under the name
     * AuthenticateResponse, as a child or as the reply root.
     */
    public AuthenticateResponse Authenticate(final String userName, final String password) throws Exception
 	{
 		return (AuthenticateResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				// The root's namespace and name form the operation element of the request body and
 				// must match the service operation. Every parameter below repeats the same
 				// namespace.
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "Authenticate");
 				// setOutputSoapObject makes this root the outgoing body. Properties added after
 				// this call still go out because the envelope holds the same object.
 				envelope.setOutputSoapObject(rootSoapObject);

				// Each parameter is a PropertyInfo that carries a namespace, an element name, a
				// declared type and a value. The element name is written into the request as is,
				// so renaming it changes what the service receives.
				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				// The cast lets a null from getResult through, so the caller gets null when the
 				// element is missing.
 				return (AuthenticateResponse)getResult(AuthenticateResponse.class, result, "AuthenticateResponse", envelope);
 			}
 		}, "lannolix.com/Authenticate");
 	}
    /**
     * Adds eleven parameters in argument order; all are strings except isUltraSafe. The order of
     * the addProperty calls sets the order of the elements in the request body, so reordering them
     * changes the request.
     */
    public MethodResult CreateTrialAccount(final String firstName, final String userName, final String password, final String email, final String customerTypeCode, final boolean isUltraSafe, final String secretQuestion, final String answer, final String referralCode, final String phoneNumber, final String referrerId) throws Exception
 	{
 		return (MethodResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "CreateTrialAccount");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="firstName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(firstName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="userName";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(userName);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="password";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(password);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="email";
				myPI4.type=PropertyInfo.STRING_CLASS;
				myPI4.setValue(email);
				rootSoapObject.addProperty(myPI4);
				PropertyInfo myPI5=new PropertyInfo();
				myPI5.namespace="lannolix.com";
				myPI5.name="customerTypeCode";
				myPI5.type=PropertyInfo.STRING_CLASS;
				myPI5.setValue(customerTypeCode);
				rootSoapObject.addProperty(myPI5);
				PropertyInfo myPI6=new PropertyInfo();
				myPI6.namespace="lannolix.com";
				myPI6.name="isUltraSafe";
				// isUltraSafe is declared as BOOLEAN_CLASS and its value is an autoboxed
				// primitive, so it can never be null here.
				myPI6.type=PropertyInfo.BOOLEAN_CLASS;
				myPI6.setValue(isUltraSafe);
				rootSoapObject.addProperty(myPI6);
				PropertyInfo myPI7=new PropertyInfo();
				myPI7.namespace="lannolix.com";
				myPI7.name="secretQuestion";
				myPI7.type=PropertyInfo.STRING_CLASS;
				myPI7.setValue(secretQuestion);
				rootSoapObject.addProperty(myPI7);
				PropertyInfo myPI8=new PropertyInfo();
				myPI8.namespace="lannolix.com";
				myPI8.name="answer";
				myPI8.type=PropertyInfo.STRING_CLASS;
				myPI8.setValue(answer);
				rootSoapObject.addProperty(myPI8);
				PropertyInfo myPI9=new PropertyInfo();
				myPI9.namespace="lannolix.com";
				myPI9.name="referralCode";
				myPI9.type=PropertyInfo.STRING_CLASS;
				myPI9.setValue(referralCode);
				rootSoapObject.addProperty(myPI9);
				PropertyInfo myPI10=new PropertyInfo();
				myPI10.namespace="lannolix.com";
				myPI10.name="phoneNumber";
				myPI10.type=PropertyInfo.STRING_CLASS;
				myPI10.setValue(phoneNumber);
				rootSoapObject.addProperty(myPI10);
				PropertyInfo myPI11=new PropertyInfo();
				myPI11.namespace="lannolix.com";
				myPI11.name="referrerId";
				myPI11.type=PropertyInfo.STRING_CLASS;
				myPI11.setValue(referrerId);
				rootSoapObject.addProperty(myPI11);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				// This lookup name ends in Result, while Authenticate's ends in Response.
 				// getResult treats both the same way, trying a child element first and then the
 				// root.
 				return (MethodResult)getResult(MethodResult.class, result, "CreateTrialAccountResult", envelope);
 			}
 		}, "lannolix.com/CreateTrialAccount");
 	}
    /**
     * Sends one complex request object instead of separate scalar parameters, and converts the
     * reply into GetAccountInfoResult.
     */
    public GetAccountInfoResult GetAccountInfo(final GetAccountInfoRequest request) throws Exception
 	{
 		return (GetAccountInfoResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Links the element name request in the service namespace to GetAccountInfoRequest
				// on this envelope only. The throwaway instance just supplies its class, so the
				// class needs a public no-argument constructor.
				envelope.addMapping("lannolix.com","request",new GetAccountInfoRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountInfo");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				// The declared type is the request class itself rather than one of PropertyInfo's
				// constants, which matches the mapping added above.
				requestProp.type=GetAccountInfoRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountInfoResult)getResult(GetAccountInfoResult.class, result, "GetAccountInfoResult", envelope);
 			}
 		}, "lannolix.com/GetAccountInfo");
 	}
    /**
     * Sends the same userName and password pair as Authenticate and reads the reply under
     * GetAccountUsedSpaceResponse.
     */
    public GetAccountUsedSpaceResponse GetAccountUsedSpace(final String userName, final String password) throws Exception
 	{
 		return (GetAccountUsedSpaceResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountUsedSpace");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountUsedSpaceResponse)getResult(GetAccountUsedSpaceResponse.class, result, "GetAccountUsedSpaceResponse", envelope);
 			}
 		}, "lannolix.com/GetAccountUsedSpace");
 	}
    /**
     * serverName follows the two credentials as the third string parameter. The result is read
     * under GetAccountSystemsResponse.
     */
    public GetAccountSystemsResponse GetAccountSystems(final String userName, final String password, final String serverName) throws Exception
 	{
 		return (GetAccountSystemsResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountSystems");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountSystemsResponse)getResult(GetAccountSystemsResponse.class, result, "GetAccountSystemsResponse", envelope);
 			}
 		}, "lannolix.com/GetAccountSystems");
 	}
    /**
     * Sends five string parameters: credentials, then serverName, systemName and path. A null
     * argument is still added as a property, and how it is written is left to the envelope's
     * serializer.
     */
    public GetAccountFoldersResponse GetAccountFolders(final String userName, final String password, final String serverName, final String systemName, final String path) throws Exception
 	{
 		return (GetAccountFoldersResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountFolders");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="systemName";
				myPI4.type=PropertyInfo.STRING_CLASS;
				myPI4.setValue(systemName);
				rootSoapObject.addProperty(myPI4);
				PropertyInfo myPI5=new PropertyInfo();
				myPI5.namespace="lannolix.com";
				myPI5.name="path";
				myPI5.type=PropertyInfo.STRING_CLASS;
				myPI5.setValue(path);
				rootSoapObject.addProperty(myPI5);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountFoldersResponse)getResult(GetAccountFoldersResponse.class, result, "GetAccountFoldersResponse", envelope);
 			}
 		}, "lannolix.com/GetAccountFolders");
 	}
    /**
     * Requests a paged listing. startIndex and pageSize are sent as integers, and the two sort
     * options are sent as the text of their enum values.
     */
    public GetAccountFilesAndFoldersResponse GetAccountFilesAndFolders(final String userName, final String password, final String serverName, final String systemName, final String path, final Enums.SortField sortField, final Enums.SortDirection sortDirection, final int startIndex, final int pageSize) throws Exception
 	{
 		return (GetAccountFilesAndFoldersResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountFilesAndFolders");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="systemName";
				myPI4.type=PropertyInfo.STRING_CLASS;
				myPI4.setValue(systemName);
				rootSoapObject.addProperty(myPI4);
				PropertyInfo myPI5=new PropertyInfo();
				myPI5.namespace="lannolix.com";
				myPI5.name="path";
				myPI5.type=PropertyInfo.STRING_CLASS;
				myPI5.setValue(path);
				rootSoapObject.addProperty(myPI5);
				PropertyInfo myPI6=new PropertyInfo();
				myPI6.namespace="lannolix.com";
				myPI6.name="sortField";
				myPI6.type=PropertyInfo.STRING_CLASS;
				// Enum values are sent as their toString text. A null sortField or sortDirection
				// throws NullPointerException while the envelope is being built, before any
				// request is sent.
				myPI6.setValue(sortField.toString());
				rootSoapObject.addProperty(myPI6);
				PropertyInfo myPI7=new PropertyInfo();
				myPI7.namespace="lannolix.com";
				myPI7.name="sortDirection";
				myPI7.type=PropertyInfo.STRING_CLASS;
				myPI7.setValue(sortDirection.toString());
				rootSoapObject.addProperty(myPI7);
				PropertyInfo myPI8=new PropertyInfo();
				myPI8.namespace="lannolix.com";
				myPI8.name="startIndex";
				// startIndex and pageSize are declared as INTEGER_CLASS and autoboxed from
				// primitives, so neither can be null. For example, arguments 40 and 20 produce the
				// elements startIndex 40 and pageSize 20.
				myPI8.type=PropertyInfo.INTEGER_CLASS;
				myPI8.setValue(startIndex);
				rootSoapObject.addProperty(myPI8);
				PropertyInfo myPI9=new PropertyInfo();
				myPI9.namespace="lannolix.com";
				myPI9.name="pageSize";
				myPI9.type=PropertyInfo.INTEGER_CLASS;
				myPI9.setValue(pageSize);
				rootSoapObject.addProperty(myPI9);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountFilesAndFoldersResponse)getResult(GetAccountFilesAndFoldersResponse.class, result, "GetAccountFilesAndFoldersResponse", envelope);
 			}
 		}, "lannolix.com/GetAccountFilesAndFolders");
 	}
    /**
     * Sends fileID as an integer after the three credential and server strings. The result is read
     * under GetFileVersionsResponse.
     */
    public GetFileVersionsResponse GetFileVersions(final String userName, final String password, final String serverName, final int fileID) throws Exception
 	{
 		return (GetFileVersionsResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetFileVersions");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="fileID";
				myPI4.type=PropertyInfo.INTEGER_CLASS;
				myPI4.setValue(fileID);
				rootSoapObject.addProperty(myPI4);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetFileVersionsResponse)getResult(GetFileVersionsResponse.class, result, "GetFileVersionsResponse", envelope);
 			}
 		}, "lannolix.com/GetFileVersions");
 	}
    /**
     * The largest request here, with seventeen parameters in a fixed order. It combines strings, a
     * boolean, boxed Long size bounds that may be null, Date bounds passed as objects, enum text
     * and two paging integers.
     */
    public SearchFilesExResponse SearchFilesEx(final String userName, final String password, final String serverName, final String systemName, final String path, final boolean searchInSubfolders, final String fileName, final String fileType, final String fileExtensions, final Long fileSizeInKbFrom, final Long fileSizeInKbTo, final Date backupDateFrom, final Date backupDateTo, final Enums.SortField sortField, final Enums.SortDirection sortDirection, final int startIndex, final int pageSize) throws Exception
 	{
 		return (SearchFilesExResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "SearchFilesEx");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="systemName";
				myPI4.type=PropertyInfo.STRING_CLASS;
				myPI4.setValue(systemName);
				rootSoapObject.addProperty(myPI4);
				PropertyInfo myPI5=new PropertyInfo();
				myPI5.namespace="lannolix.com";
				myPI5.name="path";
				myPI5.type=PropertyInfo.STRING_CLASS;
				myPI5.setValue(path);
				rootSoapObject.addProperty(myPI5);
				PropertyInfo myPI6=new PropertyInfo();
				myPI6.namespace="lannolix.com";
				myPI6.name="searchInSubfolders";
				myPI6.type=PropertyInfo.BOOLEAN_CLASS;
				// searchInSubfolders is autoboxed from a primitive, so it is always sent as true
				// or false.
				myPI6.setValue(searchInSubfolders);
				rootSoapObject.addProperty(myPI6);
				PropertyInfo myPI7=new PropertyInfo();
				myPI7.namespace="lannolix.com";
				myPI7.name="fileName";
				myPI7.type=PropertyInfo.STRING_CLASS;
				myPI7.setValue(fileName);
				rootSoapObject.addProperty(myPI7);
				PropertyInfo myPI8=new PropertyInfo();
				myPI8.namespace="lannolix.com";
				myPI8.name="fileType";
				myPI8.type=PropertyInfo.STRING_CLASS;
				myPI8.setValue(fileType);
				rootSoapObject.addProperty(myPI8);
				PropertyInfo myPI9=new PropertyInfo();
				myPI9.namespace="lannolix.com";
				myPI9.name="fileExtensions";
				myPI9.type=PropertyInfo.STRING_CLASS;
				myPI9.setValue(fileExtensions);
				rootSoapObject.addProperty(myPI9);
				PropertyInfo myPI10=new PropertyInfo();
				myPI10.namespace="lannolix.com";
				myPI10.name="fileSizeInKbFrom";
				myPI10.type=PropertyInfo.LONG_CLASS;
				// The size bounds are boxed Long values, so null arguments are accepted here,
				// unlike the int and boolean parameters.
				myPI10.setValue(fileSizeInKbFrom);
				rootSoapObject.addProperty(myPI10);
				PropertyInfo myPI11=new PropertyInfo();
				myPI11.namespace="lannolix.com";
				myPI11.name="fileSizeInKbTo";
				myPI11.type=PropertyInfo.LONG_CLASS;
				myPI11.setValue(fileSizeInKbTo);
				rootSoapObject.addProperty(myPI11);
				PropertyInfo myPI12=new PropertyInfo();
				myPI12.namespace="lannolix.com";
				myPI12.name="backupDateFrom";
				myPI12.type=PropertyInfo.STRING_CLASS;
				// The Date object itself is set as the value while the declared type is the string
				// class. How the Date is written is left to the envelope's serializer.
				myPI12.setValue(backupDateFrom);
				rootSoapObject.addProperty(myPI12);
				PropertyInfo myPI13=new PropertyInfo();
				myPI13.namespace="lannolix.com";
				myPI13.name="backupDateTo";
				myPI13.type=PropertyInfo.STRING_CLASS;
				myPI13.setValue(backupDateTo);
				rootSoapObject.addProperty(myPI13);
				PropertyInfo myPI14=new PropertyInfo();
				myPI14.namespace="lannolix.com";
				myPI14.name="sortField";
				myPI14.type=PropertyInfo.STRING_CLASS;
				// Converts the sort options to text and handles null the same way as
				// GetAccountFilesAndFolders: a null enum throws before the request is sent.
				myPI14.setValue(sortField.toString());
				rootSoapObject.addProperty(myPI14);
				PropertyInfo myPI15=new PropertyInfo();
				myPI15.namespace="lannolix.com";
				myPI15.name="sortDirection";
				myPI15.type=PropertyInfo.STRING_CLASS;
				myPI15.setValue(sortDirection.toString());
				rootSoapObject.addProperty(myPI15);
				PropertyInfo myPI16=new PropertyInfo();
				myPI16.namespace="lannolix.com";
				myPI16.name="startIndex";
				myPI16.type=PropertyInfo.INTEGER_CLASS;
				// The paging integers come last, after the sort options, so the request keeps the
				// same element order as the service's parameter list.
				myPI16.setValue(startIndex);
				rootSoapObject.addProperty(myPI16);
				PropertyInfo myPI17=new PropertyInfo();
				myPI17.namespace="lannolix.com";
				myPI17.name="pageSize";
				myPI17.type=PropertyInfo.INTEGER_CLASS;
				myPI17.setValue(pageSize);
				rootSoapObject.addProperty(myPI17);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (SearchFilesExResponse)getResult(SearchFilesExResponse.class, result, "SearchFilesExResponse", envelope);
 			}
 		}, "lannolix.com/SearchFilesEx");
 	}
    /**
     * Uses the same three-string pattern as GetAccountSystems and reads the result under
     * GetAccountSharesResponse.
     */
    public GetAccountSharesResponse GetAccountShares(final String userName, final String password, final String serverName) throws Exception
 	{
 		return (GetAccountSharesResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountShares");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountSharesResponse)getResult(GetAccountSharesResponse.class, result, "GetAccountSharesResponse", envelope);
 			}
 		}, "lannolix.com/GetAccountShares");
 	}
    /**
     * Mixes scalar strings with a complex CreateShareParams value; fileID and fileVersionID follow
     * it as integers.
     */
    public ShareFileResponse ShareFile(final String userName, final String password, final String serverName, final CreateShareParams createShareParams, final int fileID, final int fileVersionID) throws Exception
 	{
 		return (ShareFileResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				// The mapping for createShareParams is registered on this call's envelope only.
 				// Each call builds a new envelope, so the mapping has to be added again every
 				// time.
 				envelope.addMapping("lannolix.com","createShareParams",new CreateShareParams().getClass());
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ShareFile");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="createShareParams";
				// The declared type is the CreateShareParams class, matching the element name
				// mapped above.
				myPI4.type=CreateShareParams.class;
				myPI4.setValue(createShareParams);
				rootSoapObject.addProperty(myPI4);
				PropertyInfo myPI5=new PropertyInfo();
				myPI5.namespace="lannolix.com";
				myPI5.name="fileID";
				myPI5.type=PropertyInfo.INTEGER_CLASS;
				myPI5.setValue(fileID);
				rootSoapObject.addProperty(myPI5);
				PropertyInfo myPI6=new PropertyInfo();
				myPI6.namespace="lannolix.com";
				myPI6.name="fileVersionID";
				myPI6.type=PropertyInfo.INTEGER_CLASS;
				myPI6.setValue(fileVersionID);
				rootSoapObject.addProperty(myPI6);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (ShareFileResponse)getResult(ShareFileResponse.class, result, "ShareFileResponse", envelope);
 			}
 		}, "lannolix.com/ShareFile");
 	}
    /**
     * Uses the same createShareParams mapping as ShareFile, but names the target with the
     * systemName and folderPath strings instead of integer IDs.
     */
    public ShareFolderResponse ShareFolder(final String userName, final String password, final String serverName, final CreateShareParams createShareParams, final String systemName, final String folderPath) throws Exception
 	{
 		return (ShareFolderResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				envelope.addMapping("lannolix.com","createShareParams",new CreateShareParams().getClass());
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ShareFolder");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="createShareParams";
				myPI4.type=CreateShareParams.class;
				myPI4.setValue(createShareParams);
				rootSoapObject.addProperty(myPI4);
				PropertyInfo myPI5=new PropertyInfo();
				myPI5.namespace="lannolix.com";
				myPI5.name="systemName";
				myPI5.type=PropertyInfo.STRING_CLASS;
				myPI5.setValue(systemName);
				rootSoapObject.addProperty(myPI5);
				PropertyInfo myPI6=new PropertyInfo();
				myPI6.namespace="lannolix.com";
				myPI6.name="folderPath";
				myPI6.type=PropertyInfo.STRING_CLASS;
				myPI6.setValue(folderPath);
				rootSoapObject.addProperty(myPI6);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (ShareFolderResponse)getResult(ShareFolderResponse.class, result, "ShareFolderResponse", envelope);
 			}
 		}, "lannolix.com/ShareFolder");
 	}
    /**
     * Sends fileShareID as an integer after the three strings, and converts the reply into
     * MethodResult under UnshareFileResult.
     */
    public MethodResult UnshareFile(final String userName, final String password, final String serverName, final int fileShareID) throws Exception
 	{
 		return (MethodResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "UnshareFile");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="fileShareID";
				myPI4.type=PropertyInfo.INTEGER_CLASS;
				myPI4.setValue(fileShareID);
				rootSoapObject.addProperty(myPI4);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (MethodResult)getResult(MethodResult.class, result, "UnshareFileResult", envelope);
 			}
 		}, "lannolix.com/UnshareFile");
 	}
    /**
     * Mirrors UnshareFile, with folderShareID as the integer and UnshareFolderResult as the result
     * element.
     */
    public MethodResult UnshareFolder(final String userName, final String password, final String serverName, final int folderShareID) throws Exception
 	{
 		return (MethodResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "UnshareFolder");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="serverName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(serverName);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="folderShareID";
				myPI4.type=PropertyInfo.INTEGER_CLASS;
				myPI4.setValue(folderShareID);
				rootSoapObject.addProperty(myPI4);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (MethodResult)getResult(MethodResult.class, result, "UnshareFolderResult", envelope);
 			}
 		}, "lannolix.com/UnshareFolder");
 	}
    /**
     * Sends only userName. The reply text is mapped to Enums.ResultCode without going through
     * getResult or envelope conversion.
     */
    public Enums.ResultCode LockAccountForPhysicalMediaUpdate(final String userName) throws Exception
 	{
 		return (Enums.ResultCode)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "LockAccountForPhysicalMediaUpdate");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				// Reads the result directly as a child of the reply root, because the value is
 				// turned into an enum from its text rather than converted into an object.
 				Object propertyObj = result.getProperty("LockAccountForPhysicalMediaUpdateResult");
				// Returns null when the value is null or its class is not exactly SoapPrimitive;
				// the getClass equality rejects subclasses and SoapObject values alike. Otherwise
				// it fetches the property again and passes its text to
				// Enums.ResultCode.fromString.
				if (propertyObj == null || !propertyObj.getClass().equals(SoapPrimitive.class))
					return null;
				else
					return Enums.ResultCode.fromString(((SoapPrimitive)result.getProperty("LockAccountForPhysicalMediaUpdateResult")).toString());
 			}
 		}, "lannolix.com/LockAccountForPhysicalMediaUpdate");
 	}
    /**
     * Sends three strings, the current credentials followed by newPassword, and reads a
     * MethodResult under ChangeAccountPasswordResult.
     */
    public MethodResult ChangeAccountPassword(final String userName, final String password, final String newPassword) throws Exception
 	{
 		return (MethodResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ChangeAccountPassword");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="newPassword";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(newPassword);
				rootSoapObject.addProperty(myPI3);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (MethodResult)getResult(MethodResult.class, result, "ChangeAccountPasswordResult", envelope);
 			}
 		}, "lannolix.com/ChangeAccountPassword");
 	}
    /**
     * Adds sendEmailToCustomer as a fourth, boolean parameter to the ChangeAccountPassword
     * request. The result element is ChangeAccountPasswordExResult.
     */
    public MethodResult ChangeAccountPasswordEx(final String userName, final String password, final String newPassword, final boolean sendEmailToCustomer) throws Exception
 	{
 		return (MethodResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ChangeAccountPasswordEx");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="newPassword";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(newPassword);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="sendEmailToCustomer";
				myPI4.type=PropertyInfo.BOOLEAN_CLASS;
				myPI4.setValue(sendEmailToCustomer);
				rootSoapObject.addProperty(myPI4);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (MethodResult)getResult(MethodResult.class, result, "ChangeAccountPasswordExResult", envelope);
 			}
 		}, "lannolix.com/ChangeAccountPasswordEx");
 	}
    /**
     * Takes no parameters, so the request body holds only the empty operation element.
     */
    public GetAllPredefinedFiltersResponse GetAllPredefinedFilters() throws Exception
 	{
 		return (GetAllPredefinedFiltersResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAllPredefinedFilters");
 				envelope.setOutputSoapObject(rootSoapObject);


 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAllPredefinedFiltersResponse)getResult(GetAllPredefinedFiltersResponse.class, result, "GetAllPredefinedFiltersResponse", envelope);
 			}
 		}, "lannolix.com/GetAllPredefinedFilters");
 	}
    /**
     * Also takes no parameters; the result is read under GetPasswordHintsResponse.
     */
    public GetPasswordHintsResponse GetPasswordHints() throws Exception
 	{
 		return (GetPasswordHintsResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetPasswordHints");
 				envelope.setOutputSoapObject(rootSoapObject);


 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetPasswordHintsResponse)getResult(GetPasswordHintsResponse.class, result, "GetPasswordHintsResponse", envelope);
 			}
 		}, "lannolix.com/GetPasswordHints");
 	}
    /**
     * Sends the credentials plus a complex BackupSummary value, and reads a MethodResult under
     * SendBackupSummaryReportResult.
     */
    public MethodResult SendBackupSummaryReport(final String userName, final String password, final BackupSummary backupSummary) throws Exception
 	{
 		return (MethodResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				// The mapping uses the element name backupSummary, which must match the
 				// PropertyInfo name set below for the complex value to be tied to its class.
 				envelope.addMapping("lannolix.com","backupSummary",new BackupSummary().getClass());
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "SendBackupSummaryReport");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="userName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(userName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="backupSummary";
				myPI3.type=BackupSummary.class;
				myPI3.setValue(backupSummary);
				rootSoapObject.addProperty(myPI3);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (MethodResult)getResult(MethodResult.class, result, "SendBackupSummaryReportResult", envelope);
 			}
 		}, "lannolix.com/SendBackupSummaryReport");
 	}
    /**
     * Follows the single-request-object pattern of GetAccountInfo, mapping
     * GetUserNotificationMessageRequest to the element request.
     */
    public GetUserNotificationMessageResult GetUserNotificationMessage(final GetUserNotificationMessageRequest request) throws Exception
 	{
 		return (GetUserNotificationMessageResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new GetUserNotificationMessageRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetUserNotificationMessage");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=GetUserNotificationMessageRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetUserNotificationMessageResult)getResult(GetUserNotificationMessageResult.class, result, "GetUserNotificationMessageResult", envelope);
 			}
 		}, "lannolix.com/GetUserNotificationMessage");
 	}
    /**
     * Takes a request object and returns an enum. ProcessResult reads the text of
     * AddProductActivationResult and maps it with Enums.AddProductActivationResult.fromString.
     */
    public Enums.AddProductActivationResult AddProductActivation(final AddProductActivationRequest request) throws Exception
 	{
 		return (Enums.AddProductActivationResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new AddProductActivationRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "AddProductActivation");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=AddProductActivationRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				Object propertyObj = result.getProperty("AddProductActivationResult");
				// Applies the same exact-SoapPrimitive check as the ResultCode operations, so a
				// reply that is not a plain primitive gives null instead of an exception.
				if (propertyObj == null || !propertyObj.getClass().equals(SoapPrimitive.class))
					return null;
				else
					return Enums.AddProductActivationResult.fromString(((SoapPrimitive)result.getProperty("AddProductActivationResult")).toString());
 			}
 		}, "lannolix.com/AddProductActivation");
 	}
    /**
     * Maps the request object to the element request and converts the reply into
     * GetTrialPlanByCTCResult under the element of the same name.
     */
    public GetTrialPlanByCTCResult GetTrialPlanByCTC(final GetTrialPlanByCTCRequest request) throws Exception
 	{
 		return (GetTrialPlanByCTCResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new GetTrialPlanByCTCRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetTrialPlanByCTC");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=GetTrialPlanByCTCRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetTrialPlanByCTCResult)getResult(GetTrialPlanByCTCResult.class, result, "GetTrialPlanByCTCResult", envelope);
 			}
 		}, "lannolix.com/GetTrialPlanByCTC");
 	}
    /**
     * Maps the request object to request and reads the reply as GetAccountLicensesResult under the
     * element of the same name.
     */
    public GetAccountLicensesResult GetAccountLicenses(final GetAccountLicensesRequest request) throws Exception
 	{
 		return (GetAccountLicensesResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new GetAccountLicensesRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountLicenses");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=GetAccountLicensesRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountLicensesResult)getResult(GetAccountLicensesResult.class, result, "GetAccountLicensesResult", envelope);
 			}
 		}, "lannolix.com/GetAccountLicenses");
 	}
    /**
     * Sends ten scalar parameters in a fixed order, with isUltraSafe declared as boolean. The
     * reply text is converted to Enums.ResultCode.
     */
    public Enums.ResultCode CreateAccountByPartnerLicenseKey(final String firstName, final String userName, final String password, final String email, final String licenseKey, final String partnerLicenseKey, final String localeCode, final boolean isUltraSafe, final String secretQuestion, final String answer) throws Exception
 	{
 		return (Enums.ResultCode)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "CreateAccountByPartnerLicenseKey");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="firstName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(firstName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="userName";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(userName);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="password";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(password);
				rootSoapObject.addProperty(myPI3);
				PropertyInfo myPI4=new PropertyInfo();
				myPI4.namespace="lannolix.com";
				myPI4.name="email";
				myPI4.type=PropertyInfo.STRING_CLASS;
				myPI4.setValue(email);
				rootSoapObject.addProperty(myPI4);
				PropertyInfo myPI5=new PropertyInfo();
				myPI5.namespace="lannolix.com";
				myPI5.name="licenseKey";
				myPI5.type=PropertyInfo.STRING_CLASS;
				myPI5.setValue(licenseKey);
				rootSoapObject.addProperty(myPI5);
				PropertyInfo myPI6=new PropertyInfo();
				myPI6.namespace="lannolix.com";
				myPI6.name="partnerLicenseKey";
				myPI6.type=PropertyInfo.STRING_CLASS;
				myPI6.setValue(partnerLicenseKey);
				rootSoapObject.addProperty(myPI6);
				PropertyInfo myPI7=new PropertyInfo();
				myPI7.namespace="lannolix.com";
				myPI7.name="localeCode";
				myPI7.type=PropertyInfo.STRING_CLASS;
				myPI7.setValue(localeCode);
				rootSoapObject.addProperty(myPI7);
				PropertyInfo myPI8=new PropertyInfo();
				myPI8.namespace="lannolix.com";
				myPI8.name="isUltraSafe";
				myPI8.type=PropertyInfo.BOOLEAN_CLASS;
				myPI8.setValue(isUltraSafe);
				rootSoapObject.addProperty(myPI8);
				PropertyInfo myPI9=new PropertyInfo();
				myPI9.namespace="lannolix.com";
				myPI9.name="secretQuestion";
				myPI9.type=PropertyInfo.STRING_CLASS;
				myPI9.setValue(secretQuestion);
				rootSoapObject.addProperty(myPI9);
				PropertyInfo myPI10=new PropertyInfo();
				myPI10.namespace="lannolix.com";
				myPI10.name="answer";
				myPI10.type=PropertyInfo.STRING_CLASS;
				myPI10.setValue(answer);
				rootSoapObject.addProperty(myPI10);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				// Gives null when the result is null or not a plain SoapPrimitive; otherwise its
 				// text goes through Enums.ResultCode.fromString.
 				Object propertyObj = result.getProperty("CreateAccountByPartnerLicenseKeyResult");
				if (propertyObj == null || !propertyObj.getClass().equals(SoapPrimitive.class))
					return null;
				else
					return Enums.ResultCode.fromString(((SoapPrimitive)result.getProperty("CreateAccountByPartnerLicenseKeyResult")).toString());
 			}
 		}, "lannolix.com/CreateAccountByPartnerLicenseKey");
 	}
    /**
     * Maps CreateAccountRequest to the element request and reads the reply as CreateAccountResult.
     */
    public CreateAccountResult CreateAccount(final CreateAccountRequest request) throws Exception
 	{
 		return (CreateAccountResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new CreateAccountRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "CreateAccount");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=CreateAccountRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (CreateAccountResult)getResult(CreateAccountResult.class, result, "CreateAccountResult", envelope);
 			}
 		}, "lannolix.com/CreateAccount");
 	}
    /**
     * Returns GetApplicationUserResponse, but looks the result up under
     * GetApplicationUserInfoResult, the operation name plus Result, not the return type's name.
     */
    public GetApplicationUserResponse GetApplicationUserInfo(final String username, final String password, final String authenticationToken) throws Exception
 	{
 		return (GetApplicationUserResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetApplicationUserInfo");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				// The element name here is username in lower case, unlike userName in most other
				// operations. Element names have to be kept exactly as written for each operation.
				myPI1.name="username";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(username);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="authenticationToken";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(authenticationToken);
				rootSoapObject.addProperty(myPI3);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetApplicationUserResponse)getResult(GetApplicationUserResponse.class, result, "GetApplicationUserInfoResult", envelope);
 			}
 		}, "lannolix.com/GetApplicationUserInfo");
 	}
    /**
     * Builds a Boolean from the reply text instead of using getResult. It returns null when the
     * value is missing or is not a plain SoapPrimitive.
     */
    public Boolean ValidateMonitoredUsernameByAuthToken(final String authenticationToken, final String username) throws Exception
 	{
 		return (Boolean)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ValidateMonitoredUsernameByAuthToken");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="authenticationToken";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(authenticationToken);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="username";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(username);
				rootSoapObject.addProperty(myPI2);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				Object propertyObj = result.getProperty("ValidateMonitoredUsernameByAuthTokenResult");
				if (propertyObj == null || !propertyObj.getClass().equals(SoapPrimitive.class))
					return null;
				else {
				// The property is fetched a second time rather than reusing propertyObj; both
				// reads return the same child of the reply root.
				SoapPrimitive primitive =(SoapPrimitive)result.getProperty("ValidateMonitoredUsernameByAuthTokenResult");
					// new Boolean(String) is true only when the text is true in any letter case.
					// For example, True gives true, while 1 or yes give false.
					return new  Boolean(primitive.toString());
				}
 			}
 		}, "lannolix.com/ValidateMonitoredUsernameByAuthToken");
 	}
    /**
     * Sends an authentication token and a list of usernames, and converts the reply into
     * ArrayOfKeyValuePairOfStringBoolean under ValidateMonitoredUsernamesByAuthTokenResult.
     */
    public ArrayOfKeyValuePairOfStringBoolean ValidateMonitoredUsernamesByAuthToken(final String authenticationToken, final ArrayOfString usernames) throws Exception
 	{
 		return (ArrayOfKeyValuePairOfStringBoolean)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				// Links the element usernames to ArrayOfString on this envelope, so the list is
 				// tied to its concrete class when the request is written.
 				envelope.addMapping("lannolix.com","usernames",new ArrayOfString().getClass());
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ValidateMonitoredUsernamesByAuthToken");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="authenticationToken";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(authenticationToken);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="usernames";
				// The usernames parameter is declared with ksoap2's vector type, while the mapping
				// above supplies the concrete class for that element.
				myPI2.type=PropertyInfo.VECTOR_CLASS;
				myPI2.setValue(usernames);
				rootSoapObject.addProperty(myPI2);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (ArrayOfKeyValuePairOfStringBoolean)getResult(ArrayOfKeyValuePairOfStringBoolean.class, result, "ValidateMonitoredUsernamesByAuthTokenResult", envelope);
 			}
 		}, "lannolix.com/ValidateMonitoredUsernamesByAuthToken");
 	}
    /**
     * Maps MonitoredEntitiesValidationRequest to request and reads the reply under
     * ValidateMonitoredEntitiesByAuthTokenResult.
     */
    public MonitoredEntitiesValidationResponse ValidateMonitoredEntitiesByAuthToken(final MonitoredEntitiesValidationRequest request) throws Exception
 	{
 		return (MonitoredEntitiesValidationResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new MonitoredEntitiesValidationRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ValidateMonitoredEntitiesByAuthToken");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=MonitoredEntitiesValidationRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (MonitoredEntitiesValidationResponse)getResult(MonitoredEntitiesValidationResponse.class, result, "ValidateMonitoredEntitiesByAuthTokenResult", envelope);
 			}
 		}, "lannolix.com/ValidateMonitoredEntitiesByAuthToken");
 	}
    /**
     * The first element is named accountName rather than userName. The result element
     * GetBackupPolicyForAccountResult differs from the return type name GetBackupPolicyResponse.
     */
    public GetBackupPolicyResponse GetBackupPolicyForAccount(final String accountName, final String password, final String systemName) throws Exception
 	{
 		return (GetBackupPolicyResponse)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetBackupPolicyForAccount");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="accountName";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(accountName);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);
				PropertyInfo myPI3=new PropertyInfo();
				myPI3.namespace="lannolix.com";
				myPI3.name="systemName";
				myPI3.type=PropertyInfo.STRING_CLASS;
				myPI3.setValue(systemName);
				rootSoapObject.addProperty(myPI3);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetBackupPolicyResponse)getResult(GetBackupPolicyResponse.class, result, "GetBackupPolicyForAccountResult", envelope);
 			}
 		}, "lannolix.com/GetBackupPolicyForAccount");
 	}
    /**
     * Sends username and password with lower-case element names, and turns the reply text into
     * Enums.ResultCode as LockAccountForPhysicalMediaUpdate does.
     */
    public Enums.ResultCode UpgradeAccountToAdmin(final String username, final String password) throws Exception
 	{
 		return (Enums.ResultCode)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "UpgradeAccountToAdmin");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo myPI1=new PropertyInfo();
				myPI1.namespace="lannolix.com";
				myPI1.name="username";
				myPI1.type=PropertyInfo.STRING_CLASS;
				myPI1.setValue(username);
				rootSoapObject.addProperty(myPI1);
				PropertyInfo myPI2=new PropertyInfo();
				myPI2.namespace="lannolix.com";
				myPI2.name="password";
				myPI2.type=PropertyInfo.STRING_CLASS;
				myPI2.setValue(password);
				rootSoapObject.addProperty(myPI2);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				// Reads the result by its element name directly from the reply root. A null value
 				// or one that is not exactly a SoapPrimitive ends the call with null.
 				Object propertyObj = result.getProperty("UpgradeAccountToAdminResult");
				if (propertyObj == null || !propertyObj.getClass().equals(SoapPrimitive.class))
					return null;
				else
					return Enums.ResultCode.fromString(((SoapPrimitive)result.getProperty("UpgradeAccountToAdminResult")).toString());
 			}
 		}, "lannolix.com/UpgradeAccountToAdmin");
 	}
    /**
     * Maps CreateAndSendResetPasswordLinkRequest to request and reads the reply as
     * CreateAndSendResetPasswordLinkResult.
     */
    public CreateAndSendResetPasswordLinkResult CreateAndSendResetPasswordLink(final CreateAndSendResetPasswordLinkRequest request) throws Exception
 	{
 		return (CreateAndSendResetPasswordLinkResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new CreateAndSendResetPasswordLinkRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "CreateAndSendResetPasswordLink");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=CreateAndSendResetPasswordLinkRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (CreateAndSendResetPasswordLinkResult)getResult(CreateAndSendResetPasswordLinkResult.class, result, "CreateAndSendResetPasswordLinkResult", envelope);
 			}
 		}, "lannolix.com/CreateAndSendResetPasswordLink");
 	}
    /**
     * Uses the same request class, mapping and result class as CreateAndSendResetPasswordLink.
     * Only the operation name, the SOAPAction and the result element name differ.
     */
    public CreateAndSendResetPasswordLinkResult CreateAndSendFilelockerResetPasswordLink(final CreateAndSendResetPasswordLinkRequest request) throws Exception
 	{
 		return (CreateAndSendResetPasswordLinkResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new CreateAndSendResetPasswordLinkRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "CreateAndSendFilelockerResetPasswordLink");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=CreateAndSendResetPasswordLinkRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (CreateAndSendResetPasswordLinkResult)getResult(CreateAndSendResetPasswordLinkResult.class, result, "CreateAndSendFilelockerResetPasswordLinkResult", envelope);
 			}
 		}, "lannolix.com/CreateAndSendFilelockerResetPasswordLink");
 	}
    /**
     * Maps ResetPasswordRequest to request and reads the reply as ResetPasswordResult under the
     * element of the same name.
     */
    public ResetPasswordResult ResetPassword(final ResetPasswordRequest request) throws Exception
 	{
 		return (ResetPasswordResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new ResetPasswordRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ResetPassword");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=ResetPasswordRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (ResetPasswordResult)getResult(ResetPasswordResult.class, result, "ResetPasswordResult", envelope);
 			}
 		}, "lannolix.com/ResetPassword");
 	}
    /**
     * Same request and result classes as ResetPassword. The operation, the SOAPAction and the
     * result element, which is the operation name plus Result, are different.
     */
    public ResetPasswordResult ResetFilelockerPassword(final ResetPasswordRequest request) throws Exception
 	{
 		return (ResetPasswordResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new ResetPasswordRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "ResetFilelockerPassword");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=ResetPasswordRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (ResetPasswordResult)getResult(ResetPasswordResult.class, result, "ResetFilelockerPasswordResult", envelope);
 			}
 		}, "lannolix.com/ResetFilelockerPassword");
 	}
    /**
     * Maps IsTokenValidRequest to request and reads the reply under IsActivationCodeValidResult,
     * so the lookup name follows the operation, not the request or result class names.
     */
    public IsTokenValidResult IsActivationCodeValid(final IsTokenValidRequest request) throws Exception
 	{
 		return (IsTokenValidResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new IsTokenValidRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "IsActivationCodeValid");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=IsTokenValidRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (IsTokenValidResult)getResult(IsTokenValidResult.class, result, "IsActivationCodeValidResult", envelope);
 			}
 		}, "lannolix.com/IsActivationCodeValid");
 	}
    /**
     * Takes a request object and returns a MethodResult, looked up under the operation name plus
     * Result.
     */
    public MethodResult CreateFilelockerFreemiumAccount(final CreateFilelockerFreemiumAccountRequest request) throws Exception
 	{
 		return (MethodResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new CreateFilelockerFreemiumAccountRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "CreateFilelockerFreemiumAccount");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=CreateFilelockerFreemiumAccountRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (MethodResult)getResult(MethodResult.class, result, "CreateFilelockerFreemiumAccountResult", envelope);
 			}
 		}, "lannolix.com/CreateFilelockerFreemiumAccount");
 	}
    /**
     * Maps the request object to request and reads the reply as GetAccountPasswordAsAdminResult
     * under the element of the same name.
     */
    public GetAccountPasswordAsAdminResult GetAccountPasswordAsAdmin(final GetAccountPasswordAsAdminRequest request) throws Exception
 	{
 		return (GetAccountPasswordAsAdminResult)this.execute(new IWcfMethod()
 		{
 			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
 			{
 				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("lannolix.com","request",new GetAccountPasswordAsAdminRequest().getClass());

 				SoapObject rootSoapObject = new SoapObject("lannolix.com", "GetAccountPasswordAsAdmin");
 				envelope.setOutputSoapObject(rootSoapObject);

				PropertyInfo requestProp=new PropertyInfo();
				requestProp.namespace="lannolix.com";
				requestProp.name="request";
				requestProp.type=GetAccountPasswordAsAdminRequest.class;
				requestProp.setValue(request);
				rootSoapObject.addProperty(requestProp);

 				return envelope;
 			}
 			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception
 			{
 				return (GetAccountPasswordAsAdminResult)getResult(GetAccountPasswordAsAdminResult.class, result, "GetAccountPasswordAsAdminResult", envelope);
 			}
 		}, "lannolix.com/GetAccountPasswordAsAdmin");
 	}

 	/**
 	 * Runs one operation from start to finish, in this order: a new transport, the callback's
 	 * envelope, the blocking send, then the fault check and result processing. Exceptions from the
 	 * transport, from building the envelope or from ProcessResult reach the caller unchanged; only
 	 * SOAP faults are converted here.
 	 */
 	protected Object execute(IWcfMethod callBack, String soapAction) throws Exception
 	{
 		Object result;

 		// The transport is created before the envelope, and neither is kept once the call returns.
 		Transport transport = createTransport();
 		// Building the envelope can throw, for example on a null enum argument; in that case
 		// nothing is sent.
 		ExtendedSoapSerializationEnvelope envelope = callBack.CreateSoapEnvelope();
 		// sendRequest fills envelope.bodyIn as a side effect and returns nothing.
 		sendRequest(soapAction, envelope, transport);
 		// bodyIn holds the parsed reply body, or a SoapFault when the server answered with a
 		// fault.
 		result = envelope.bodyIn;

 		// The fault check has to come before the cast below, because a SoapFault is an exception
 		// type and not a SoapObject.
 		if (result instanceof SoapFault)
 			throw convertToException((SoapFault)result, envelope);

 		// Any other body is cast to SoapObject here, so a body of another type throws
 		// ClassCastException before ProcessResult runs. A null body passes the cast unchanged.
 		return callBack.ProcessResult(envelope, (SoapObject)result);
 	}

 	/**
 	 * Wraps only the fault string as the message of a plain Exception. The fault code, actor and
 	 * detail are not carried over to the caller.
 	 */
 	Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope)
 	{
 		return new Exception(fault.faultstring);
 	}
}
