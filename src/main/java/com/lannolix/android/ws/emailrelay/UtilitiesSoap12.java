/*
 * Client for a SOAP web service built on ksoap2: each public operation turns its Java arguments
 * into a request envelope, sends it over HTTP and turns the reply into a typed value. Each
 * operation passes an anonymous IWcfMethod to execute, which builds a fresh transport from url and
 * timeOut, asks the callback for the envelope, sends it with httpHeaders, and then either throws
 * on a SoapFault or hands the reply body back to the callback's ProcessResult. getResult is the
 * shared lookup most callbacks use to find a named result element and have the envelope convert it
 * to a class. The three fields are read on every call, so changing them affects each later
 * operation.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;

public class UtilitiesSoap12 {
             /**
              * Endpoint address read by createTransport on every call; only the constructors that
              * take a url replace it.
              */
             String url = "https://relay.backup-vendor.example/rdss/protect/utilities.asmx";
    /**
     * Timeout handed to HttpTransportSE, in milliseconds, so the default 60000 is one minute.
     */
    int timeOut = 60000;
    /**
     * Null unless a caller assigns it; whatever list is here is passed unchanged to transport.call
     * on every request.
     */
    public List<HeaderProperty> httpHeaders;
    
    /**
     * Keeps both the default endpoint and the 60000 ms timeout.
     */
    public UtilitiesSoap12(){
    }
    
    /**
     * Replaces the endpoint but keeps the 60000 ms timeout.
     */
    public UtilitiesSoap12(String url) {
            this.url = url;
    }
    
    public UtilitiesSoap12(String url, int timeOut) {
            this.url = url;
            this.timeOut = timeOut;
    }
    /**
     * execute calls this once per operation, so no transport is reused between calls; a subclass
     * can override it to supply a different Transport.
     */
    protected Transport createTransport() {
        return new HttpTransportSE(url, timeOut);
    }
    
    /**
     * Every CreateSoapEnvelope callback starts from this envelope, so overriding it changes the
     * envelope used by all operations.
     */
    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        return new ExtendedSoapSerializationEnvelope();
    }
    
    /**
     * After this returns, the reply is in envelope.bodyIn.
     */
    protected void sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport) throws Exception{
        // The headers are read at call time, so a list assigned after construction still applies.
        transport.call(soapAction, envelope, this.httpHeaders);
    }
    /**
     * Looks for the result in a reply and converts it to destObj through the envelope. If source
     * has a child named resultName, that child is converted, or null is returned when its value is
     * null. Otherwise, if source itself carries that name, the whole of source is converted. If
     * neither matches, the result is null. For example, a body named sendEmail2Response with no
     * child of that name takes the second branch.
     */
    Object getResult(Class destObj, SoapObject source, String resultName, ExtendedSoapSerializationEnvelope __envelope) throws Exception {
        Object retObj = null;
        if (source.hasProperty(resultName)) {
            Object j = source.getProperty(resultName);
            if (j == null) {
                return null;
            }
            // The cast throws ClassCastException if the child is not an AttributeContainer.
            retObj = __envelope.get((AttributeContainer)j, destObj);
        } else if(source.getName().equals(resultName)) {
            retObj = __envelope.get(source, destObj);
        }
        return retObj;
    }
    /**
     * Callback pair that execute drives: CreateSoapEnvelope runs before the request is sent, and
     * ProcessResult runs only on a reply that is not a fault. Each public operation supplies one
     * as an anonymous class.
     */
    interface IWcfMethod{
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception;
    }
    


        
/**
 * Sends the five arguments as the sendEmail2ForBackupServers request. It returns the parsed
 * response, or null when getResult finds no matching element, and throws an Exception carrying the
 * fault string when the server answers with a SOAP fault.
 */
