/*
 * Maps one account record between a ksoap2 SOAP response and plain Java fields. The second
 * constructor reads a response SoapObject one element at a time and parses each text value into
 * the matching field type. When an element is missing, null or not a plain primitive, the field
 * keeps its default. For writing the object out, getPropertyCount, getProperty and getPropertyInfo
 * describe the same 37 values by index: the value, the element name and a declared type. ksoap2
 * walks indices 0 to 36 through them, so index order, field order and element names must stay
 * aligned across all three methods.
 */
package com.lannolix.android.ws.client;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

/**
 * Fields are public and callers read or set them directly. Their order here matches the index
 * order used by getProperty and getPropertyInfo, from UserName at 0 to EndGuardEnabled at 36.
 */
public class AccountInfoContract extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable {
    public String UserName;
    public String FirstName;
    public String Email;
    public int EntityID;
    public String CustomerTypeCode;
    public boolean IsUltraSafe;
    public boolean IsProfileAvailable;
    /**
     * This field and the other four enum fields start with a value so that getProperty can call
     * toString on them even when no matching element was read.
     */
    public Enums.UserAccountStatus AccountStatus = com.lannolix.android.ws.client.Enums.UserAccountStatus.Active;
    public Enums.UserAccountType AccountType = com.lannolix.android.ws.client.Enums.UserAccountType.Trial;
    /**
     * The _2 suffix keeps the field name apart from the enum type name. On the wire this is the
     * TrialType element, as the constructor and getPropertyInfo show, and PaymentFrequency_2 and
     * ProductType_2 follow the same pattern.
     */
    public Enums.TrialType TrialType_2 = com.lannolix.android.ws.client.Enums.TrialType.TimeLimited;
    public Date SignupDate;
    public int TrialDays;
    public long AccountSizeInMB;
    public String AccountSizeText;
    public Date PlanStartDate;
    public Date PlanEndDate;
    public String CurrencyCode;
    /**
     * Starts at zero rather than null, so a response without a Price element still serializes as
     * the text 0 through getProperty.
     */
    public BigDecimal Price = BigDecimal.ZERO;
    public Enums.PaymentFrequency PaymentFrequency_2 = com.lannolix.android.ws.client.Enums.PaymentFrequency.Monthly;
    public Date PaymentStartDate;
    public String BackupServerName;
    public String LicenseKey;
    public Enums.ProductType ProductType_2 = com.lannolix.android.ws.client.Enums.ProductType.Consumer;
    public int PaymentPlanId;
    public String EntityName;
    public boolean IsMonitored;
    public String AuthenticationToken;
    /**
     * Copied from the response as a raw long; the constructor applies no unit conversion to it.
     */
    public long AuthenticationTokenValidForTicks;
    public boolean IsEntityAdministrator;
    /**
     * A boxed Integer, unlike EntityID, so it stays null when the response has no usable element,
     * and getProperty then returns null for index 29.
     */
    public Integer AdministratedEntityId;
    public String AdministratedEntityName;
    public long UsedSpace;
    public boolean IsSubaccount;
    public String UploadServerName;
    public boolean AllowUploadOverAccountSize;
    /**
     * Also a boxed Integer, so null means no value was read, while the int fields fall back to 0.
     */
    public Integer ClientThreadsCount;
    public boolean EndGuardEnabled;

    /**
     * Leaves every field at its declared default: null for references, 0 or false for primitives,
     * and the initial values set above for the enum fields and Price.
     */
    public AccountInfoContract() {
    }

