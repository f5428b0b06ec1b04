/*
 * Calls a SOAP web service for sending emails and backup reports over HTTP. Each public operation
 * passes execute an anonymous IWcfMethod together with the SOAP action string. The IWcfMethod's
 * CreateSoapEnvelope builds the request body and its ProcessResult turns the reply into a typed
 * value. execute makes a new transport for each call from url and timeOut and sends with the
 * shared httpHeaders list. It throws for a fault and otherwise returns what ProcessResult gives.
 * The protected factory and send methods can be overridden to change the transport, the envelope
 * or the sending without touching the operations.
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

public class UtilitiesSoap  {

    /**
     * Default endpoint, replaced by either constructor that takes a url; it is read each time a
     * transport is created.
     */
    String url = "https://emailrelay.service.example/rdss/protect/utilities.asmx";
    /**
     * Timeout in milliseconds passed to HttpTransportSE, so 60000 waits up to 60 seconds.
     */
    int timeOut = 60000;
    /**
    * You can set additional http headers using this property
    */
    public List<HeaderProperty> httpHeaders;

   
    public UtilitiesSoap() {
    }

    public UtilitiesSoap(String url) {
        this.url = url;
    }

    /**
     * Sets both the endpoint and the timeout; for example, a timeout of 30000 allows 30 seconds.
     */
    public UtilitiesSoap(String url, int timeout) {
        this.url = url;
        this.timeOut = timeout;
    }
    /**
     * Called once per execute, so each call gets its own transport built from the current url and
     * timeOut.
     */
    protected  Transport createTransport() {
        return new HttpTransportSE(url, timeOut);
    }
    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        return new ExtendedSoapSerializationEnvelope();
    }
    /**
     * Passes httpHeaders as it is at call time, so headers added to the list apply to every later
     * request.
     */
    protected void sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport)throws Exception {
        transport.call(soapAction, envelope, this.httpHeaders);
    }

    /**
     * Finds the part of the reply to convert. When source has a child named resultName, that child
     * is converted, or null is returned if its value is null. When source itself carries that
     * name, source is converted whole; otherwise the result is null. For example, a body holding a
     * SendBackupReportResult child takes the first branch, while a body already named
     * SendBackupReportResult takes the second.
     */
    Object getResult(Class destObj, SoapObject source, String resultName, ExtendedSoapSerializationEnvelope __envelope) throws Exception{
        if (source.hasProperty(resultName))
        {
            Object j = source
                .getProperty(resultName);
            if (j == null){
                return null;
            }
            return __envelope.get((AttributeContainer)j, destObj);
        }
        else if (source.getName().equals(resultName)){
            return __envelope.get(source, destObj);
        }
        
        return null;
    }

    /**
     * Sends five values to the sendEmail2ForBackupServers operation and returns the reply
     * converted to sendEmail2ForBackupServersResponse, or null when getResult finds no matching
     * element.
     */
    public sendEmail2ForBackupServersResponse sendEmail2ForBackupServers(final String strTOAddress,final String strFromAddress,final String strSubject,final String strBody,final boolean blnIsHtmlFormat) throws Exception{
        return (sendEmail2ForBackupServersResponse)execute(new IWcfMethod(){


            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception{
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                 // The request element uses the operation name and the service namespace;
                 // properties added below appear in the order of the addProperty calls.
                 SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","sendEmail2ForBackupServers");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info;
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strTOAddress";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strTOAddress);
                 __soapReq.addProperty(__info);
                 // Each parameter needs a fresh PropertyInfo because addProperty stores the object
                 // passed, so reusing one would make every element share the last name and value.
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strFromAddress";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strFromAddress);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strSubject";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strSubject);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strBody";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strBody);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "blnIsHtmlFormat";
                 __info.type = PropertyInfo.BOOLEAN_CLASS;
                 __info.setValue(blnIsHtmlFormat);
                 __soapReq.addProperty(__info);
                return __envelope;
            }
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception{
                SoapObject soapObject = (SoapObject)__result;
                return (sendEmail2ForBackupServersResponse)getResult(sendEmail2ForBackupServersResponse.class, soapObject,"sendEmail2ForBackupServersResponse", __envelope);
            }
        },"http://www.lannolix.com/Utilities/sendEmail2ForBackupServers");
    }

    /**
     * Same request shape as sendEmail2ForBackupServers, differing only in operation name, SOAP
     * action and the sendEmail2Response result type.
     */
    public sendEmail2Response sendEmail2(final String strTOAddress,final String strFromAddress,final String strSubject,final String strBody,final boolean blnIsHtmlFormat) throws Exception{
        return (sendEmail2Response)execute(new IWcfMethod(){


            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception{
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                 SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","sendEmail2");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info;
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strTOAddress";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strTOAddress);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strFromAddress";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strFromAddress);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strSubject";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strSubject);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strBody";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strBody);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "blnIsHtmlFormat";
                 __info.type = PropertyInfo.BOOLEAN_CLASS;
                 __info.setValue(blnIsHtmlFormat);
                 __soapReq.addProperty(__info);
                return __envelope;
            }
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception{
                SoapObject soapObject = (SoapObject)__result;
                return (sendEmail2Response)getResult(sendEmail2Response.class, soapObject,"sendEmail2Response", __envelope);
            }
        },"http://www.lannolix.com/Utilities/sendEmail2");
    }

    /**
     * Takes the same five parameters, but reads the reply as a primitive sendEmailResult value and
     * returns it as a Boolean rather than as an object.
     */
    public Boolean sendEmail(final String strTOAddress,final String strFromAddress,final String strSubject,final String strBody,final boolean blnIsHtmlFormat) throws Exception{
        return (Boolean)execute(new IWcfMethod(){


            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception{
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                 SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","sendEmail");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info;
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strTOAddress";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strTOAddress);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strFromAddress";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strFromAddress);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strSubject";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strSubject);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "strBody";
                 __info.type = PropertyInfo.STRING_CLASS;
                 __info.setValue(strBody);
                 __soapReq.addProperty(__info);
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "blnIsHtmlFormat";
                 __info.type = PropertyInfo.BOOLEAN_CLASS;
                 __info.setValue(blnIsHtmlFormat);
                 __soapReq.addProperty(__info);
                return __envelope;
            }
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception{
                SoapObject soapObject = (SoapObject)__result;
                Object obj = soapObject.getProperty("sendEmailResult");
                // Returns null when the result is missing or not a plain SoapPrimitive; otherwise
                // the text becomes true only if it reads "true" in any letter case.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("sendEmailResult");
                    return new Boolean(j.toString());
                }
                return null;
            }
        },"http://www.lannolix.com/Utilities/sendEmail");
    }

    /**
     * Sends the whole request object as one element named request and returns the reply converted
     * to SendBackupReportResult, or null when getResult finds no such element.
     */
    public SendBackupReportResult SendBackupReport(final SendBackupReportRequest request) throws Exception{
        return (SendBackupReportResult)execute(new IWcfMethod(){


            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception{
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // Registers the request class for the element name request in the service
                // namespace, so the envelope can map between that element and the class.
                __envelope.addMapping("http://www.lannolix.com/Utilities/", "request", new SendBackupReportRequest ().getClass());
                 SoapObject __soapReq = new SoapObject("http://www.lannolix.com/Utilities/","SendBackupReport");
                __envelope.setOutputSoapObject(__soapReq);
                PropertyInfo __info;
                 __info = new PropertyInfo();
                 __info.namespace ="http://www.lannolix.com/Utilities/";
                 __info.name = "request";
                 // Setting the type to the class, rather than to a string type, lets the envelope
                 // write the object through its KvmSerializable property list.
                 __info.type = SendBackupReportRequest.class;
                 __info.setValue(request);
                 __soapReq.addProperty(__info);
                return __envelope;
            }
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, SoapObject __result) throws Exception{
                SoapObject soapObject = (SoapObject)__result;
                return (SendBackupReportResult)getResult(SendBackupReportResult.class, soapObject,"SendBackupReportResult", __envelope);
            }
        },"http://www.lannolix.com/Utilities/SendBackupReport");
    }

    /**
     * Runs one operation: build the envelope, send it, then read bodyIn, which the transport fills
     * with the parsed reply. A SoapFault there is rethrown as an Exception, and any other body is
     * cast to SoapObject for ProcessResult. Transport, network and parsing errors from sendRequest
     * propagate unchanged.
     */
    protected Object execute(IWcfMethod method,String soapAction) throws Exception {

        Transport transport = createTransport();
        // The envelope must be complete before sendRequest, since the transport serializes its
        // output object and writes the reply back into the same envelope.
        ExtendedSoapSerializationEnvelope __envelope = method.CreateSoapEnvelope();
        sendRequest(soapAction,__envelope, transport);
        Object __retObj = __envelope.bodyIn;
        if (__retObj instanceof SoapFault){
            SoapFault __fault = (SoapFault)__retObj;
            throw convertToException(__fault, __envelope);
        }
        else{
            return method.ProcessResult(__envelope,(SoapObject)__retObj);
        }

    }

    /**
     * Keeps only the fault's text message; the fault code and detail are not carried into the
     * Exception.
     */
    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
        return new Exception(fault.faultstring);
    }

    /**
     * Pairs the request builder and the reply reader of one operation so execute can run any
     * operation the same way; ProcessResult receives the same envelope that CreateSoapEnvelope
     * returned.
     */
    interface IWcfMethod

    {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,SoapObject __result) throws Exception;
    }

}