public sendEmail2ForBackupServersResponse sendEmail2ForBackupServers(String strTOAddress, String strFromAddress, String strSubject, String strBody, boolean blnIsHtmlFormat)throws Exception {
        return (sendEmail2ForBackupServersResponse)execute(new IWcfMethod() {

                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                    // The element name and namespace must match the service's operation. The
                    // properties are added in the order the request lists its parameters, because
                    // a SoapObject keeps them in insertion order.
                    SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","sendEmail2ForBackupServers");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __strTOAddressInfo = new PropertyInfo();
                    __strTOAddressInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strTOAddressInfo.name = "strTOAddress";
                    __strTOAddressInfo.type = PropertyInfo.STRING_CLASS;
                    __strTOAddressInfo.setValue(strTOAddress);
                    __soapReq.addProperty(__strTOAddressInfo);
                    PropertyInfo __strFromAddressInfo = new PropertyInfo();
                    __strFromAddressInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strFromAddressInfo.name = "strFromAddress";
                    __strFromAddressInfo.type = PropertyInfo.STRING_CLASS;
                    __strFromAddressInfo.setValue(strFromAddress);
                    __soapReq.addProperty(__strFromAddressInfo);
                    PropertyInfo __strSubjectInfo = new PropertyInfo();
                    __strSubjectInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strSubjectInfo.name = "strSubject";
                    __strSubjectInfo.type = PropertyInfo.STRING_CLASS;
                    __strSubjectInfo.setValue(strSubject);
                    __soapReq.addProperty(__strSubjectInfo);
                    PropertyInfo __strBodyInfo = new PropertyInfo();
                    __strBodyInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strBodyInfo.name = "strBody";
                    __strBodyInfo.type = PropertyInfo.STRING_CLASS;
                    __strBodyInfo.setValue(strBody);
                    __soapReq.addProperty(__strBodyInfo);
                    PropertyInfo __blnIsHtmlFormatInfo = new PropertyInfo();
                    __blnIsHtmlFormatInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __blnIsHtmlFormatInfo.name = "blnIsHtmlFormat";
                    // The flag is typed as boolean; the four other parameters are typed as
                    // strings.
                    __blnIsHtmlFormatInfo.type = PropertyInfo.BOOLEAN_CLASS;
                    __blnIsHtmlFormatInfo.setValue(blnIsHtmlFormat);
                    __soapReq.addProperty(__blnIsHtmlFormatInfo);
                    return __envelope;
                }

                public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final SoapObject __result) throws Exception {
                    // The cast relies on the envelope's get returning an instance of the class it
                    // is given; a null from getResult passes through.
                    return (sendEmail2ForBackupServersResponse)getResult(sendEmail2ForBackupServersResponse.class, __result, "sendEmail2ForBackupServersResponse", __envelope) ;
                }

            }, "http://www.lannolix.com/Utilities/sendEmail2ForBackupServers");
    }

        
/**
 * Same five parameters and flow as sendEmail2ForBackupServers, but with the sendEmail2 operation,
 * action and response class.
 */
public sendEmail2Response sendEmail2(String strTOAddress, String strFromAddress, String strSubject, String strBody, boolean blnIsHtmlFormat)throws Exception {
        return (sendEmail2Response)execute(new IWcfMethod() {

                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                    SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","sendEmail2");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __strTOAddressInfo = new PropertyInfo();
                    __strTOAddressInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strTOAddressInfo.name = "strTOAddress";
                    __strTOAddressInfo.type = PropertyInfo.STRING_CLASS;
                    __strTOAddressInfo.setValue(strTOAddress);
                    __soapReq.addProperty(__strTOAddressInfo);
                    PropertyInfo __strFromAddressInfo = new PropertyInfo();
                    __strFromAddressInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strFromAddressInfo.name = "strFromAddress";
                    __strFromAddressInfo.type = PropertyInfo.STRING_CLASS;
                    __strFromAddressInfo.setValue(strFromAddress);
                    __soapReq.addProperty(__strFromAddressInfo);
                    PropertyInfo __strSubjectInfo = new PropertyInfo();
                    __strSubjectInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strSubjectInfo.name = "strSubject";
                    __strSubjectInfo.type = PropertyInfo.STRING_CLASS;
                    __strSubjectInfo.setValue(strSubject);
                    __soapReq.addProperty(__strSubjectInfo);
                    PropertyInfo __strBodyInfo = new PropertyInfo();
                    __strBodyInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strBodyInfo.name = "strBody";
                    __strBodyInfo.type = PropertyInfo.STRING_CLASS;
                    __strBodyInfo.setValue(strBody);
                    __soapReq.addProperty(__strBodyInfo);
                    PropertyInfo __blnIsHtmlFormatInfo = new PropertyInfo();
                    __blnIsHtmlFormatInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __blnIsHtmlFormatInfo.name = "blnIsHtmlFormat";
                    __blnIsHtmlFormatInfo.type = PropertyInfo.BOOLEAN_CLASS;
                    __blnIsHtmlFormatInfo.setValue(blnIsHtmlFormat);
                    __soapReq.addProperty(__blnIsHtmlFormatInfo);
                    return __envelope;
                }

                public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final SoapObject __result) throws Exception {
                    // Looks up the element named sendEmail2Response and converts it into that
                    // class.
                    return (sendEmail2Response)getResult(sendEmail2Response.class, __result, "sendEmail2Response", __envelope) ;
                }

            }, "http://www.lannolix.com/Utilities/sendEmail2");
    }

        
/**
 * Unlike the other operations, this one reads the result value directly instead of going through
 * getResult and returns a Boolean.
 */
