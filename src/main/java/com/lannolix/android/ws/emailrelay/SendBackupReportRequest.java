/*
 * Carries the fields of a backup report request between Java and a SOAP message through the ksoap2
 * serialization interfaces. The parsing constructor fills the fields from a received SoapObject.
 * It takes the six strings and the one flag from primitive values and hands the two nested objects
 * to the envelope, which parses them. For sending, the serializer reads the fields by index.
 * getPropertyCount gives nine, and getProperty and getPropertyInfo map each index from 0 to 8 to
 * the same field, name, type and namespace, so the three must be changed together.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SendBackupReportRequest  extends AttributeContainer implements KvmSerializable  {

    /**
     * A field that is set neither by the caller nor by the parsing constructor stays null, or
     * false for IsBodyHtml.
     */
    public String AuthenticationToken;
    public String UserName;
    public String To;
    public String From;
    public String Subject;
    public String Body;
    public boolean IsBodyHtml;
    public BodyBuildParams BodyPlaceHolders;
    public BackupStatistics Statistics;

    /**
     * Builds an empty request for the caller to fill before sending; SendBackupReport also creates
     * one of these to register the mapping for the request element.
     */
    public SendBackupReportRequest () {
    }

    /**
     * Copies each property present in the received object into the matching field. A missing or
     * unusable property leaves that field at its default, and a null inObj returns with every
     * field unset.
     */
    public SendBackupReportRequest(AttributeContainer inObj,ExtendedSoapSerializationEnvelope __envelope)  {



        if (inObj == null)
            return;
        // hasProperty and getProperty are SoapObject methods, so the container is treated as one.
        SoapObject soapObject = (SoapObject)inObj;
        if (soapObject.hasProperty("AuthenticationToken")){
            Object obj = soapObject.getProperty("AuthenticationToken");
            // The class is compared exactly, so a value that is not a plain SoapPrimitive, such as
            // a nested SoapObject, is skipped rather than turned into a string; the same check
            // guards each string field below.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("AuthenticationToken");
                if (j.toString() != null){
                    this.AuthenticationToken = j.toString();
                }
            }
            
        }
        if (soapObject.hasProperty("UserName")){
            Object obj = soapObject.getProperty("UserName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("UserName");
                if (j.toString() != null){
                    this.UserName = j.toString();
                }
            }
            
        }
        if (soapObject.hasProperty("To")){
            Object obj = soapObject.getProperty("To");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("To");
                if (j.toString() != null){
                    this.To = j.toString();
                }
            }
            
        }
        if (soapObject.hasProperty("From")){
            Object obj = soapObject.getProperty("From");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("From");
                if (j.toString() != null){
                    this.From = j.toString();
                }
            }
            
        }
        if (soapObject.hasProperty("Subject")){
            Object obj = soapObject.getProperty("Subject");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Subject");
                if (j.toString() != null){
                    this.Subject = j.toString();
                }
            }
            
        }
        if (soapObject.hasProperty("Body")){
            Object obj = soapObject.getProperty("Body");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("Body");
                if (j.toString() != null){
                    this.Body = j.toString();
                }
            }
            
        }
        if (soapObject.hasProperty("IsBodyHtml")){
            Object obj = soapObject.getProperty("IsBodyHtml");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("IsBodyHtml");
                if (j.toString() != null){
                    // The Boolean string constructor yields true only for the text "true" in any
                    // letter case, so "True" gives true while "1" or "yes" gives false.
                    this.IsBodyHtml = new Boolean(j.toString()).booleanValue();
                }
            }
            
        }
        // Nested objects are cast to SoapObject and turned into the target class by the envelope;
        // Statistics below follows the same rule.
        if (soapObject.hasProperty("BodyPlaceHolders")){
            this.BodyPlaceHolders = (BodyBuildParams)__envelope.get((SoapObject)soapObject
        			.getProperty("BodyPlaceHolders"), BodyBuildParams.class);
            
        }
        if (soapObject.hasProperty("Statistics")){
            this.Statistics = (BackupStatistics)__envelope.get((SoapObject)soapObject
        			.getProperty("Statistics"), BackupStatistics.class);
            
        }
        
    }




    /**
     * Returns the field at the given index in the fixed order from 0 AuthenticationToken through 8
     * Statistics, with the flag boxed as a Boolean. Any index outside 0 to 8 yields null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return AuthenticationToken;
        }
        if(propertyIndex==1){
            return UserName;
        }
        if(propertyIndex==2){
            return To;
        }
        if(propertyIndex==3){
            return From;
        }
        if(propertyIndex==4){
            return Subject;
        }
        if(propertyIndex==5){
            return Body;
        }
        if(propertyIndex==6){
            return IsBodyHtml;
        }
        if(propertyIndex==7){
            return BodyPlaceHolders;
        }
        if(propertyIndex==8){
            return Statistics;
        }
        return null;
    }

    /**
     * Must match the number of indexes that getProperty and getPropertyInfo answer, here 0 to 8.
     */
    public int getPropertyCount() {
        return 9;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * Describes the element for each index with its XML name, the service namespace and a type.
     * Scalars get the string or boolean type, and the two objects get their nested class. An index
     * outside 0 to 8 leaves info untouched.
     */
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "To";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "From";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Subject";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Body";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==6){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsBodyHtml";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==7){
            info.type = BodyBuildParams.class;
            info.name = "BodyPlaceHolders";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
        if(propertyIndex==8){
            info.type = BackupStatistics.class;
            info.name = "Statistics";
        info.namespace= "http://www.lannolix.com/Utilities/";
        }
    }



}
