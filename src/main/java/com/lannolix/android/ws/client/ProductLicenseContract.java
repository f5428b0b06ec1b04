/*
 * Describes a product license: product and license-type enums, three strings, and raw license
 * bytes, exchanged through ksoap2's KvmSerializable contract. The two-argument constructor reads
 * each of the six elements separately from a parsed SoapObject. Enums are rebuilt with fromString
 * and the license bytes are decoded from base64 text. When writing, getProperty turns these back
 * into strings by index, while getPropertyInfo names each of the six slots in the same order and
 * declares every slot as STRING_CLASS. getPropertyCount must stay equal to the number of indices
 * handled.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProductLicenseContract extends AttributeContainer
    implements KvmSerializable {

    /**
     * Unknown is kept when the reply carries no usable Product element.
     */
    public Enums.Products Product = Enums.Products.Unknown;

    /**
     * None is kept when the reply carries no usable LicenseType element.
     */
    public Enums.ProductLicenseType LicenseType = Enums.ProductLicenseType.None;

    public String LicenseFileName;

    public String ProductName;

    public String SerialNumber;

    /**
     * Raw bytes in memory; on the wire they travel as base64 text and are converted in the
     * constructor and in getProperty.
     */
    public byte[] LicenseData;

    public ProductLicenseContract() {
        super();
    }

    public ProductLicenseContract(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (inObj == null) return;
        // Input that is not a SoapObject throws ClassCastException; null input returns early with
        // every field at its default.
        SoapObject soapObject = (SoapObject) inObj;
        if(soapObject.hasProperty("Product"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("Product");
            // Each block below reads its element only when its value is exactly a SoapPrimitive,
            // so a field whose element is missing or differently shaped keeps its default.
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Product");
                if (primitive.toString() != null)
                    Product = Enums.Products.fromString(primitive.toString());
            }
        }
        if(soapObject.hasProperty("LicenseType"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("LicenseType");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("LicenseType");
                if (primitive.toString() != null)
                    LicenseType = Enums.ProductLicenseType.fromString(primitive.toString());
            }
        }
        if(soapObject.hasProperty("LicenseFileName"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("LicenseFileName");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("LicenseFileName");
                if (primitive.toString() != null)
                    LicenseFileName = primitive.toString();
            }
        }
        if(soapObject.hasProperty("ProductName"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("ProductName");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ProductName");
                if (primitive.toString() != null)
                    ProductName = primitive.toString();
            }
        }
        if(soapObject.hasProperty("SerialNumber"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("SerialNumber");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("SerialNumber");
                if (primitive.toString() != null)
                    SerialNumber = primitive.toString();
            }
        }
        if(soapObject.hasProperty("LicenseData"))
        {
            java.lang.Object obj = (java.lang.Object) soapObject.getProperty("LicenseData");
            if (obj!= null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("LicenseData");
                // Base64 text is decoded to bytes here, for example "AQID" becomes the three bytes
                // 1, 2, 3.
                if (primitive.toString() != null)
                    LicenseData = Base64.decode(primitive.toString());
            }
        }
    }

    /**
     * Indices 0 to 5 run Product, LicenseType, LicenseFileName, ProductName, SerialNumber,
     * LicenseData, the same order getPropertyInfo uses.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            // Both enums go out as their string forms, the inverse of the fromString calls in the
            // constructor.
            return Product.toString();
        }
        if(propertyIndex==1){
            return LicenseType.toString();
        }
        if(propertyIndex==2){
            return LicenseFileName;
        }
        if(propertyIndex==3){
            return ProductName;
        }
        if(propertyIndex==4){
            return SerialNumber;
        }
        if(propertyIndex==5){
            // The bytes are re-encoded so the value matches the STRING_CLASS type that
            // getPropertyInfo gives for index 5.
            return Base64.encode(LicenseData);
        }
        return null;
    }

    public int getPropertyCount() {
        // Six slots, one per field; the serializer asks only for indices below this count.
        return 6;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Product";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LicenseType";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LicenseFileName";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProductName";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SerialNumber";
            info.namespace= "lannolix.com";
        }
        if(propertyIndex==5){
            // The binary field is declared as a string because it is sent as its base64 text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LicenseData";
            info.namespace= "lannolix.com";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