public Boolean sendEmail(String strTOAddress, String strFromAddress, String strSubject, String strBody, boolean blnIsHtmlFormat)throws Exception {
        return (Boolean)execute(new IWcfMethod() {

                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                    SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","sendEmail");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __strTOAddressInfo = new PropertyInfo();
                    __strTOAddressInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strTOAddressInfo.name = "strTOAddress";
                    __strTOAddressInfo.type = PropertyInfo.STRING_CLASS;
                    __strTOAddressInfo.setValue(strTOAddress);
                    __soapReq.addProperty(__strTOAddressInfo);
                    PropertyInfo __strFromAddressInfo = new PropertyInfo();
                    __strFromAddressInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strFromAddressInfo.name = "strFromAddress";
                    __strFromAddressInfo.type = PropertyInfo.STRING_CLASS;
                    __strFromAddressInfo.setValue(strFromAddress);
                    __soapReq.addProperty(__strFromAddressInfo);
                    PropertyInfo __strSubjectInfo = new PropertyInfo();
                    __strSubjectInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strSubjectInfo.name = "strSubject";
                    __strSubjectInfo.type = PropertyInfo.STRING_CLASS;
                    __strSubjectInfo.setValue(strSubject);
                    __soapReq.addProperty(__strSubjectInfo);
                    PropertyInfo __strBodyInfo = new PropertyInfo();
                    __strBodyInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __strBodyInfo.name = "strBody";
                    __strBodyInfo.type = PropertyInfo.STRING_CLASS;
                    __strBodyInfo.setValue(strBody);
                    __soapReq.addProperty(__strBodyInfo);
                    PropertyInfo __blnIsHtmlFormatInfo = new PropertyInfo();
                    __blnIsHtmlFormatInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __blnIsHtmlFormatInfo.name = "blnIsHtmlFormat";
                    __blnIsHtmlFormatInfo.type = PropertyInfo.BOOLEAN_CLASS;
                    __blnIsHtmlFormatInfo.setValue(blnIsHtmlFormat);
                    __soapReq.addProperty(__blnIsHtmlFormatInfo);
                    return __envelope;
                }

                public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final SoapObject __result) throws Exception {
                    // A null value, or any value that is not a SoapPrimitive (for example a nested
                    // SoapObject), makes the call return null rather than a Boolean.
                    Object testNullObj = __result.getProperty("sendEmailResult");
                    if (testNullObj == null || !testNullObj.getClass().equals(SoapPrimitive.class)) {
                        return null;
                    } 
                    SoapPrimitive j = (SoapPrimitive)__result.getProperty("sendEmailResult");
                    // new Boolean(String) yields true only for the text true in any letter case,
                    // so a reply of "1" or "yes" gives false.
                    return new Boolean(j.toString());
                }

            }, "http://www.lannolix.com/Utilities/sendEmail");
    }

        
/**
 * Sends a single complex request object and returns the converted SendBackupReportResult, or null
 * when getResult finds no such element.
 */
public SendBackupReportResult SendBackupReport(SendBackupReportRequest request)throws Exception {
        return (SendBackupReportResult)execute(new IWcfMethod() {

                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                    // Registers the element named request in the service namespace against
                    // SendBackupReportRequest so the envelope can serialize the object; the
                    // instance is created only to read its class.
                    __envelope.addMapping("http://www.lannolix.com/Utilities/", "request", new SendBackupReportRequest().getClass());
                    SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","SendBackupReport");
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __requestInfo = new PropertyInfo();
                    __requestInfo.namespace = "http://www.lannolix.com/Utilities/";
                    __requestInfo.name = "request";
                    // Typing the property with the request class lets the mapping above be applied
                    // when the value is written.
                    __requestInfo.type = SendBackupReportRequest.class;
                    __requestInfo.setValue(request);
                    __soapReq.addProperty(__requestInfo);
                    return __envelope;
                }

                public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final SoapObject __result) throws Exception {
                    // Converts the element named SendBackupReportResult through the envelope, as
                    // the other typed operations do.
                    return (SendBackupReportResult)getResult(SendBackupReportResult.class, __result, "SendBackupReportResult", __envelope) ;
                }

            }, "http://www.lannolix.com/Utilities/SendBackupReport");
    }
/**
 * Runs one round trip in a fixed order: new transport, envelope from the callback, send, then
 * inspect bodyIn. A SoapFault body becomes a thrown Exception. Any other body is cast to
 * SoapObject before ProcessResult, so a body of another type throws ClassCastException. Exceptions
 * thrown by the transport while sending propagate to the caller unchanged.
 */
protected Object execute(IWcfMethod method, String soapAction) throws Exception {
        final Transport __httpTransport;
        __httpTransport = createTransport();
        ExtendedSoapSerializationEnvelope __envelope = method.CreateSoapEnvelope();
        sendRequest(soapAction, __envelope, __httpTransport);
        if(__envelope.bodyIn instanceof SoapFault) {
            throw convertToException((SoapFault)__envelope.bodyIn, __envelope);
        } else {
            return method.ProcessResult(__envelope, (SoapObject)__envelope.bodyIn);
        }
    }

    /**
     * Only the fault's faultstring survives as the message of a plain Exception; the fault code
     * and detail are not carried over.
     */
    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope){
        return new Exception(fault.faultstring);
    }

}
