/*
 * Calls a remote SOAP web service through the ksoap2 library, with one public method for each
 * remote operation. Each method wraps its arguments in an anonymous IWcfMethod and hands it to
 * execute. execute creates a fresh transport, has the IWcfMethod build the request envelope, sends
 * it, turns a SOAP fault into an Exception, and otherwise passes the parsed body back to the
 * IWcfMethod to convert. Conversion goes through getResult, which finds the result element either
 * as a named child of the body or as the body itself. The endpoint url, the timeout and the
 * optional HTTP headers are the only state shared between calls; envelopes and transports are
 * never reused.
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
 *
 * Proxy class for the service 'MobileService'.
 */
public class MobileServiceSoap12 {
	/**
	 * Passed unchanged to the transport on every call, so headers set here apply to all later
	 * requests; it stays null until a caller assigns a list.
	 */
	public List<HeaderProperty> httpHeaders;
	/**
	 * Default endpoint that the one- and two-argument constructors replace. It is read only when
	 * createTransport runs, so a change takes effect on the next call.
	 */
	String url = "https://secure.backup-service.example/WebApi/MobileService/MobileService.asmx";
	
	/**
	 * Timeout in milliseconds handed to HttpTransportSE; the default of 60000 is one minute.
	 */
	int timeOut = 60000;
	
	/**
	 * Keeps both the default endpoint and the default 60000 ms timeout.
	 */
	public MobileServiceSoap12() {
	}

	/**
	 * Replaces only the endpoint; the timeout stays at 60000 ms.
	 */
	public MobileServiceSoap12(String url) {
		this.url = url;
	}
	
	/**
	 * Sets both the endpoint and the timeout; the value is in milliseconds, so 30000 means 30
	 * seconds.
	 */
	public MobileServiceSoap12(String url, int timeOutMilliseconds) {
		this.url = url;
		this.timeOut = timeOutMilliseconds;
	}
	
	/**
	 * Called once per operation by execute, so every request gets its own HttpTransportSE built
	 * from the current url and timeOut. A subclass can override this to supply another Transport;
	 * execute uses whatever is returned.
	 */
	protected Transport createTransport() {
		return new HttpTransportSE(url, timeOut);
	}

	/**
	 * A new envelope per call means type mappings that ShareFile2, ShareFolder2 or RecoverContact
	 * register never carry over into another operation's request.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope() {
		return new ExtendedSoapSerializationEnvelope();
	}
	
	/**
	 * transport.call sends the envelope to the SOAP action and stores the parsed reply in the same
	 * envelope, which is why execute reads envelope.bodyIn after this returns. Exceptions from the
	 * network or parser propagate unchanged to the public method's caller.
	 */
	protected void sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception {
		transport.call(soapAction, envelope, httpHeaders);
	}
	