    /**
     * Reads the SOAP element named after each field, in field order, and converts its text. Each
     * field has its own guarded block, so one absent element does not affect the others. A parse
     * failure throws out of the constructor, though, and no object is returned.
     */
    public AccountInfoContract(org.ksoap2.serialization.AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
        // A null source yields an object holding only default values, the same state the
        // no-argument constructor produces.
        if (inObj == null) return;
        // The cast assumes the container is a SoapObject; any other AttributeContainer subtype
        // throws ClassCastException here.
        SoapObject soapObject = (SoapObject) inObj;
        // hasProperty is tested first so a missing element is skipped and the field keeps its
        // default. For example, a response without UserName leaves UserName null.
        if (soapObject.hasProperty("UserName")) {
            Object obj = soapObject.getProperty("UserName");
            // The exact class comparison accepts only a SoapPrimitive itself. A nested SoapObject,
            // or a subclass of SoapPrimitive, under this name is ignored instead of being cast.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("UserName");
                // Text that comes back null is skipped, which keeps the field's default instead of
                // storing null over it.
                if (primitive.toString() != null) {
                    UserName = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("FirstName")) {
            Object obj = soapObject.getProperty("FirstName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("FirstName");
                if (primitive.toString() != null) {
                    FirstName = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("Email")) {
            Object obj = soapObject.getProperty("Email");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Email");
                if (primitive.toString() != null) {
                    Email = primitive.toString();
                }
            }
        }
        // EntityID is a primitive int, so a missing element leaves it at 0, and that cannot be
        // told apart from a real 0 sent in the response.
        if (soapObject.hasProperty("EntityID")) {
            Object obj = soapObject.getProperty("EntityID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("EntityID");
                if (primitive.toString() != null) {
                    // Integer.parseInt accepts only a whole decimal number within int range. Text
                    // such as 12.5 or an empty string throws NumberFormatException, which escapes
                    // the constructor.
                    EntityID = Integer.parseInt(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("CustomerTypeCode")) {
            Object obj = soapObject.getProperty("CustomerTypeCode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("CustomerTypeCode");
                if (primitive.toString() != null) {
                    CustomerTypeCode = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("IsUltraSafe")) {
            Object obj = soapObject.getProperty("IsUltraSafe");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("IsUltraSafe");
                if (primitive.toString() != null) {
                    // Boolean.parseBoolean returns true only for the text true in any letter case;
                    // 1, yes or any other text gives false, with no exception.
                    IsUltraSafe = Boolean.parseBoolean(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("IsProfileAvailable")) {
            Object obj = soapObject.getProperty("IsProfileAvailable");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("IsProfileAvailable");
                if (primitive.toString() != null) {
                    IsProfileAvailable = Boolean.parseBoolean(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("AccountStatus")) {
            Object obj = soapObject.getProperty("AccountStatus");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AccountStatus");
                if (primitive.toString() != null) {
                    // The enum conversion is left to fromString on the enum type, and its result
                    // replaces the Active default.
                    AccountStatus = Enums.UserAccountStatus.fromString(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("AccountType")) {
            Object obj = soapObject.getProperty("AccountType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AccountType");
                if (primitive.toString() != null) {
                    AccountType = Enums.UserAccountType.fromString(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("TrialType")) {
            Object obj = soapObject.getProperty("TrialType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("TrialType");
                if (primitive.toString() != null) {
                    // Read from the TrialType element into TrialType_2; the same name split
                    // applies to PaymentFrequency and ProductType below.
                    TrialType_2 = Enums.TrialType.fromString(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("SignupDate")) {
            Object obj = soapObject.getProperty("SignupDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("SignupDate");
                if (primitive.toString() != null) {
                    // Date text goes through Helper.ConvertFromWebService, the converter shared by
                    // all five date fields here, so date parsing for this record lives in that one
                    // method.
                    SignupDate = Helper.ConvertFromWebService(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("TrialDays")) {
            Object obj = soapObject.getProperty("TrialDays");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("TrialDays");
                if (primitive.toString() != null) {
                    TrialDays = Integer.parseInt(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("AccountSizeInMB")) {
            Object obj = soapObject.getProperty("AccountSizeInMB");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AccountSizeInMB");
                if (primitive.toString() != null) {
                    // new Long(text) parses the same way as Long.parseLong, so for example 2048
                    // gives 2048L, while non-numeric text throws NumberFormatException.
                    AccountSizeInMB = new Long(primitive.toString()).longValue();
                }
            }
        }
        if (soapObject.hasProperty("AccountSizeText")) {
            Object obj = soapObject.getProperty("AccountSizeText");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AccountSizeText");
                if (primitive.toString() != null) {
                    AccountSizeText = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("PlanStartDate")) {
            Object obj = soapObject.getProperty("PlanStartDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("PlanStartDate");
                if (primitive.toString() != null) {
                    PlanStartDate = Helper.ConvertFromWebService(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("PlanEndDate")) {
            Object obj = soapObject.getProperty("PlanEndDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("PlanEndDate");
                if (primitive.toString() != null) {
                    PlanEndDate = Helper.ConvertFromWebService(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("CurrencyCode")) {
            Object obj = soapObject.getProperty("CurrencyCode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("CurrencyCode");
                if (primitive.toString() != null) {
                    CurrencyCode = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("Price")) {
            Object obj = soapObject.getProperty("Price");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Price");
                if (primitive.toString() != null) {
                    // new BigDecimal keeps the scale of the text, so 19.90 stays 19.90 with scale
                    // 2 and prints back the same way in getProperty. Text that is not a decimal
                    // number throws NumberFormatException.
                    Price = new BigDecimal(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("PaymentFrequency")) {
            Object obj = soapObject.getProperty("PaymentFrequency");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("PaymentFrequency");
                if (primitive.toString() != null) {
                    // Replaces the Monthly default only when a non-null PaymentFrequency primitive
                    // was read.
                    PaymentFrequency_2 = Enums.PaymentFrequency.fromString(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("PaymentStartDate")) {
            Object obj = soapObject.getProperty("PaymentStartDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("PaymentStartDate");
                if (primitive.toString() != null) {
                    PaymentStartDate = Helper.ConvertFromWebService(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("BackupServerName")) {
            Object obj = soapObject.getProperty("BackupServerName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("BackupServerName");
                if (primitive.toString() != null) {
                    BackupServerName = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("LicenseKey")) {
            Object obj = soapObject.getProperty("LicenseKey");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("LicenseKey");
                if (primitive.toString() != null) {
                    LicenseKey = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("ProductType")) {
            Object obj = soapObject.getProperty("ProductType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("ProductType");
                if (primitive.toString() != null) {
                    ProductType_2 = Enums.ProductType.fromString(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("PaymentPlanId")) {
            Object obj = soapObject.getProperty("PaymentPlanId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("PaymentPlanId");
                if (primitive.toString() != null) {
                    PaymentPlanId = Integer.parseInt(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("EntityName")) {
            Object obj = soapObject.getProperty("EntityName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("EntityName");
                if (primitive.toString() != null) {
                    EntityName = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("IsMonitored")) {
            Object obj = soapObject.getProperty("IsMonitored");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("IsMonitored");
                if (primitive.toString() != null) {
                    IsMonitored = Boolean.parseBoolean(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("AuthenticationToken")) {
            Object obj = soapObject.getProperty("AuthenticationToken");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AuthenticationToken");
                if (primitive.toString() != null) {
                    // The token text is stored exactly as received, with no trimming or decoding.
                    AuthenticationToken = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("AuthenticationTokenValidForTicks")) {
            Object obj = soapObject.getProperty("AuthenticationTokenValidForTicks");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AuthenticationTokenValidForTicks");
                if (primitive.toString() != null) {
                    // Parsed as a long like AccountSizeInMB, so values beyond int range still fit.
                    AuthenticationTokenValidForTicks = new Long(primitive.toString()).longValue();
                }
            }
        }
        if (soapObject.hasProperty("IsEntityAdministrator")) {
            Object obj = soapObject.getProperty("IsEntityAdministrator");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("IsEntityAdministrator");
                if (primitive.toString() != null) {
                    IsEntityAdministrator = Boolean.parseBoolean(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("AdministratedEntityId")) {
            Object obj = soapObject.getProperty("AdministratedEntityId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AdministratedEntityId");
                if (primitive.toString() != null) {
                    // parseInt yields an int that is boxed into the Integer field. Unparsable text
                    // throws just as it does for the int fields; it does not become null.
                    AdministratedEntityId = Integer.parseInt(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("AdministratedEntityName")) {
            Object obj = soapObject.getProperty("AdministratedEntityName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AdministratedEntityName");
                if (primitive.toString() != null) {
                    AdministratedEntityName = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("UsedSpace")) {
            Object obj = soapObject.getProperty("UsedSpace");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("UsedSpace");
                if (primitive.toString() != null) {
                    // Parsed the same way as AccountSizeInMB; the constructor does not check or
                    // relate the two values.
                    UsedSpace = new Long(primitive.toString()).longValue();
                }
            }
        }
        if (soapObject.hasProperty("IsSubaccount")) {
            Object obj = soapObject.getProperty("IsSubaccount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("IsSubaccount");
                if (primitive.toString() != null) {
                    IsSubaccount = Boolean.parseBoolean(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("UploadServerName")) {
            Object obj = soapObject.getProperty("UploadServerName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("UploadServerName");
                if (primitive.toString() != null) {
                    UploadServerName = primitive.toString();
                }
            }
        }
        if (soapObject.hasProperty("AllowUploadOverAccountSize")) {
            Object obj = soapObject.getProperty("AllowUploadOverAccountSize");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("AllowUploadOverAccountSize");
                if (primitive.toString() != null) {
                    AllowUploadOverAccountSize = Boolean.parseBoolean(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("ClientThreadsCount")) {
            Object obj = soapObject.getProperty("ClientThreadsCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("ClientThreadsCount");
                if (primitive.toString() != null) {
                    // Boxed like AdministratedEntityId: numeric text gives a value, and an absent
                    // element leaves null.
                    ClientThreadsCount = Integer.parseInt(primitive.toString());
                }
            }
        }
        if (soapObject.hasProperty("EndGuardEnabled")) {
            Object obj = soapObject.getProperty("EndGuardEnabled");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("EndGuardEnabled");
                if (primitive.toString() != null) {
                    // Last of the 37 elements read. A new element needs its own block here as well
                    // as matching entries in getProperty, getPropertyInfo and getPropertyCount.
                    EndGuardEnabled = Boolean.parseBoolean(primitive.toString());
                }
            }
        }
    }

    /**
     * Returns the value for an index in the same order as getPropertyInfo. Primitive fields are
     * autoboxed, so for example an EntityID of 42 becomes Integer 42. An index outside 0 to 36
     * gives null.
     */
    @Override
    public java.lang.Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return UserName;
        }
        if (propertyIndex == 1) {
            return FirstName;
        }
        if (propertyIndex == 2) {
            return Email;
        }
        if (propertyIndex == 3) {
            return EntityID;
        }
        if (propertyIndex == 4) {
            return CustomerTypeCode;
        }
        if (propertyIndex == 5) {
            return IsUltraSafe;
        }
        if (propertyIndex == 6) {
            return IsProfileAvailable;
        }
        if (propertyIndex == 7) {
            // Enum values are sent as their toString text, matching the string type declared for
            // index 7, so this field must not be set to null before serializing.
            return AccountStatus.toString();
        }
        if (propertyIndex == 8) {
            return AccountType.toString();
        }
        if (propertyIndex == 9) {
            return TrialType_2.toString();
        }
        if (propertyIndex == 10) {
            // Dates are returned as Date objects, not text, even though getPropertyInfo declares
            // them as strings.
            return SignupDate;
        }
        if (propertyIndex == 11) {
            return TrialDays;
        }
        if (propertyIndex == 12) {
            return AccountSizeInMB;
        }
        if (propertyIndex == 13) {
            return AccountSizeText;
        }
        if (propertyIndex == 14) {
            return PlanStartDate;
        }
        if (propertyIndex == 15) {
            return PlanEndDate;
        }
        if (propertyIndex == 16) {
            return CurrencyCode;
        }
        if (propertyIndex == 17) {
            // Price is sent as its plain toString text, and a null Price is passed through as null
            // instead of throwing.
            return (Price == null) ? null : Price.toString();
        }
        if (propertyIndex == 18) {
            return PaymentFrequency_2.toString();
        }
        if (propertyIndex == 19) {
            return PaymentStartDate;
        }
        if (propertyIndex == 20) {
            return BackupServerName;
        }
        if (propertyIndex == 21) {
            return LicenseKey;
        }
        if (propertyIndex == 22) {
            return ProductType_2.toString();
        }
        if (propertyIndex == 23) {
            return PaymentPlanId;
        }
        if (propertyIndex == 24) {
            return EntityName;
        }
        if (propertyIndex == 25) {
            return IsMonitored;
        }
        if (propertyIndex == 26) {
            return AuthenticationToken;
        }
        if (propertyIndex == 27) {
            // Boxed to Long, matching the LONG_CLASS type declared for index 27.
            return AuthenticationTokenValidForTicks;
        }
        if (propertyIndex == 28) {
            return IsEntityAdministrator;
        }
        if (propertyIndex == 29) {
            // May be null when no AdministratedEntityId element was read.
            return AdministratedEntityId;
        }
        if (propertyIndex == 30) {
            return AdministratedEntityName;
        }
        if (propertyIndex == 31) {
            return UsedSpace;
        }
        if (propertyIndex == 32) {
            return IsSubaccount;
        }
        if (propertyIndex == 33) {
            return UploadServerName;
        }
        if (propertyIndex == 34) {
            return AllowUploadOverAccountSize;
        }
        if (propertyIndex == 35) {
            return ClientThreadsCount;
        }
        if (propertyIndex == 36) {
            return EndGuardEnabled;
        }
        // Any index not matched above, including negative ones, ends here.
        return null;
    }

    /**
     * Must equal the number of indices served by getProperty and getPropertyInfo, 0 through 36,
     * because ksoap2 uses this count to decide how many indices to ask for.
     */
    @Override
    public int getPropertyCount() {
        return 37;
    }

    /**
     * Fills in the element name, type and namespace for an index. All elements share the namespace
     * lannolix.com. An index outside 0 to 36 leaves info as the caller passed it. The
     * properties table is not used.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // The name set here is the XML element name written out. It must match the name the
        // constructor looks up for the same field, or a round trip loses the value.
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FirstName";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Email";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 3) {
            // Int fields are declared INTEGER_CLASS to match the boxed Integer that getProperty
            // returns for them.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "EntityID";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CustomerTypeCode";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsUltraSafe";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsProfileAvailable";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AccountStatus";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AccountType";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TrialType";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 10) {
            // All five date elements share STRING_CLASS, the same declared type as the plain text
            // fields.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SignupDate";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 11) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TrialDays";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 12) {
            // Long fields use LONG_CLASS so the declared type matches the boxed Long that
            // getProperty returns.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "AccountSizeInMB";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 13) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AccountSizeText";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 14) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PlanStartDate";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PlanEndDate";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 16) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CurrencyCode";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 17) {
            // Price is declared as a string because getProperty sends the BigDecimal as its text
            // form.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Price";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 18) {
            // Enum-valued elements are declared as strings for the same reason, since getProperty
            // returns their toString text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PaymentFrequency";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 19) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PaymentStartDate";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 20) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BackupServerName";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 21) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LicenseKey";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 22) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProductType";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 23) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PaymentPlanId";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 24) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EntityName";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 25) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsMonitored";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 26) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthenticationToken";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 27) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "AuthenticationTokenValidForTicks";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 28) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsEntityAdministrator";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 29) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AdministratedEntityId";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 30) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AdministratedEntityName";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 31) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "UsedSpace";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 32) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsSubaccount";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 33) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UploadServerName";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 34) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AllowUploadOverAccountSize";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 35) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ClientThreadsCount";
            info.namespace = "lannolix.com";
        }
        if (propertyIndex == 36) {
            // Highest index handled; getPropertyCount returns one more than this, 37.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "EndGuardEnabled";
            info.namespace = "lannolix.com";
        }
    }

    @Override
    public void setProperty(int propertyIndex, java.lang.Object value) {
    }
}
