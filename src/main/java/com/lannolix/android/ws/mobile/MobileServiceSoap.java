/*
 * A client for a SOAP web service built on ksoap2, with one public method per remote operation.
 * Each operation method supplies an anonymous IWcfMethod whose CreateSoapEnvelope builds a root
 * element named after the operation in the service namespace, with the arguments as ordered child
 * properties, and whose ProcessResult pulls the typed result from the response. execute ties these
 * together on every call: it creates a fresh transport and envelope, sends the request with the
 * operation's SOAP action and the shared httpHeaders, then either throws an Exception built from a
 * SOAP fault or hands the response body to ProcessResult. getResult finds the named result element
 * and has the envelope convert it to the expected class. The only state that persists between
 * calls is the endpoint URL, the timeout and the header list, and all three are read again at the
 * start of each call.
 */
package com.lannolix.android.ws.mobile;

import java.util.Date;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

/**
 * Endpoint and timeout are set by the constructors, but because createTransport and sendRequest
 * read the fields on every call, a later change to url, timeOut or httpHeaders takes effect on the
 * next operation without rebuilding the client.
 */
public class MobileServiceSoap {
	/**
	 * Default endpoint used by the no-argument constructor. The other constructors replace it, and
	 * createTransport reads it each time a transport is built.
	 */
	String url = "https://api.storage-service.example/WebApi/MobileService/MobileService.asmx";
	/**
	 * Passed as the second argument of HttpTransportSE, so it limits each individual HTTP call
	 * rather than the client as a whole.
	 */
	int timeOut = 60000; //In miliseconds (60 sec. default)
	
	/**
	 * Header list handed unchanged to every transport.call. It stays null until a caller assigns
	 * it, and the same list is shared by every operation made through this instance.
	 */
	public List<HeaderProperty> httpHeaders;
	
        /**
         * Keeps the default endpoint and the 60000 ms timeout.
         */
        public MobileServiceSoap()
        {
        }		

	/**
	 * Replaces only the endpoint; the timeout stays at 60000 ms.
	 */
	public MobileServiceSoap(String url) 
	{
		this.url = url;
	}

	/**
	 * Replaces both the endpoint and the per-call timeout in milliseconds.
	 */
	public MobileServiceSoap(String url, int timeOut) 
	{
		this.url = url;
		this.timeOut = timeOut;
	}
	
	/**
	 * Builds a new HTTP transport for every operation from the current url and timeOut, so no
	 * connection object is kept between calls. Being protected, a subclass can return a different
	 * Transport, and execute will use whatever this returns.
	 */
	protected Transport createTransport()
	{
		return new HttpTransportSE(url, timeOut);
	}
	
	/**
	 * Returns a new envelope for every operation. The ShareFile2, ShareFolder2 and RecoverContact
	 * builders register their class mappings on this envelope, so those mappings have to be added
	 * again on each call and never carry over to another request.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope()
	{
		return new ExtendedSoapSerializationEnvelope();
	}
	 
	/**
	 * Performs the network exchange. Once it returns, the parsed response body is in
	 * envelope.bodyIn, which execute reads next. Any exception from the transport passes straight
	 * out of execute without being wrapped.
	 */
	protected void sendRequest(String action, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception
	{
                transport.call(action, envelope, httpHeaders);
	}

	/**
	 * Contract between an operation method and execute. execute calls CreateSoapEnvelope before
	 * sending, and calls ProcessResult only when the response body is not a SoapFault. The
	 * anonymous implementations read the outer method's final parameters, which is why every
	 * operation parameter is declared final.
	 */
	static interface IWcfMethod 
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception;
	}

	/**
	 * Finds the result element in a response and converts it. Lookup order: first a child property
	 * of soapObject with the given name; if there is none, soapObject itself when its own element
	 * name equals the name; otherwise null. For example, with name "AuthenticateResponse", a body
	 * that has an AuthenticateResponse child converts that child, while a body element that is
	 * itself named AuthenticateResponse is converted whole. soapObject must be non-null, since its
	 * methods are called without a check.
	 */
	Object getResult(Class clazz, SoapObject soapObject, String name, ExtendedSoapSerializationEnvelope envelope) throws Exception 
	{
		// A child property is checked first, so when both a child and the body carry the name, the
		// child wins.
		if (soapObject.hasProperty(name)) 
		{
			Object result = soapObject.getProperty(name);
			
			// A property that is present but has a null value gives a null result instead of being
			// passed to the envelope.
			if (result == null) {
				return null;
			} 
			else 
			{
				// The cast requires the stored value to be an AttributeContainer, the ksoap2 base
				// type of parsed elements. The envelope's get then produces an instance of clazz
				// from it.
				return envelope.get((AttributeContainer) result, clazz);
			}
		} 
		else 

		if (soapObject.getName().equals(name)) 
		{
			// Fallback for the case where the body element is itself the result wrapper, so the
			// whole body is converted to clazz.
			return envelope.get(soapObject, clazz);
		}

		// When neither the child nor the body name matches, null is returned. The callers' casts
		// accept null, so the public method returns null rather than throwing.
		return null;
	}
	
