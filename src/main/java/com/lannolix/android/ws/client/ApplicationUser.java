/*
 * Holds an application user's account record as SOAP data, read in from a parsed SoapObject and
 * written out through the ksoap2 KvmSerializable methods. The constructor looks up elements by
 * name. getProperty, getPropertyInfo and getPropertyCount expose the fields through one index
 * scheme from 0 to 9, which alone fixes the order in which properties are written. The numeric and
 * flag fields are primitives, so they can never be null and default to 0 or false.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class ApplicationUser  extends  org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable
{
    /**
     * A primitive int, so a missing element leaves 0, which cannot be told apart from a real 0
     * sent by the peer.
     */
    public int ApplicationUserId;
    public int EntityId;
    public String EntityName;
    /**
     * Primitive booleans stay false when their element is missing or is not a plain primitive.
     */
    public boolean IsActive;
    public boolean IsRebranded;
    /**
     * Read and written as text like the other string fields, at index 1.
     */
    public String Password;
    public int ParentEntityId;
    public String ParentEntityName;
    public String RoleCode;
    public String UserName;

    /**
     * Leaves strings null, numbers 0 and flags false.
     */
    public ApplicationUser () {}

    /**
     * A null input returns an object in the same state as the no-argument constructor.
     */
    public ApplicationUser (org.ksoap2.serialization.AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        // Any AttributeContainer other than a SoapObject makes this cast throw ClassCastException.
        org.ksoap2.serialization.SoapObject soapObject=(org.ksoap2.serialization.SoapObject)inObj;
        // Elements are looked up by name, so their order in the message does not matter; each is
        // taken only when its class is exactly SoapPrimitive, and otherwise the field keeps its
        // default.
        if (soapObject.hasProperty("UserName"))
        {
            Object obj = soapObject.getProperty("UserName");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("UserName");
                if (j!=null){
                    if (j.toString() != null)
                        this.UserName = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("Password"))
        {
            Object obj = soapObject.getProperty("Password");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("Password");
                if (j!=null){
                    if (j.toString() != null)
                        this.Password = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("ApplicationUserId"))
        {
            Object obj = soapObject.getProperty("ApplicationUserId");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("ApplicationUserId");
                if (j!=null){
                    // Decimal text such as "17" gives 17; text that is not an int, including a
                    // value past Integer.MAX_VALUE, throws NumberFormatException and construction
                    // fails.
                    if (j.toString() != null)
                        this.ApplicationUserId = Integer.parseInt(j.toString());
                }
            }
        }
        if (soapObject.hasProperty("EntityId"))
        {
            Object obj = soapObject.getProperty("EntityId");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("EntityId");
                if (j!=null){
                    if (j.toString() != null)
                        this.EntityId = Integer.parseInt(j.toString());
                }
            }
        }
        if (soapObject.hasProperty("EntityName"))
        {
            Object obj = soapObject.getProperty("EntityName");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("EntityName");
                if (j!=null){
                    if (j.toString() != null)
                        this.EntityName = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("ParentEntityId"))
        {
            Object obj = soapObject.getProperty("ParentEntityId");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("ParentEntityId");
                if (j!=null){
                    if (j.toString() != null)
                        this.ParentEntityId = Integer.parseInt(j.toString());
                }
            }
        }
        if (soapObject.hasProperty("ParentEntityName"))
        {
            Object obj = soapObject.getProperty("ParentEntityName");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("ParentEntityName");
                if (j!=null){
                    if (j.toString() != null)
                        this.ParentEntityName = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("IsRebranded"))
        {
            Object obj = soapObject.getProperty("IsRebranded");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("IsRebranded");
                if (j!=null){
                    // Boolean.valueOf yields true only for "true" in any letter case, so "1",
                    // "yes" or "false" all give false; the result is unboxed into the primitive
                    // field.
                    if (j.toString() != null)
                        this.IsRebranded = Boolean.valueOf(j.toString());
                }
            }
        }
        if (soapObject.hasProperty("IsActive"))
        {
            Object obj = soapObject.getProperty("IsActive");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("IsActive");
                if (j!=null){
                    if (j.toString() != null)
                        this.IsActive = Boolean.valueOf(j.toString());
                }
            }
        }
        if (soapObject.hasProperty("RoleCode"))
        {
            Object obj = soapObject.getProperty("RoleCode");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("RoleCode");
                if (j!=null){
                    if (j.toString() != null)
                        this.RoleCode = j.toString();
                }
            }
        }
    }
    @Override
    public Object getProperty(int arg0) {
        // Returns the value for each index 0 to 9, boxing the int and boolean fields. The order
        // here must match getPropertyInfo, which puts UserName first and RoleCode last. Other
        // indexes return null.
        if (arg0 == 0)
            return this.UserName;
        if (arg0 == 1)
            return this.Password;
        if (arg0 == 2)
            return this.ApplicationUserId;
        if (arg0 == 3)
            return this.EntityId;
        if (arg0 == 4)
            return this.EntityName;
        if (arg0 == 5)
            return this.ParentEntityId;
        if (arg0 == 6)
            return this.ParentEntityName;
        if (arg0 == 7)
            return this.IsRebranded;
        if (arg0 == 8)
            return this.IsActive;
        if (arg0 == 9)
            return this.RoleCode;
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the ten indexes, 0 to 9, handled by getProperty and getPropertyInfo.
        return 10;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Fills info with the name, type and namespace for the given index: integers at 2, 3 and
        // 5, booleans at 7 and 8, and strings elsewhere. Any index outside 0 to 9 leaves info as
        // it was passed in.
        if (index == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
            info.namespace= "lannolix.com";
        }
        if (index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Password";
            info.namespace= "lannolix.com";
        }
        if (index == 2){
            // INTEGER_CLASS here matches the boxed Integer that getProperty(2) returns.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ApplicationUserId";
            info.namespace= "lannolix.com";
        }
        if (index == 3){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "EntityId";
            info.namespace= "lannolix.com";
        }
        if (index == 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EntityName";
            info.namespace= "lannolix.com";
        }
        if (index == 5){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ParentEntityId";
            info.namespace= "lannolix.com";
        }
        if (index == 6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ParentEntityName";
            info.namespace= "lannolix.com";
        }
        if (index == 7){
            // BOOLEAN_CLASS matches the Boolean that getProperty(7) boxes from IsRebranded.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsRebranded";
            info.namespace= "lannolix.com";
        }
        if (index == 8){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsActive";
            info.namespace= "lannolix.com";
        }
        if (index ==9){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RoleCode";
            info.namespace= "lannolix.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
