/*
 * Client-side stubs for a SOAP service. Each public method builds a request envelope with named
 * parameters, posts it with a SOAP action over HTTP, and turns the reply into a typed object or an
 * exception. Each public call wraps its two steps in an anonymous IWcfMethod and hands it to
 * execute. execute makes a fresh transport, asks the callback for the envelope and sends it with
 * the shared httpHeaders. It then either converts a SOAP fault through convertToException or lets
 * the callback pull its result element out through getResult. The url, timeOut and httpHeaders
 * fields are read on every call, so changes to them take effect on the next request.
 */
package com.lannolix.android.ws.cm;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;
import org.kxml2.kdom.Element;

/**
 * Holds the endpoint settings and one public method per remote operation. Apart from url, timeOut
 * and httpHeaders, no state survives between calls, because each request builds its own envelope
 * and transport.
 */
public class BasicHttpBinding_CentralManagementService {

	
	/**
	 * Callback pair driven by execute: CreateSoapEnvelope is called before sending, and
	 * ProcessResult runs only after a reply that is not a SOAP fault.
	 */
	interface IWcfMethod
	{
		/**
		 * Must return an envelope whose output object is already set, because execute sends it as
		 * returned without touching it.
		 */
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws java.lang.Exception ;
		/**
		 * Receives the same envelope after the reply has been parsed, plus the reply body already
		 * cast to SoapObject; whatever it returns is what execute returns to the public method.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, SoapObject result) throws java.lang.Exception;
	}
	
	/**
	 * Default endpoint, kept by the no-argument constructor and replaced by the other two
	 * constructors.
	 */
	String url = "https://cm.backup-service.example/cm/CentralManagementService/CentralManagementService.svc";
	/**
	 * Timeout in milliseconds handed unchanged to HttpTransportSE: 60 * 1000 gives 60000, so one
	 * minute unless a constructor overrides it.
	 */
	int timeOut = 60 * 1000;
	/**
	 * Extra HTTP headers passed to every transport call; it stays null unless the caller assigns a
	 * list, and the same list is used by every request made through this instance.
	 */
	public List<HeaderProperty> httpHeaders;

	/**
	 * Keeps the default endpoint and the 60000 ms timeout.
	 */
	public BasicHttpBinding_CentralManagementService() {
	}

	/**
	 * Replaces only the endpoint; timeOut stays at 60000 ms.
	 */
	public BasicHttpBinding_CentralManagementService(String url) {
		this.url = url;
	}

	/**
	 * Sets both endpoint and timeout; the timeout is in milliseconds because it goes straight into
	 * the HttpTransportSE constructor.
	 */
	public BasicHttpBinding_CentralManagementService(String url, int timeOut) {
		this.url = url;
		this.timeOut = timeOut;
	}

	/**
	 * Called once per execute, so every request gets its own HttpTransportSE built from the url
	 * and timeOut values current at that moment.
	 */
	protected Transport createTransport() {
		return new HttpTransportSE(this.url, this.timeOut);
	}

	/**
	 * Each operation starts from a new envelope, so type mappings and the output object set for
	 * one call stay separate from any other call.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope();
		return envelope;
	}

	/**
	 * Performs the HTTP round trip. When it returns, the transport has parsed the reply into
	 * envelope.bodyIn, which execute reads next; network or parse errors propagate as exceptions
	 * from call.
	 */
	protected void sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws java.lang.Exception{
		transport.call(soapAction,  envelope, this.httpHeaders);
	}

	/**
	 * Extracts a typed result from the reply body. It first looks for a child property called
	 * name, then accepts the body itself if the body carries that name, and otherwise returns
	 * null. For GetSettings, a body holding a GetSettingsResult child is converted by envelope.get
	 * into a Settings instance.
	 */
	Object getResult(Class destObj, SoapObject soap, String name,
			ExtendedSoapSerializationEnvelope __envelope) throws java.lang.Exception {
		// Usual case: the result is a named child of the response element.
		if (soap.hasProperty(name)) {
			Object obj = soap.getProperty(name);
			// A property that exists but holds null yields null without calling envelope.get.
			if (obj == null) {
				return null;
			}
			// The cast assumes the property value is an AttributeContainer such as a SoapObject; a
			// value of another type would throw ClassCastException here.
			return __envelope.get((AttributeContainer) obj, destObj);
		} else if (soap.getName().equals(name)) {
			return __envelope.get(soap, destObj);
		}
		// Neither the child nor the body matches, so the caller sees null, exactly as for an empty
		// result.
		return null;
	}