	/**
	 * Sends the user name and password to the Authenticate operation and returns the converted
	 * AuthenticateResponse, or null if getResult finds no matching element. A SOAP fault from the
	 * server surfaces as an Exception carrying the fault string.
	 */
	public AuthenticateResponse Authenticate(final String userName,final String password) throws Exception
	{
		// execute returns Object, so the cast here narrows it to the response type. The SOAP
		// action passed as the second argument is the namespace joined to the operation name with
		// a slash, and it must stay paired with the root element name built below.
		return (AuthenticateResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// The root element's namespace and name identify the remote operation. Its child
				// properties, added in order below, become the request parameters.
				SoapObject root = new SoapObject("lannolix.com", "Authenticate");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				// Each parameter is a new PropertyInfo giving the element name, namespace, wire
				// type and value. The element name has to match the server's parameter name
				// exactly, or the server will not bind the value.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// The response is looked up under "AuthenticateResponse", either as a child of the
				// body or as the body element itself.
				return (AuthenticateResponse) getResult(AuthenticateResponse.class, soapObject, "AuthenticateResponse", envelope);
			}
		},  
		"lannolix.com/Authenticate");
	}

	/**
	 * Same credential pair as Authenticate plus a server name. Returns the converted
	 * GetAccountSystemsResponse, or null when getResult finds no matching element.
	 */
	public GetAccountSystemsResponse GetAccountSystems(final String userName,final String password,final String serverName) throws Exception
	{
		return (GetAccountSystemsResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the GetAccountSystems operation. Its action string at the end
				// of this call must name the same operation.
				SoapObject root = new SoapObject("lannolix.com", "GetAccountSystems");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				// serverName is the third child, placed after the credentials in the same order as
				// the method's parameters.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "GetAccountSystemsResponse".
				return (GetAccountSystemsResponse) getResult(GetAccountSystemsResponse.class, soapObject, "GetAccountSystemsResponse", envelope);
			}
		},  
		"lannolix.com/GetAccountSystems");
	}

	/**
	 * Lists entries at a path within a named system on a server, one page at a time. The nine
	 * parameters are sent in declaration order. sortField and sortDirection must be non-null, and
	 * startIndex and pageSize go to the server without any checks in this code.
	 */
	public GetAccountFilesAndFoldersResponse GetAccountFilesAndFolders(final String userName,final String password,final String serverName,final String systemName,final String path,final Enums.SortField sortField,final Enums.SortDirection sortDirection,final int startIndex,final int pageSize) throws Exception
	{
		return (GetAccountFilesAndFoldersResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for GetAccountFilesAndFolders, matched by the action string passed
				// to execute.
				SoapObject root = new SoapObject("lannolix.com", "GetAccountFilesAndFolders");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("systemName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(systemName);
				root.addProperty(propertyInfo);
				
				// The path string is sent exactly as given, with no normalization done here.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("path");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(path);
				root.addProperty(propertyInfo);
				
				// Enum parameters go over the wire as strings. toString is called while the
				// envelope is being built, so a null sortField throws NullPointerException before
				// any network request is made.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("sortField");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(sortField.toString());
				root.addProperty(propertyInfo);
				
				// Same handling as sortField: sent as its toString text, and it must be non-null.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("sortDirection");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(sortDirection.toString());
				root.addProperty(propertyInfo);
				
				// The int is autoboxed to Integer by setValue and typed as INTEGER_CLASS. A
				// negative startIndex or a zero pageSize is sent unchanged, because nothing here
				// validates the range.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("startIndex");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(startIndex);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("pageSize");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(pageSize);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "GetAccountFilesAndFoldersResponse".
				return (GetAccountFilesAndFoldersResponse) getResult(GetAccountFilesAndFoldersResponse.class, soapObject, "GetAccountFilesAndFoldersResponse", envelope);
			}
		},  
		"lannolix.com/GetAccountFilesAndFolders");
	}

	/**
	 * Like GetAccountFilesAndFolders, with a search expression and a subfolder flag inserted after
	 * path. The flag is sent as a boolean, and the sort and paging arguments follow in the same
	 * order and with the same non-null rule for the two enums.
	 */
	public SearchFilesResponse SearchFiles(final String userName,final String password,final String serverName,final String systemName,final String path,final String searchExpression,final boolean searchInSubfolders,final Enums.SortField sortField,final Enums.SortDirection sortDirection,final int startIndex,final int pageSize) throws Exception
	{
		return (SearchFilesResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the SearchFiles operation.
				SoapObject root = new SoapObject("lannolix.com", "SearchFiles");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("systemName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(systemName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("path");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(path);
				root.addProperty(propertyInfo);
				
				// The search expression is sent as a plain string. Any pattern syntax is up to the
				// server, since this code does not parse it.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("searchExpression");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(searchExpression);
				root.addProperty(propertyInfo);
				
				// The primitive boolean is autoboxed and typed as BOOLEAN_CLASS.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("searchInSubfolders");					
				propertyInfo.setType(PropertyInfo.BOOLEAN_CLASS);
				propertyInfo.setValue(searchInSubfolders);
				root.addProperty(propertyInfo);
				
				// A null sortField or sortDirection fails here with NullPointerException, because
				// toString is called on it.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("sortField");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(sortField.toString());
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("sortDirection");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(sortDirection.toString());
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("startIndex");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(startIndex);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("pageSize");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(pageSize);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "SearchFilesResponse".
				return (SearchFilesResponse) getResult(SearchFilesResponse.class, soapObject, "SearchFilesResponse", envelope);
			}
		},  
		"lannolix.com/SearchFiles");
	}

	/**
	 * Extended search with name, type, extension, size and backup date filters, sent as seventeen
	 * ordered children. The size bounds are Long objects and the dates are Date objects, so
	 * callers may pass null for them. The two sort enums, however, must be non-null.
	 */
	public SearchFilesExResponse SearchFilesEx(final String userName,final String password,final String serverName,final String systemName,final String path,final boolean searchInSubfolders,final String fileName,final String fileType,final String fileExtensions,final Long fileSizeInKbFrom,final Long fileSizeInKbTo,final Date backupDateFrom,final Date backupDateTo,final Enums.SortField sortField,final Enums.SortDirection sortDirection,final int startIndex,final int pageSize) throws Exception
	{
		return (SearchFilesExResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the SearchFilesEx operation.
				SoapObject root = new SoapObject("lannolix.com", "SearchFilesEx");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("systemName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(systemName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("path");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(path);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("searchInSubfolders");					
				propertyInfo.setType(PropertyInfo.BOOLEAN_CLASS);
				propertyInfo.setValue(searchInSubfolders);
				root.addProperty(propertyInfo);
				
				// fileName, fileType and fileExtensions follow the subfolder flag. Each is sent as
				// the string given, including null.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(fileName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileType");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(fileType);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileExtensions");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(fileExtensions);
				root.addProperty(propertyInfo);
				
				// The size bounds are typed LONG_CLASS. Because the parameters are boxed Long, a
				// null bound is set on the property as it is rather than being converted to zero.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileSizeInKbFrom");					
				propertyInfo.setType(PropertyInfo.LONG_CLASS);
				propertyInfo.setValue(fileSizeInKbFrom);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileSizeInKbTo");					
				propertyInfo.setType(PropertyInfo.LONG_CLASS);
				propertyInfo.setValue(fileSizeInKbTo);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("backupDateFrom");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(backupDateFrom);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("backupDateTo");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(backupDateTo);
				root.addProperty(propertyInfo);
				
				// The sort enums come after all the filters. A null enum fails here before the
				// request is sent.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("sortField");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(sortField.toString());
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("sortDirection");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(sortDirection.toString());
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("startIndex");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(startIndex);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("pageSize");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(pageSize);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "SearchFilesExResponse".
				return (SearchFilesExResponse) getResult(SearchFilesExResponse.class, soapObject, "SearchFilesExResponse", envelope);
			}
		},  
		"lannolix.com/SearchFilesEx");
	}

	/**
	 * Asks the server to recover the latest version of one file identified by an integer ID.
	 * Returns the converted RecoverLatestVersionResponse or null.
	 */
	public RecoverLatestVersionResponse RecoverLatestVersion(final String userName,final String password,final String serverName,final int fileID) throws Exception
	{
		return (RecoverLatestVersionResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for RecoverLatestVersion. The fileID child below is the fourth and
				// last parameter.
				SoapObject root = new SoapObject("lannolix.com", "RecoverLatestVersion");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				// The file ID is autoboxed and sent as an integer.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(fileID);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "RecoverLatestVersionResponse".
				return (RecoverLatestVersionResponse) getResult(RecoverLatestVersionResponse.class, soapObject, "RecoverLatestVersionResponse", envelope);
			}
		},  
		"lannolix.com/RecoverLatestVersion");
	}

	/**
	 * Recovers a folder addressed by system name and folder path rather than by a numeric ID. The
	 * five string parameters are sent in declaration order.
	 */
	public RecoverFolderResponse RecoverFolder(final String userName,final String password,final String serverName,final String systemName,final String folderPath) throws Exception
	{
		return (RecoverFolderResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the RecoverFolder operation.
				SoapObject root = new SoapObject("lannolix.com", "RecoverFolder");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("systemName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(systemName);
				root.addProperty(propertyInfo);
				
				// The folder path is sent as the string given.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("folderPath");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(folderPath);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "RecoverFolderResponse".
				return (RecoverFolderResponse) getResult(RecoverFolderResponse.class, soapObject, "RecoverFolderResponse", envelope);
			}
		},  
		"lannolix.com/RecoverFolder");
	}

	/**
	 * Fetches the version list for one file ID. The request has the same four-parameter shape as
	 * RecoverLatestVersion but goes to a different operation.
	 */
	public GetFileVersionsResponse GetFileVersions(final String userName,final String password,final String serverName,final int fileID) throws Exception
	{
		return (GetFileVersionsResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for GetFileVersions, paired with the action string below.
				SoapObject root = new SoapObject("lannolix.com", "GetFileVersions");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(fileID);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "GetFileVersionsResponse".
				return (GetFileVersionsResponse) getResult(GetFileVersionsResponse.class, soapObject, "GetFileVersionsResponse", envelope);
			}
		},  
		"lannolix.com/GetFileVersions");
	}

	/**
	 * Lists shares for the account on a server, taking only the credentials and the server name.
	 */
	public GetAccountSharesResponse GetAccountShares(final String userName,final String password,final String serverName) throws Exception
	{
		return (GetAccountSharesResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the GetAccountShares operation.
				SoapObject root = new SoapObject("lannolix.com", "GetAccountShares");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "GetAccountSharesResponse".
				return (GetAccountSharesResponse) getResult(GetAccountSharesResponse.class, soapObject, "GetAccountSharesResponse", envelope);
			}
		},  
		"lannolix.com/GetAccountShares");
	}

	/**
	 * Shares a specific file version with a recipient described by three strings: name, emails and
	 * user name. The two integer IDs come last in the request.
	 */
	public ShareFileResponse ShareFile(final String userName,final String password,final String serverName,final String shareeName,final String shareeEmails,final String shareeUserName,final int fileID,final int fileVersionID) throws Exception
	{
		return (ShareFileResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the ShareFile operation.
				SoapObject root = new SoapObject("lannolix.com", "ShareFile");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				// The three sharee fields are sent as separate string children in this order.
				// Their format, for example how several emails are separated, is not enforced
				// here.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("shareeName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(shareeName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("shareeEmails");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(shareeEmails);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("shareeUserName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(shareeUserName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(fileID);
				root.addProperty(propertyInfo);
				
				// The version ID follows the file ID and is also sent as an integer.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileVersionID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(fileVersionID);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "ShareFileResponse".
				return (ShareFileResponse) getResult(ShareFileResponse.class, soapObject, "ShareFileResponse", envelope);
			}
		},  
		"lannolix.com/ShareFile");
	}

	/**
	 * Variant of ShareFile in which the recipient details travel as one complex CreateShareParams
	 * object instead of three strings. The object is serialized through a mapping registered on
	 * the envelope.
	 */
	public ShareFile2Response ShareFile2(final String userName,final String password,final String serverName,final CreateShareParams createShareParams,final int fileID,final int fileVersionID) throws Exception
	{
		return (ShareFile2Response) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				PropertyInfo propertyInfo;
				// Registers CreateShareParams with this envelope under the "createShareParams"
				// name in the service namespace, so the complex value can be serialized. A fresh
				// envelope is created per call, so the mapping is added every time.
				envelope.addMapping("lannolix.com", "createShareParams", (new CreateShareParams()).getClass());

				// Root element for the ShareFile2 operation.
				SoapObject root = new SoapObject("lannolix.com", "ShareFile2");
				envelope.setOutputSoapObject(root);

				//Adding parameters
								
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				// This child's type is the CreateShareParams class rather than a ksoap2 primitive
				// type, which is what ties it to the mapping registered above.
				propertyInfo.setName("createShareParams");					
				propertyInfo.setType(CreateShareParams.class);
				propertyInfo.setValue(createShareParams);
				root.addProperty(propertyInfo);
				
				// The file and version IDs follow the complex parameter, keeping the server's
				// parameter order.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(fileID);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileVersionID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(fileVersionID);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "ShareFile2Response".
				return (ShareFile2Response) getResult(ShareFile2Response.class, soapObject, "ShareFile2Response", envelope);
			}
		},  
		"lannolix.com/ShareFile2");
	}

	/**
	 * Shares a folder, addressed by system name and path, with a recipient given as three strings.
	 * These come before the folder location in the request.
	 */
	public ShareFolderResponse ShareFolder(final String userName,final String password,final String serverName,final String shareeName,final String shareeEmails,final String shareeUserName,final String systemName,final String folderPath) throws Exception
	{
		return (ShareFolderResponse) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the ShareFolder operation.
				SoapObject root = new SoapObject("lannolix.com", "ShareFolder");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("shareeName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(shareeName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("shareeEmails");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(shareeEmails);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("shareeUserName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(shareeUserName);
				root.addProperty(propertyInfo);
				
				// The folder is identified by systemName and folderPath, which are the last two
				// children.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("systemName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(systemName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("folderPath");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(folderPath);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "ShareFolderResponse".
				return (ShareFolderResponse) getResult(ShareFolderResponse.class, soapObject, "ShareFolderResponse", envelope);
			}
		},  
		"lannolix.com/ShareFolder");
	}

	/**
	 * Folder counterpart of ShareFile2. The recipient details travel as one CreateShareParams
	 * object, followed by the system name and folder path.
	 */
	public ShareFolder2Response ShareFolder2(final String userName,final String password,final String serverName,final CreateShareParams createShareParams,final String systemName,final String folderPath) throws Exception
	{
		return (ShareFolder2Response) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				
				PropertyInfo propertyInfo;
				// Same mapping as in ShareFile2, registered again on this call's new envelope so
				// the complex parameter can be serialized.
				envelope.addMapping("lannolix.com", "createShareParams", (new CreateShareParams()).getClass());

				// Root element for the ShareFolder2 operation.
				SoapObject root = new SoapObject("lannolix.com", "ShareFolder2");
				envelope.setOutputSoapObject(root);

				//Adding parameters
								
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				// The complex parameter is typed with its class so the envelope's mapping applies
				// to it.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("createShareParams");					
				propertyInfo.setType(CreateShareParams.class);
				propertyInfo.setValue(createShareParams);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("systemName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(systemName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("folderPath");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(folderPath);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "ShareFolder2Response".
				return (ShareFolder2Response) getResult(ShareFolder2Response.class, soapObject, "ShareFolder2Response", envelope);
			}
		},  
		"lannolix.com/ShareFolder2");
	}

	/**
	 * Removes a file share by its integer share ID and returns a generic MethodResult instead of
	 * an operation-specific response type.
	 */
	public MethodResult UnshareFile(final String userName,final String password,final String serverName,final int fileShareID) throws Exception
	{
		return (MethodResult) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the UnshareFile operation.
				SoapObject root = new SoapObject("lannolix.com", "UnshareFile");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				// The share ID identifies the share itself, not the file.
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("fileShareID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(fileShareID);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Unlike most operations here, the lookup name ends in "Result". getResult
				// therefore looks for a child element called UnshareFileResult, or a body element
				// with that name, and returns null if neither is present.
				return (MethodResult) getResult(MethodResult.class, soapObject, "UnshareFileResult", envelope);
			}
		},  
		"lannolix.com/UnshareFile");
	}

	/**
	 * Folder counterpart of UnshareFile, taking the folder share's integer ID and returning a
	 * MethodResult.
	 */
	public MethodResult UnshareFolder(final String userName,final String password,final String serverName,final int folderShareID) throws Exception
	{
		return (MethodResult) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Root element for the UnshareFolder operation.
				SoapObject root = new SoapObject("lannolix.com", "UnshareFolder");
				envelope.setOutputSoapObject(root);

				//Adding parameters
				PropertyInfo propertyInfo;
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("userName");
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(userName);
				root.addProperty(propertyInfo);			
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("password");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(password);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("serverName");					
				propertyInfo.setType(PropertyInfo.STRING_CLASS);
				propertyInfo.setValue(serverName);
				root.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("folderShareID");					
				propertyInfo.setType(PropertyInfo.INTEGER_CLASS);
				propertyInfo.setValue(folderShareID);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Looked up under "UnshareFolderResult", following the same child-first rule as
				// UnshareFile.
				return (MethodResult) getResult(MethodResult.class, soapObject, "UnshareFolderResult", envelope);
			}
		},  
		"lannolix.com/UnshareFolder");
	}

	/**
	 * The only operation that sends a single request object and no separate credentials or server
	 * parameters. Everything the call needs is inside the RecoverContactRequest.
	 */
	public RecoverContactResult RecoverContact(final RecoverContactRequest request) throws Exception
	{
		return (RecoverContactResult) execute(new IWcfMethod() 
		{
			
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				PropertyInfo propertyInfo;
				// Maps the "request" element name in the service namespace to
				// RecoverContactRequest on this envelope, so the object can be serialized as the
				// operation's one child.
				envelope.addMapping("lannolix.com", "request", (new RecoverContactRequest()).getClass());

				// Root element for the RecoverContact operation, with exactly one child.
				SoapObject root = new SoapObject("lannolix.com", "RecoverContact");
				envelope.setOutputSoapObject(root);

				//Adding parameters
								
				propertyInfo = new PropertyInfo();
				propertyInfo.setNamespace("lannolix.com");
				propertyInfo.setName("request");					
				propertyInfo.setType(RecoverContactRequest.class);
				propertyInfo.setValue(request);
				root.addProperty(propertyInfo);
				
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception 
			{
				// Converted from the element named "RecoverContactResult".
				return (RecoverContactResult) getResult(RecoverContactResult.class, soapObject, "RecoverContactResult", envelope);
			}
		},  
		"lannolix.com/RecoverContact");
	}

		/**
		 * Runs one remote operation. Steps: build the transport, build the envelope through the
		 * method, send, then inspect the parsed body. The order matters, because bodyIn is only
		 * filled in after sendRequest returns, and ProcessResult is reached only for a non-fault
		 * body.
		 */
		protected Object execute(IWcfMethod method, String SOAPAction) throws Exception 
		{
			// A new transport per call, taken from the overridable hook so a subclass can change
			// how requests are carried.
			Transport httpTransport = createTransport();
			// The envelope is built before sending. If building it throws, for example on a null
			// sort enum, no request is made.
			ExtendedSoapSerializationEnvelope envelope = method.CreateSoapEnvelope();
			// The action string is passed to the transport along with the envelope and the shared
			// header list.
			sendRequest(SOAPAction, envelope, httpTransport);
	
			// bodyIn holds either the parsed response body or a SoapFault, depending on what the
			// server returned.
			Object bodyIn = envelope.bodyIn;
			// A SOAP fault is turned into an exception here, so callers never receive a fault
			// object as a return value.
			if (bodyIn instanceof SoapFault) 
			{
				// The converted exception is thrown rather than returned, which ends the call
				// without reaching ProcessResult.
				throw convertToException((SoapFault) bodyIn, envelope);
			} 
			else 
			{
				// Any non-fault body is cast to SoapObject and handed to the operation's
				// ProcessResult, which returns the typed result or null.
				return method.ProcessResult(envelope, (SoapObject) bodyIn);
			}
		}
		
		/**
		 * Converts a SOAP fault into a plain Exception whose message is the fault string. Only
		 * faultstring is copied, so the fault code and detail are not available to callers, who
		 * see only the generic Exception type.
		 */
		Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) 
		{
			return new Exception(fault.faultstring);
		}
}
