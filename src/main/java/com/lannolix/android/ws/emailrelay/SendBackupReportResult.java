/*
 * Holds the reply of the backup report operation as a single nested result object. The envelope
 * parses it from a received SoapObject, and the serializer sees it as one indexed property in a
 * namespace different from the one the request fields use.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SendBackupReportResult  extends AttributeContainer implements KvmSerializable  {

    public MethodResultContract Result;

    public SendBackupReportResult () {
    }

    /**
     * A null inObj, or a reply without a Result element, leaves Result null.
     */
    public SendBackupReportResult(AttributeContainer inObj,ExtendedSoapSerializationEnvelope __envelope)  {



        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject)inObj;
        if (soapObject.hasProperty("Result")){
            this.Result = (MethodResultContract)__envelope.get((SoapObject)soapObject
        			.getProperty("Result"), MethodResultContract.class);
            
        }
        
    }




    /**
     * Index 0 is Result; every other index yields null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return Result;
        }
        return null;
    }

    public int getPropertyCount() {
        return 1;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = MethodResultContract.class;
            info.name = "Result";
        info.namespace= "lannolix.com";
        }
    }



}