	/**
	 * Sends the three strings as systemName, accountUsername and authenticationToken, and returns
	 * the Settings converted from GetSettingsResult, or null if the reply lacks that element.
	 */
	public Settings GetSettings(String systemName, String accountUsername, String authenticationToken) throws java.lang.Exception {
		return (Settings) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				// createEnvelope is called inside the callback, so the envelope is built during
				// execute, right before sending.
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The request element is named after the operation in the service namespace; the
				// properties added below become its child elements.
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetSettings");
				// Setting the output object before adding properties works because the envelope
				// holds a reference to this same SoapObject, which the following addProperty calls
				// fill in.
				__envelope.setOutputSoapObject(__soapReq);
				// Properties are written in the order they are added, so this sequence is the
				// order of child elements in the request.
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "systemName";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(systemName);
				__soapReq.addProperty(__info);
				
				// Each parameter gets its own PropertyInfo carrying namespace, element name,
				// declared type and value.
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "accountUsername";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(accountUsername);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				// Returned with all properties in place; execute sends it as is.
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// The result element name is the operation name followed by Result; the cast to
				// Settings is safe for null.
				__result = (Settings)getResult(Settings.class, __soap, "GetSettingsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetSettings");

	}

	/**
	 * Sends an Event plus the token and returns null on success. A SOAP fault still throws,
	 * because execute checks for faults before ProcessResult runs.
	 */
	public Void LogEvent(Event _event, String authenticationToken) throws java.lang.Exception {
		return (Void) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Maps the element name event to the Event class so the envelope can handle this
				// complex parameter. getClass on a new instance yields Event.class, which requires
				// Event to have a no-argument constructor.
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "event",
					new Event().getClass());
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "LogEvent");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "event";
			    // Declaring the type as Event.class ties the value to the mapping registered above
			    // rather than to a simple type.
			    __info.type = Event.class;
			    __info.setValue(_event);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				// Nothing is read from the reply; this null is what the Void return passes back to
				// the caller.
				Object __result = null;
				return __result;				
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/LogEvent");

	}

	/**
	 * Queries events for a list of monitored usernames, narrowed by an EventFilter. Returns
	 * MonitorEvents from GetMonitorEventsResult, or null if that element is missing.
	 */
	public MonitorEvents GetMonitorEvents(ArrayOfstring monitoredUsernames, EventFilter filter, String authenticationToken) throws java.lang.Exception {
		return (MonitorEvents) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				// Both complex parameters are mapped before the request is built, so the envelope
				// knows their classes when the transport serializes it.
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "monitoredUsernames",
					new ArrayOfstring().getClass());
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
					new EventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetMonitorEvents");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "monitoredUsernames";
			    // The username list is declared with the vector type, so the serializer treats it
			    // as a list of elements rather than one complex object.
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(monitoredUsernames);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = EventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Reads GetMonitorEventsResult and converts it to MonitorEvents.
				__result = (MonitorEvents)getResult(MonitorEvents.class, __soap, "GetMonitorEventsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetMonitorEvents");
		
	}

	/**
	 * Sends a RemoveMonitorEventFilter with the token and returns null when no fault comes back.
	 */
	public Void RemoveMonitorEvents(RemoveMonitorEventFilter filter, String authenticationToken) throws java.lang.Exception {
		return (Void) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// Here the element name filter is mapped to RemoveMonitorEventFilter, while the
				// query methods map the same name to EventFilter. Mappings live on the per-call
				// envelope, so the two never meet.
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
						new RemoveMonitorEventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "RemoveMonitorEvents");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = RemoveMonitorEventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				// The reply body is ignored; only a fault would change the outcome, and that is
				// handled in execute.
				Object __result = null;
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/RemoveMonitorEvents");

	}

	/**
	 * Same parameters and mappings as GetMonitorEvents, but a different operation name and SOAP
	 * action; the result is read from GetHistoryEventsResult as HistoryEvents.
	 */
	public HistoryEvents GetHistoryEvents(ArrayOfstring monitoredUsernames, EventFilter filter, String authenticationToken) throws java.lang.Exception {
		return (HistoryEvents) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				// The parameter shapes match the monitor query, hence the identical pair of
				// mappings.
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "monitoredUsernames",
					new ArrayOfstring().getClass());
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
					new EventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetHistoryEvents");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "monitoredUsernames";
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(monitoredUsernames);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = EventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Result element name follows the operation-plus-Result pattern used throughout.
				__result = (HistoryEvents)getResult(HistoryEvents.class, __soap, "GetHistoryEventsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetHistoryEvents");
	}

	/**
	 * Like GetHistoryEvents, except that the reply element GetDayAggregatedHistoryEventsResult is
	 * converted to DayAggregatedHistoryEvents.
	 */
	public DayAggregatedHistoryEvents GetDayAggregatedHistoryEvents(ArrayOfstring monitoredUsernames, 
			EventFilter filter, String authenticationToken) throws java.lang.Exception {
		return (DayAggregatedHistoryEvents) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "monitoredUsernames",
					new ArrayOfstring().getClass());
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
					new EventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetDayAggregatedHistoryEvents");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "monitoredUsernames";
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(monitoredUsernames);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = EventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// A missing result element gives null, not an empty object.
				__result = (DayAggregatedHistoryEvents)getResult(DayAggregatedHistoryEvents.class, __soap, "GetDayAggregatedHistoryEventsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetDayAggregatedHistoryEvents");

	}

	/**
	 * Requests totals for the listed usernames over a number of months, passed as a short; the
	 * result is an ArrayOfHistoryEventsTotal.
	 */
	public ArrayOfHistoryEventsTotal GetHistoryEventsTotals(ArrayOfstring monitoredUsernames, short months,
			String authenticationToken) throws java.lang.Exception {
		return (ArrayOfHistoryEventsTotal) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "monitoredUsernames",
					new ArrayOfstring().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetHistoryEventsTotals");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "monitoredUsernames";
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(monitoredUsernames);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "months";
			    // setValue boxes the short to a Short, which is sent under the integer type
			    // declared here.
			    __info.type = PropertyInfo.INTEGER_CLASS;
			    __info.setValue(months);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts GetHistoryEventsTotalsResult into ArrayOfHistoryEventsTotal.
				__result = (ArrayOfHistoryEventsTotal)getResult(ArrayOfHistoryEventsTotal.class, __soap, "GetHistoryEventsTotalsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetHistoryEventsTotals");

	}

	/**
	 * Totals for the listed usernames with no time-range parameter, just usernames and token.
	 */
	public ArrayOfMonitorEventsTotal GetMonitorEventsTotals(ArrayOfstring monitoredUsernames, 
			String authenticationToken) throws java.lang.Exception {
		return (ArrayOfMonitorEventsTotal) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				// Only the username list is complex, so it gets the only mapping in this request.
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "monitoredUsernames",
					new ArrayOfstring().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetMonitorEventsTotals");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "monitoredUsernames";
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(monitoredUsernames);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts GetMonitorEventsTotalsResult into ArrayOfMonitorEventsTotal.
				__result = (ArrayOfMonitorEventsTotal)getResult(ArrayOfMonitorEventsTotal.class, __soap, "GetMonitorEventsTotalsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetMonitorEventsTotals");

	}

	/**
	 * Totals for a single entity id instead of a username list, returning the same
	 * ArrayOfMonitorEventsTotal type as GetMonitorEventsTotals.
	 */
	public ArrayOfMonitorEventsTotal GetMonitorEventsTotalsByEntityId(int entityId, 
			String authenticationToken) throws java.lang.Exception {
		return (ArrayOfMonitorEventsTotal) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				// No addMapping call precedes this request, because entityId and the token are
				// both simple values.
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetMonitorEventsTotalsByEntityId");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "entityId";
			    __info.type = PropertyInfo.INTEGER_CLASS;
			    // The int is boxed to an Integer, matching the declared integer type.
			    __info.setValue(entityId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Reads the ByEntityId result element, so replies from GetMonitorEventsTotals are
				// not interchangeable with this call.
				__result = (ArrayOfMonitorEventsTotal)getResult(ArrayOfMonitorEventsTotal.class, __soap, "GetMonitorEventsTotalsByEntityIdResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetMonitorEventsTotalsByEntityId");

	}

	/**
	 * Reports an ApplicationError. The only request property is error, with no token, and the call
	 * returns null unless a fault is thrown.
	 */
	public Void LogApplicationError(ApplicationError error) throws java.lang.Exception {
		return (Void) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				// Maps the element name error to ApplicationError, so ApplicationError needs a
				// no-argument constructor.
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "error",
					new ApplicationError().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "LogApplicationError");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "error";
			    __info.type = ApplicationError.class;
			    __info.setValue(error);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				// No result is extracted for this operation.
				Object __result = null;
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/LogApplicationError");

	}

	/**
	 * Fetches recent history events capped by takeCount for the given usernames and filter. Four
	 * properties are sent, in the order usernames, filter, takeCount, token.
	 */
	public ArrayOfHistoryEvent GetLastErrorWarningHistoryEvents(ArrayOfstring monitoredUsernames, 
			EventFilter filter, int takeCount, String authenticationToken) throws java.lang.Exception {
		return (ArrayOfHistoryEvent) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "monitoredUsernames",
					new ArrayOfstring().getClass());
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
					new EventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetLastErrorWarningHistoryEvents");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "monitoredUsernames";
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(monitoredUsernames);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = EventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "takeCount";
			    __info.type = PropertyInfo.INTEGER_CLASS;
			    // takeCount is boxed to Integer and sent as a simple integer element; no mapping
			    // is needed for it.
			    __info.setValue(takeCount);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts GetLastErrorWarningHistoryEventsResult into ArrayOfHistoryEvent.
				__result = (ArrayOfHistoryEvent)getResult(ArrayOfHistoryEvent.class, __soap, "GetLastErrorWarningHistoryEventsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetLastErrorWarningHistoryEvents");

	}

	/**
	 * Statistics for the listed usernames; the result is converted from
	 * GetErrorWarningHistoryEventStatsResult.
	 */
	public ArrayOfErrorWarningHistoryEventStats GetErrorWarningHistoryEventStats(ArrayOfstring monitoredUsernames, 
			String authenticationToken) throws java.lang.Exception {
		return (ArrayOfErrorWarningHistoryEventStats) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "monitoredUsernames",
					new ArrayOfstring().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetErrorWarningHistoryEventStats");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "monitoredUsernames";
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(monitoredUsernames);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// A reply without this element yields null.
				__result = (ArrayOfErrorWarningHistoryEventStats)getResult(ArrayOfErrorWarningHistoryEventStats.class, __soap, "GetErrorWarningHistoryEventStatsResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetErrorWarningHistoryEventStats");
	}

	/**
	 * Monitor events for one entity id with a filter; only the filter needs a mapping, since
	 * entityId is an int.
	 */
	public MonitorEvents GetMonitorEventsForEntity(int entityId, EventFilter filter,
			String authenticationToken) throws java.lang.Exception {
		return (MonitorEvents) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
						new EventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetMonitorEventsForEntity");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "entityId";
			    __info.type = PropertyInfo.INTEGER_CLASS;
			    __info.setValue(entityId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = EventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Shares the MonitorEvents result type with GetMonitorEvents but reads its own
				// result element name.
				__result = (MonitorEvents)getResult(MonitorEvents.class, __soap, "GetMonitorEventsForEntityResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetMonitorEventsForEntity");
		
	}  

	/**
	 * Multi-entity variant: entityIds is an ArrayOfint, mapped and sent with the vector type like
	 * the username lists elsewhere.
	 */
	public MonitorEvents GetMonitorEventsForEntities(ArrayOfint entityIds, EventFilter filter,
			String authenticationToken) throws java.lang.Exception {
		return (MonitorEvents) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "entityIds",
						new ArrayOfint().getClass());
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
						new EventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetMonitorEventsForEntities");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "entityIds";
			    // Declared as a vector so the ids go out as a list of elements.
			    __info.type = PropertyInfo.VECTOR_CLASS;
			    __info.setValue(entityIds);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = EventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts GetMonitorEventsForEntitiesResult into MonitorEvents.
				__result = (MonitorEvents)getResult(MonitorEvents.class, __soap, "GetMonitorEventsForEntitiesResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetMonitorEventsForEntities");
		
	}

	/**
	 * History events for one entity; mirrors GetMonitorEventsForEntity with a different operation,
	 * SOAP action and result type.
	 */
	public HistoryEvents GetHistoryEventsForEntity(int entityId, EventFilter filter,
			String authenticationToken) throws java.lang.Exception {
		return (HistoryEvents) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "filter",
						new EventFilter().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetHistoryEventsForEntity");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "entityId";
			    __info.type = PropertyInfo.INTEGER_CLASS;
			    __info.setValue(entityId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "filter";
			    __info.type = EventFilter.class;
			    __info.setValue(filter);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts GetHistoryEventsForEntityResult into HistoryEvents.
				__result = (HistoryEvents)getResult(HistoryEvents.class, __soap, "GetHistoryEventsForEntityResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetHistoryEventsForEntity");
		
	}

	/**
	 * Per-day totals for one entity over the given number of days. Both numbers are ints sent
	 * under the integer type, so the envelope gets no mapping.
	 */
	public ArrayOfHistoryEventsTotal GetHistoryEventsTotalsForEntityPerDayAggregated(int entityId, int days,
			String authenticationToken) throws java.lang.Exception {
		return (ArrayOfHistoryEventsTotal) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetHistoryEventsTotalsForEntityPerDayAggregated");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "entityId";
			    __info.type = PropertyInfo.INTEGER_CLASS;
			    __info.setValue(entityId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "days";
			    __info.type = PropertyInfo.INTEGER_CLASS;
			    __info.setValue(days);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "authenticationToken";
			    __info.type = PropertyInfo.STRING_CLASS;
			    __info.setValue(authenticationToken);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts the PerDayAggregated result element into ArrayOfHistoryEventsTotal.
				__result = (ArrayOfHistoryEventsTotal)getResult(ArrayOfHistoryEventsTotal.class, __soap, "GetHistoryEventsTotalsForEntityPerDayAggregatedResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetHistoryEventsTotalsForEntityPerDayAggregated");
		
	}


	/**
	 * Passes a whole PurgeEventsRequest as the single request parameter; the reply's
	 * PurgeHistoryEventsForEntityResult becomes a PurgeEventsResponse.
	 */
	public PurgeEventsResponse PurgeHistoryEventsForEntity(PurgeEventsRequest request) throws java.lang.Exception {
		return (PurgeEventsResponse) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The request class is mapped under the same element name, request, that the
				// property below uses.
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "request",
						new PurgeEventsRequest().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "PurgeHistoryEventsForEntity");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "request";
			    __info.type = PurgeEventsRequest.class;
			    __info.setValue(request);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Returns null if the purge reply has no result element.
				__result = (PurgeEventsResponse)getResult(PurgeEventsResponse.class, __soap, "PurgeHistoryEventsForEntityResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/PurgeHistoryEventsForEntity");		
	}
	

	/**
	 * Takes the same PurgeEventsRequest as the purge call but invokes a different operation,
	 * returning a ReadyToPurgeEventsResponse.
	 */
	public ReadyToPurgeEventsResponse GetHistoryEventsReadyToPurge(PurgeEventsRequest request) throws java.lang.Exception {
		return (ReadyToPurgeEventsResponse) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "request",
						new PurgeEventsRequest().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetHistoryEventsReadyToPurge");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "request";
			    __info.type = PurgeEventsRequest.class;
			    __info.setValue(request);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts GetHistoryEventsReadyToPurgeResult into ReadyToPurgeEventsResponse.
				__result = (ReadyToPurgeEventsResponse)getResult(ReadyToPurgeEventsResponse.class, __soap, "GetHistoryEventsReadyToPurgeResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetHistoryEventsReadyToPurge");
		
	}

	
	/**
	 * Monitor-event counterpart of PurgeHistoryEventsForEntity: identical request shape, but a
	 * different operation name, SOAP action and result element.
	 */
	public PurgeEventsResponse PurgeMonitorEventsForEntity(PurgeEventsRequest request) throws java.lang.Exception {
		return (PurgeEventsResponse) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "request",
						new PurgeEventsRequest().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "PurgeMonitorEventsForEntity");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "request";
			    __info.type = PurgeEventsRequest.class;
			    __info.setValue(request);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts PurgeMonitorEventsForEntityResult into PurgeEventsResponse.
				__result = (PurgeEventsResponse)getResult(PurgeEventsResponse.class, __soap, "PurgeMonitorEventsForEntityResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/PurgeMonitorEventsForEntity");		
	}
	
	/**
	 * Monitor-event counterpart of GetHistoryEventsReadyToPurge, with the same request mapping and
	 * result type.
	 */
	public ReadyToPurgeEventsResponse GetMonitorEventsReadyToPurge(PurgeEventsRequest request) throws java.lang.Exception {
		return (ReadyToPurgeEventsResponse) execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				
				ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				__envelope.addMapping("http://www.lannolix.com/2012/02/", "request",
						new PurgeEventsRequest().getClass());
				
				SoapObject __soapReq = new SoapObject("http://www.lannolix.com/2012/02/", "GetMonitorEventsReadyToPurge");
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info = new PropertyInfo();
				__info.namespace = "http://www.lannolix.com/2012/02/";
			    __info.name = "request";
			    __info.type = PurgeEventsRequest.class;
			    __info.setValue(request);
				__soapReq.addProperty(__info);
				
				return __envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,
					SoapObject __soap) throws java.lang.Exception {
				Object __result = null;
				// Converts GetMonitorEventsReadyToPurgeResult into ReadyToPurgeEventsResponse.
				__result = (ReadyToPurgeEventsResponse)getResult(ReadyToPurgeEventsResponse.class, __soap, "GetMonitorEventsReadyToPurgeResult", __envelope);
				return __result;
			}
			
		}, "http://www.lannolix.com/2012/02/CentralManagementService/GetMonitorEventsReadyToPurge");		
	}
	
	/**
	 * Runs one operation end to end. The callback's envelope is sent and then read back, so the
	 * same object carries both the request and, in bodyIn, the parsed reply.
	 */
	protected Object execute(IWcfMethod method, String soapAction) throws java.lang.Exception {
		// A new transport for every call; neither it nor the envelope is kept after this method
		// returns.
		Transport __ht = createTransport();
		ExtendedSoapSerializationEnvelope __envelope =  method.CreateSoapEnvelope();
		// soapAction is the per-operation action string each public method passes in, and it must
		// match the operation named in the envelope.
		sendRequest(soapAction, __envelope, __ht);
		// After sendRequest, bodyIn holds either a SoapFault or the response body.
		Object __retObj = __envelope.bodyIn;
		// Faults become exceptions here, so ProcessResult only ever sees non-fault replies, and
		// the Void operations still report faults to their callers.
		if (__retObj instanceof SoapFault){
			throw convertToException((SoapFault)__retObj, __envelope);
		} 
		// The cast assumes a non-fault body is a SoapObject; any other body type throws
		// ClassCastException before the callback runs.
		return method.ProcessResult(__envelope, (SoapObject)__retObj);
	}
	
	/**
	 * Maps a SOAP fault to an exception object, which execute then throws. Only the first child of
	 * the fault detail is examined, and its parsed name picks one of seven exception types.
	 * Anything else, whether an empty detail, an unknown name or a parse failure, falls back to a
	 * plain java.lang.Exception carrying faultstring.
	 */
	java.lang.Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope env) {
		// Both checks guard getChild(0): a fault with no detail, or with an empty one, goes
		// straight to the fallback.
		if (fault.detail != null && fault.detail.getChildCount() > 0){
			// The cast assumes the first detail child is an element node.
			Element el   = (Element)fault.detail.getChild(0);
			try {
				// Converts the detail element into a SoapObject whose name selects the exception
				// type; each comparison below is exact and case-sensitive.
				SoapObject soap = env.GetExceptionDetail(el);
				if (soap.getName().equals("ConfigurationErrorsException")){
					return new ConfigurationErrorsException(soap, env);
				} else if (soap.getName().equals("ConfigurationException")){
					return new ConfigurationException(soap, env);
				} else if (soap.getName().equals("SystemException")){
					return new SystemException(soap, env);
				} else if (soap.getName().equals("Exception")){
					// This Exception is a class in this package with a (SoapObject, envelope)
					// constructor. Same-package types shadow java.lang within the package, which
					// is why the rest of the file writes java.lang.Exception in full.
					return new Exception(soap, env);
				} else if (soap.getName().equals("InvalidCastException")){
					return new InvalidCastException(soap, env);
				} else if (soap.getName().equals("ClientServiceFault")){
					return new ClientServiceFault(soap, env);
				} else if (soap.getName().equals("InvalidAuthenticationTokenFault")){
					return new InvalidAuthenticationTokenFault(soap, env);
				}
			} catch (java.lang.Exception ex) {
				// A failure while parsing the detail or constructing the typed exception is
				// printed and swallowed, so the caller still gets the fallback below instead of
				// the parsing error.
				ex.printStackTrace();
			}
		}
		
		// Fallback for a missing detail, an unmatched name or a parse failure; the fault's own
		// faultstring becomes the message.
		return new java.lang.Exception(fault.faultstring);
	}
	
}
