/*
 * Carries a product activation request between SOAP messages and Java fields for the ksoap2
 * serializer. The second constructor fills the fields from a parsed SoapObject by element name, so
 * the order of elements in the input does not matter. getPropertyCount, getProperty and
 * getPropertyInfo describe the outgoing form through one shared index scheme from 0 to 10. That
 * index scheme, not the order in which the fields are declared, fixes the order of the written
 * properties, so the three methods must change together.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class AddProductActivationRequest  extends  org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable 
{
    /**
     * Starts as Windows, so a request from the no-argument constructor, or one parsed from input
     * without a usable OsType element, still has an operating system type when getProperty(2)
     * reads it.
     */
    public Enums.OsType OsType = Enums.OsType.Windows;
    /**
     * A boxed Integer, so it stays null until it is set or parsed, and getProperty(0) then returns
     * null.
     */
    public Integer EntityId;
    public String UserName;
    /**
     * Has no default, unlike OsType, so it stays null unless it is set or parsed.
     */
    public Enums.OsBits OsBits;
    public String OsEdition;
    public String OsVersion;
    public String ProductName;
    public String ProductVersion;
    public String LicenseKey;
    public String InstallationId;
    public String SystemName;

    /**
     * Leaves OsType as Windows and every other field null.
     */
    public AddProductActivationRequest () {}

    /**
     * Builds the object from a received element; a null input returns an object in the same state
     * as the no-argument constructor.
     */
    public AddProductActivationRequest (org.ksoap2.serialization.AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        // The input must be a SoapObject; any other AttributeContainer makes this cast throw
        // ClassCastException.
        org.ksoap2.serialization.SoapObject soapObject=(org.ksoap2.serialization.SoapObject)inObj;
        // Each block follows the same steps: skip an absent element, read it, and accept it only
        // when its class is exactly SoapPrimitive, which rules out a subclass or a nested
        // SoapObject; an absent or rejected element leaves the field at its prior value.
        if (soapObject.hasProperty("EntityId"))
        {
            Object obj = soapObject.getProperty("EntityId");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("EntityId");
                if (j!=null){
                    // Decimal text such as "42" becomes 42; empty or non-numeric text, or a number
                    // past the int range, throws NumberFormatException, and the whole construction
                    // fails.
                    if (j.toString() != null)
                        this.EntityId = Integer.parseInt(j.toString());
                }
            }
        }
        // Text fields like this one take the primitive's toString text as it is, with no trimming
        // or checking.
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
        if (soapObject.hasProperty("OsType"))
        {
            Object obj = soapObject.getProperty("OsType");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("OsType");
                if (j!=null){
                    // The text is passed to Enums.OsType.fromString, and the result replaces the
                    // Windows default only when the element is present as a primitive.
                    if (j.toString() != null)
                        this.OsType = Enums.OsType.fromString(j.toString());
                }
            }
        }
        if (soapObject.hasProperty("OsBits"))
        {
            Object obj = soapObject.getProperty("OsBits");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("OsBits");
                if (j!=null){
                    // Parsed the same way through Enums.OsBits.fromString; when the element is
                    // absent, OsBits keeps its null.
                    if (j.toString() != null)
                        this.OsBits = Enums.OsBits.fromString(j.toString());
                }
            }
        }
        if (soapObject.hasProperty("OsEdition"))
        {
            Object obj = soapObject.getProperty("OsEdition");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("OsEdition");
                if (j!=null){
                    if (j.toString() != null)
                        this.OsEdition = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("OsVersion"))
        {
            Object obj = soapObject.getProperty("OsVersion");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("OsVersion");
                if (j!=null){
                    if (j.toString() != null)
                        this.OsVersion = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("ProductName"))
        {
            Object obj = soapObject.getProperty("ProductName");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("ProductName");
                if (j!=null){
                    if (j.toString() != null)
                        this.ProductName = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("ProductVersion"))
        {
            Object obj = soapObject.getProperty("ProductVersion");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("ProductVersion");
                if (j!=null){
                    if (j.toString() != null)
                        this.ProductVersion = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("LicenseKey"))
        {
            Object obj = soapObject.getProperty("LicenseKey");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("LicenseKey");
                if (j!=null){
                    if (j.toString() != null)
                        this.LicenseKey = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("InstallationId"))
        {
            Object obj = soapObject.getProperty("InstallationId");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("InstallationId");
                if (j!=null){
                    if (j.toString() != null)
                        this.InstallationId = j.toString();
                }
            }
        }
        if (soapObject.hasProperty("SystemName"))
        {
            Object obj = soapObject.getProperty("SystemName");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
                org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) soapObject.getProperty("SystemName");
                if (j!=null){
                    if (j.toString() != null)
                        this.SystemName = j.toString();
                }
            }
        }
    }
    @Override
    public Object getProperty(int arg0) {
        // Maps each index to the value written for it, and each index must name the same field as
        // in getPropertyInfo. Index 0 gives the boxed EntityId, and indexes 2 and 3 give the enums
        // as text. Any index outside 0 to 10 returns null.
        if (arg0 == 0)
            return this.EntityId;
        if (arg0 == 1)
            return this.UserName;
        // The enum is handed over as its toString text, which matches the STRING_CLASS type
        // declared for index 2.
        if (arg0 == 2)
            return this.OsType.toString();
        if (arg0 == 3)
            return this.OsBits.toString();
        if (arg0 == 4)
            return this.OsEdition;
        if (arg0 == 5)
            return this.OsVersion;
        if (arg0 == 6)
            return this.ProductName;
        if (arg0 == 7)
            return this.ProductVersion;
        if (arg0 == 8)
            return this.LicenseKey;
        if (arg0 == 9)
            return this.InstallationId;
        if (arg0 ==10)
            return this.SystemName;
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay one more than the highest index, 10, that getProperty and getPropertyInfo
        // handle.
        return 11;
    }

    /**
     * Every property goes in the lannolix.com namespace; an index outside 0 to 10 leaves
     * info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Only index 0 is declared as INTEGER_CLASS; indexes 1 to 10, the two enums included, are
        // declared as strings.
        if (index == 0){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "EntityId";
            info.namespace= "lannolix.com";
        }
        if (index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
            info.namespace= "lannolix.com";
        }
        // OsType and OsBits are declared as strings because getProperty returns their toString
        // text rather than the enum values.
        if (index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OsType";
            info.namespace= "lannolix.com";
        }
        if (index == 3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OsBits";
            info.namespace= "lannolix.com";
        }
        if (index == 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OsEdition";
            info.namespace= "lannolix.com";
        }
        if (index == 5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OsVersion";
            info.namespace= "lannolix.com";
        }
        if (index == 6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProductName";
            info.namespace= "lannolix.com";
        }
        if (index == 7){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProductVersion";
            info.namespace= "lannolix.com";
        }
        if (index == 8){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LicenseKey";
            info.namespace= "lannolix.com";
        }
        if (index == 9){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "InstallationId";
            info.namespace= "lannolix.com";
        }
        if (index == 10){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SystemName";
            info.namespace= "lannolix.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