	/**
	 * Checks if soapObject has the property by given propertyName.
	 * If so, returns converted property object to expectedClass type.
	 * Otherwise returns null.
	 */
	Object getResult(Class expectedClass, SoapObject soapObject, String propertyName, ExtendedSoapSerializationEnvelope envelope) throws Exception {
		// First case: the result is a direct child of the body. For example, UnshareFile asks for
		// "UnshareFileResult", so a body holding a child of that name takes this branch.
		if (soapObject.hasProperty(propertyName)) {
			Object result = soapObject.getProperty(propertyName);
			// A child that exists but holds null gives null without attempting any conversion.
			if (null == result) {
				return null;
			}
			
			// The envelope's get does the conversion into expectedClass; getResult only decides
			// which element to convert.
			return envelope.get((AttributeContainer)result, expectedClass);
		}
		
		// Second case: the body element itself carries the requested name. Authenticate asks for
		// "AuthenticateResponse"; if the body is named AuthenticateResponse and has no child of
		// that name, the whole body is converted.
		if (soapObject.getName().equals(propertyName)) {
			return envelope.get(soapObject, expectedClass);
		}
		
		// When neither the children nor the body name match, the caller gets null rather than an
		// exception, so every public method can return null on an unexpected reply shape.
		return null;
	}
	
/**
 * Sends the user name and password and returns the converted AuthenticateResponse, or null when
 * getResult finds no match.
 */
public AuthenticateResponse Authenticate(final String userName, final String password) throws Exception {
		
		// The anonymous IWcfMethod captures the final parameters; nothing is built until execute
		// calls CreateSoapEnvelope.
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										// The request element is named after the operation in the
										// service namespace; the same operation name ends the
										// soapAction passed to execute below.
										SoapObject soapReq = new SoapObject("lannolix.com" , "Authenticate");
										envelope.setOutputSoapObject(soapReq);
										
										// Each argument becomes one child element with namespace,
										// name, declared type and value. Children are written in
										// the order addProperty is called, so userName always
										// precedes password.
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									// Runs only after execute has ruled out a SOAP fault, so
									// soapObject is the parsed reply body.
									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										AuthenticateResponse result = null;

										// The name searched for is the response type's name, which
										// usually matches the body element itself through the
										// second branch of getResult.
										result = (AuthenticateResponse) MobileServiceSoap12.this.getResult(AuthenticateResponse.class, (SoapObject)soapObject, "AuthenticateResponse", envelope);
								
										return result;
									}
								};
				
						
		// The action string is the namespace, a slash and the operation name; the cast is safe
		// because ProcessResult returns only an AuthenticateResponse or null.
		return (AuthenticateResponse)	execute(caller, "lannolix.com/Authenticate");
	}
	
	/**
	 * Same credential pair as Authenticate plus serverName, which is sent as a third string child.
	 */
	public GetAccountSystemsResponse GetAccountSystems(final String userName, final String password, final String serverName) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										// Element name and the soapAction at the end of this
										// method must name the same operation.
										SoapObject soapReq = new SoapObject("lannolix.com" , "GetAccountSystems");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										GetAccountSystemsResponse result = null;

										// Null comes back when the reply has neither a
										// GetAccountSystemsResponse child nor that name on the
										// body.
										result = (GetAccountSystemsResponse) MobileServiceSoap12.this.getResult(GetAccountSystemsResponse.class, (SoapObject)soapObject, "GetAccountSystemsResponse", envelope);
								
										return result;
									}
								};
				
						
		return (GetAccountSystemsResponse)	execute(caller, "lannolix.com/GetAccountSystems");
	}
	
	/**
	 * Listing operation with paging: startIndex and pageSize are sent exactly as given, and no
	 * range check happens here, so zero or negative values reach the server unchanged.
	 */
	public GetAccountFilesAndFoldersResponse GetAccountFilesAndFolders(final String userName, final String password, final String serverName, final String systemName, final String path, final Enums.SortField sortField, final Enums.SortDirection sortDirection, final int startIndex, final int pageSize) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										// Operation name for both the request element and the
										// soapAction suffix.
										SoapObject soapReq = new SoapObject("lannolix.com" , "GetAccountFilesAndFolders");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "systemName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(systemName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "path";
										pi.type = PropertyInfo.STRING_CLASS;
										// The path string is sent as is; any normalisation of
										// separators is left to the caller and the server.
										pi.setValue(path);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "sortField";
										pi.type = PropertyInfo.STRING_CLASS;
										// Calling toString on the enum means sortField must not be
										// null; a null value throws NullPointerException while the
										// envelope is being built, before anything is sent.
										pi.setValue(sortField.toString());
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "sortDirection";
										pi.type = PropertyInfo.STRING_CLASS;
										// Same rule for sortDirection: a null value fails here,
										// before any network call.
										pi.setValue(sortDirection.toString());
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "startIndex";
										// The int argument is boxed to an Integer and declared
										// with the integer type, so for example startIndex 40 is
										// written as the number 40.
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(startIndex);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "pageSize";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(pageSize);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										GetAccountFilesAndFoldersResponse result = null;

										// The lookup name matches the response type, so this
										// resolves through either branch of getResult.
										result = (GetAccountFilesAndFoldersResponse) MobileServiceSoap12.this.getResult(GetAccountFilesAndFoldersResponse.class, (SoapObject)soapObject, "GetAccountFilesAndFoldersResponse", envelope);
								
										return result;
									}
								};
				
						
		return (GetAccountFilesAndFoldersResponse)	execute(caller, "lannolix.com/GetAccountFilesAndFolders");
	}
	
	/**
	 * Like GetAccountFilesAndFolders, with a search expression and a subfolder flag added between
	 * path and the sort arguments; the order of children matches the order of the parameters.
	 */
	public SearchFilesResponse SearchFiles(final String userName, final String password, final String serverName, final String systemName, final String path, final String searchExpression, final boolean searchInSubfolders, final Enums.SortField sortField, final Enums.SortDirection sortDirection, final int startIndex, final int pageSize) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "SearchFiles");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "systemName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(systemName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "path";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(path);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "searchExpression";
										pi.type = PropertyInfo.STRING_CLASS;
										// The search expression is passed through untouched, so
										// any pattern syntax is interpreted only by the server.
										pi.setValue(searchExpression);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "searchInSubfolders";
										// The primitive boolean is boxed and declared with the
										// boolean type, so it is always present and can never be
										// null.
										pi.type = PropertyInfo.BOOLEAN_CLASS;
										pi.setValue(searchInSubfolders);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "sortField";
										pi.type = PropertyInfo.STRING_CLASS;
										// Like the listing operation, null sort arguments throw
										// here before the request is sent.
										pi.setValue(sortField.toString());
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "sortDirection";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(sortDirection.toString());
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "startIndex";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(startIndex);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "pageSize";
										pi.type = PropertyInfo.INTEGER_CLASS;
										// Paging values are forwarded unchanged; this client
										// imposes no maximum page size.
										pi.setValue(pageSize);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										SearchFilesResponse result = null;

										// Returns null when the reply has no element matching
										// SearchFilesResponse.
										result = (SearchFilesResponse) MobileServiceSoap12.this.getResult(SearchFilesResponse.class, (SoapObject)soapObject, "SearchFilesResponse", envelope);
								
										return result;
									}
								};
				
						
		return (SearchFilesResponse)	execute(caller, "lannolix.com/SearchFiles");
	}


	/**
	 * Extended search with filters for name, type, extensions, size range in kilobytes and backup
	 * date range. The size bounds are boxed Long and the dates are Date objects, so these may be
	 * null; the client forwards them without checks.
	 */
	public SearchFilesExResponse SearchFilesEx(final String userName, final String password, final String serverName, final String systemName, final String path, final boolean searchInSubfolders, final String fileName, final String fileType, final String fileExtensions, final Long fileSizeInKbFrom, final Long fileSizeInKbTo, final Date backupDateFrom, final Date backupDateTo, final Enums.SortField sortField, final Enums.SortDirection sortDirection, final int startIndex, final int pageSize) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "SearchFilesEx");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "systemName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(systemName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "path";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(path);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "searchInSubfolders";
										pi.type = PropertyInfo.BOOLEAN_CLASS;
										pi.setValue(searchInSubfolders);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileName";
										pi.type = PropertyInfo.STRING_CLASS;
										// Name, type and extension filters are each sent as a
										// single string; if a list of extensions is needed, its
										// format is left to the caller and the server.
										pi.setValue(fileName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileType";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(fileType);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileExtensions";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(fileExtensions);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileSizeInKbFrom";
										// The Long object is passed unchanged; no unit conversion
										// happens here, so a value of 1024 is sent as 1024
										// kilobytes.
										pi.type = PropertyInfo.LONG_CLASS;
										pi.setValue(fileSizeInKbFrom);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileSizeInKbTo";
										pi.type = PropertyInfo.LONG_CLASS;
										pi.setValue(fileSizeInKbTo);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "backupDateFrom";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(backupDateFrom);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "backupDateTo";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(backupDateTo);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "sortField";
										pi.type = PropertyInfo.STRING_CLASS;
										// The sort arguments must be non-null for the same reason
										// as in the other search methods.
										pi.setValue(sortField.toString());
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "sortDirection";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(sortDirection.toString());
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "startIndex";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(startIndex);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "pageSize";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(pageSize);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										SearchFilesExResponse result = null;

										// Conversion targets SearchFilesExResponse through the
										// same two-branch lookup.
										result = (SearchFilesExResponse) MobileServiceSoap12.this.getResult(SearchFilesExResponse.class, (SoapObject)soapObject, "SearchFilesExResponse", envelope);
								
										return result;
									}
								};
				
						
		return (SearchFilesExResponse)	execute(caller, "lannolix.com/SearchFilesEx");
	}
	
	
	/**
	 * Identifies the file only by its integer fileID, sent after the credentials and server name.
	 */
	public RecoverLatestVersionResponse RecoverLatestVersion(final String userName, final String password, final String serverName, final int fileID) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "RecoverLatestVersion");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										// fileID is boxed and sent as an integer; no check that it
										// is positive happens here.
										pi.setValue(fileID);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										RecoverLatestVersionResponse result = null;

										// Null is returned when the reply carries no
										// RecoverLatestVersionResponse.
										result = (RecoverLatestVersionResponse) MobileServiceSoap12.this.getResult(RecoverLatestVersionResponse.class, (SoapObject)soapObject, "RecoverLatestVersionResponse", envelope);
								
										return result;
									}
								};
				
						
		return (RecoverLatestVersionResponse)	execute(caller, "lannolix.com/RecoverLatestVersion");
	}
	
	
	/**
	 * Identifies the folder by systemName and folderPath rather than by an ID.
	 */
	public RecoverFolderResponse RecoverFolder(final String userName, final String password, final String serverName, final String systemName, final String folderPath) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "RecoverFolder");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "systemName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(systemName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "folderPath";
										pi.type = PropertyInfo.STRING_CLASS;
										// folderPath is sent verbatim as the last child of the
										// request.
										pi.setValue(folderPath);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										RecoverFolderResponse result = null;

										// Result is looked up under RecoverFolderResponse.
										result = (RecoverFolderResponse) MobileServiceSoap12.this.getResult(RecoverFolderResponse.class, (SoapObject)soapObject, "RecoverFolderResponse", envelope);
								
										return result;
									}
								};
				
						
		return (RecoverFolderResponse)	execute(caller, "lannolix.com/RecoverFolder");
	}
	
	
	/**
	 * Same argument shape as RecoverLatestVersion; only the operation name, soapAction and result
	 * type differ.
	 */
	public GetFileVersionsResponse GetFileVersions(final String userName, final String password, final String serverName, final int fileID) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "GetFileVersions");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(fileID);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										GetFileVersionsResponse result = null;

										// Returns null when no GetFileVersionsResponse element
										// matches.
										result = (GetFileVersionsResponse) MobileServiceSoap12.this.getResult(GetFileVersionsResponse.class, (SoapObject)soapObject, "GetFileVersionsResponse", envelope);
								
										return result;
									}
								};
				
						
		return (GetFileVersionsResponse)	execute(caller, "lannolix.com/GetFileVersions");
	}
	
	
	/**
	 * Takes only the credentials and server name, like GetAccountSystems.
	 */
	public GetAccountSharesResponse GetAccountShares(final String userName, final String password, final String serverName) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "GetAccountShares");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										GetAccountSharesResponse result = null;

										// The reply is converted to GetAccountSharesResponse, or
										// null when nothing matches.
										result = (GetAccountSharesResponse) MobileServiceSoap12.this.getResult(GetAccountSharesResponse.class, (SoapObject)soapObject, "GetAccountSharesResponse", envelope);
								
										return result;
									}
								};
				
						
		return (GetAccountSharesResponse)	execute(caller, "lannolix.com/GetAccountShares");
	}
	
	
	/**
	 * Describes the recipient with three plain strings and the file with a file ID plus a version
	 * ID.
	 */
	public ShareFileResponse ShareFile(final String userName, final String password, final String serverName, final String shareeName, final String shareeEmails, final String shareeUserName, final int fileID, final int fileVersionID) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "ShareFile");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "shareeName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(shareeName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "shareeEmails";
										pi.type = PropertyInfo.STRING_CLASS;
										// All recipient addresses travel in one string; splitting
										// them is not done here.
										pi.setValue(shareeEmails);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "shareeUserName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(shareeUserName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(fileID);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileVersionID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										// fileVersionID is sent as an integer after fileID; the
										// two children keep this order.
										pi.setValue(fileVersionID);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										ShareFileResponse result = null;

										// Returns null when the reply has no ShareFileResponse
										// element.
										result = (ShareFileResponse) MobileServiceSoap12.this.getResult(ShareFileResponse.class, (SoapObject)soapObject, "ShareFileResponse", envelope);
								
										return result;
									}
								};
				
						
		return (ShareFileResponse)	execute(caller, "lannolix.com/ShareFile");
	}
	
	
	/**
	 * Takes a CreateShareParams object in place of the three recipient strings that ShareFile
	 * uses.
	 */
	public ShareFile2Response ShareFile2(final String userName, final String password, final String serverName, final CreateShareParams createShareParams, final int fileID, final int fileVersionID) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										// Registers CreateShareParams under the element name
										// createShareParams in the service namespace, so the
										// serializer knows how to write that complex value. The
										// throwaway instance exists only to obtain the class,
										// which means CreateShareParams needs a no-argument
										// constructor.
										envelope.addMapping("lannolix.com", "createShareParams", new CreateShareParams().getClass());
										SoapObject soapReq = new SoapObject("lannolix.com" , "ShareFile2");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "createShareParams";
										// The declared type is the mapped class rather than a
										// primitive type, which ties this child to the mapping
										// registered above.
										pi.type = CreateShareParams.class;
										pi.setValue(createShareParams);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(fileID);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileVersionID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(fileVersionID);
										soapReq.addProperty(pi);
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										ShareFile2Response result = null;

										// Conversion targets ShareFile2Response through getResult.
										result = (ShareFile2Response) MobileServiceSoap12.this.getResult(ShareFile2Response.class, (SoapObject)soapObject, "ShareFile2Response", envelope);
								
										return result;
									}
								};
				
						
		return (ShareFile2Response)	execute(caller, "lannolix.com/ShareFile2");
	}
	
	
	/**
	 * Folder counterpart of ShareFile: the same recipient strings, followed by systemName and
	 * folderPath in place of the file IDs.
	 */
	public ShareFolderResponse ShareFolder(final String userName, final String password, final String serverName, final String shareeName, final String shareeEmails, final String shareeUserName, final String systemName, final String folderPath) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "ShareFolder");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "shareeName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(shareeName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "shareeEmails";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(shareeEmails);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "shareeUserName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(shareeUserName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "systemName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(systemName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "folderPath";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(folderPath);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										ShareFolderResponse result = null;

										// Returns null when the reply has no ShareFolderResponse
										// element.
										result = (ShareFolderResponse) MobileServiceSoap12.this.getResult(ShareFolderResponse.class, (SoapObject)soapObject, "ShareFolderResponse", envelope);
								
										return result;
									}
								};
				
						
		return (ShareFolderResponse)	execute(caller, "lannolix.com/ShareFolder");
	}
	
	
	/**
	 * Folder counterpart of ShareFile2, with the same complex-parameter mapping.
	 */
	public ShareFolder2Response ShareFolder2(final String userName, final String password, final String serverName, final CreateShareParams createShareParams, final String systemName, final String folderPath) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										// The mapping must be registered on this new envelope,
										// because envelopes are never shared between calls.
										envelope.addMapping("lannolix.com", "createShareParams", new CreateShareParams().getClass());
										SoapObject soapReq = new SoapObject("lannolix.com" , "ShareFolder2");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "createShareParams";
										// Declared with the mapped class so the serializer writes
										// createShareParams as a complex element.
										pi.type = CreateShareParams.class;
										pi.setValue(createShareParams);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "systemName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(systemName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "folderPath";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(folderPath);
										soapReq.addProperty(pi);
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										ShareFolder2Response result = null;

										// Result type and lookup name are both
										// ShareFolder2Response.
										result = (ShareFolder2Response) MobileServiceSoap12.this.getResult(ShareFolder2Response.class, (SoapObject)soapObject, "ShareFolder2Response", envelope);
								
										return result;
									}
								};
				
						
		return (ShareFolder2Response)	execute(caller, "lannolix.com/ShareFolder2");
	}
	
	
	/**
	 * Removes a share by its fileShareID and returns a general MethodResult instead of an
	 * operation-specific response type.
	 */
	public MethodResult UnshareFile(final String userName, final String password, final String serverName, final int fileShareID) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "UnshareFile");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "fileShareID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(fileShareID);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										MethodResult result = null;

										// Unlike most operations, the lookup name is
										// "UnshareFileResult", so the value is normally found as a
										// child element of the response body by the first branch
										// of getResult.
										result = (MethodResult) MobileServiceSoap12.this.getResult(MethodResult.class, (SoapObject)soapObject, "UnshareFileResult", envelope);
								
										return result;
									}
								};
				
						
		return (MethodResult)	execute(caller, "lannolix.com/UnshareFile");
	}
	
	
	/**
	 * Same shape as UnshareFile, keyed by folderShareID.
	 */
	public MethodResult UnshareFolder(final String userName, final String password, final String serverName, final int folderShareID) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										SoapObject soapReq = new SoapObject("lannolix.com" , "UnshareFolder");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "userName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(userName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "password";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(password);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "serverName";
										pi.type = PropertyInfo.STRING_CLASS;
										pi.setValue(serverName);
										soapReq.addProperty(pi);
										
										pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "folderShareID";
										pi.type = PropertyInfo.INTEGER_CLASS;
										pi.setValue(folderShareID);
										soapReq.addProperty(pi);
										//no user mapping
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										MethodResult result = null;

										// Looks for the child "UnshareFolderResult" and converts
										// it to MethodResult.
										result = (MethodResult) MobileServiceSoap12.this.getResult(MethodResult.class, (SoapObject)soapObject, "UnshareFolderResult", envelope);
								
										return result;
									}
								};
				
						
		return (MethodResult)	execute(caller, "lannolix.com/UnshareFolder");
	}
	
	
	/**
	 * Sends one request object and no separate credential arguments, so anything the server needs
	 * must be inside RecoverContactRequest.
	 */
	public RecoverContactResult RecoverContact(final RecoverContactRequest request) throws Exception {
		
		IWcfMethod caller = new IWcfMethod() {
								    
									public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
										
										ExtendedSoapSerializationEnvelope envelope = createEnvelope();
										// Registers RecoverContactRequest under the element name
										// "request"; as with CreateShareParams, the class needs a
										// no-argument constructor.
										envelope.addMapping("lannolix.com", "request", new RecoverContactRequest().getClass());
										SoapObject soapReq = new SoapObject("lannolix.com" , "RecoverContact");
										envelope.setOutputSoapObject(soapReq);
										
										PropertyInfo pi = new PropertyInfo();
										pi.namespace = "lannolix.com";
										pi.name = "request";
										pi.type = RecoverContactRequest.class;
										pi.setValue(request);
										soapReq.addProperty(pi);
										return envelope;
									}

									public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject soapObject) throws Exception {
										RecoverContactResult result = null;

										// The lookup name is the result type itself, so this
										// matches either a RecoverContactResult child or a body
										// element of that name.
										result = (RecoverContactResult) MobileServiceSoap12.this.getResult(RecoverContactResult.class, (SoapObject)soapObject, "RecoverContactResult", envelope);
								
										return result;
									}
								};
				
						
		return (RecoverContactResult)	execute(caller, "lannolix.com/RecoverContact");
	}


	/**
	 * Contract between the operation methods and execute: CreateSoapEnvelope builds a complete
	 * request, then, after the reply arrives and has been checked for a fault, ProcessResult turns
	 * the same envelope's body into the typed result. Both steps run once per call, in that order.
	 */
	interface IWcfMethod {
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws Exception;
	}
	
	/**
	 * Shared request pipeline for every public operation; it returns whatever ProcessResult
	 * produces, and the public method casts that to its own result type.
	 */
	protected Object execute(IWcfMethod caller, String soapAction) throws Exception {
		// The transport is built first, from the current url and timeOut, so later field changes
		// affect only later calls.
		Transport transport = createTransport();
		ExtendedSoapSerializationEnvelope envelope = caller.CreateSoapEnvelope();

		// soapAction is the service namespace followed by "/" and the operation name.
		sendRequest(soapAction, envelope, transport);
		// After a successful call, bodyIn holds either a parsed SoapObject or a SoapFault.
		Object bodyIn = envelope.bodyIn;

        // A fault is thrown as an Exception here, so ProcessResult and getResult only ever see
        // non-fault bodies.
        if (bodyIn instanceof SoapFault) {
            throw convertToException((SoapFault) bodyIn, envelope);
        }

		// Any body that is not a fault is cast to SoapObject before conversion.
		return caller.ProcessResult(envelope, (SoapObject) bodyIn);
	}
	
	/**
	 * Only the fault's faultstring becomes the Exception message; the fault code and detail are
	 * not carried over, and the envelope argument is not read.
	 */
	Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
		return new Exception(fault.faultstring);
	}
}
