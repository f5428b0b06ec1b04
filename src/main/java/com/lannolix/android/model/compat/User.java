/*
 * Carries the fields of the older user layout with no behaviour of its own, so that default Java
 * serialization can fill it from a stored stream and other code can read the values straight from
 * its public fields.
 */
package com.lannolix.android.model.compat;

import com.lannolix.android.ws.client.Enums;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The older stored form of {@link com.lannolix.android.model.User}, whose price was a BigDecimal.
 * <p/>
 * AppSettings.getLastUser reads a saved stream class "com.lannolix.android.model.User" with a
 * BigDecimal price into this class and then converts it with
 * {@code new com.lannolix.android.model.User(compatUser)}. For that the simple class name must stay
 * "User", the serialVersionUID must equal the one of the stored stream, and the field names and
 * types must match the old layout.
 */
public class User implements Serializable {

    /**
     * The serial UID; the same value as model.User, which the old stream was written with.
     */
    private static final long serialVersionUID = 1L;

    public String userName;

    public String password;

    public String encKey;

    public String firstName;

    public String email;

    /**
     * A field declared here but absent from the stored stream keeps its default after reading: 0
     * for numbers, false for booleans, null for objects.
     */
    public int entityID;

    public String customerTypeCode;

    public boolean isUltraSafe;

    public boolean isProfileAvailable;

    /**
     * Java serialization restores enum fields by constant name, so a stored name that no longer
     * exists in the Enums type makes reading the stream fail.
     */
    public Enums.UserAccountStatus accountStatus;

    public Enums.UserAccountType accountType;

    public Enums.TrialType trialType;

    public Date signupDate;

    public int trialDays;

    public long accountSizeInMB;

    public String accountSizeText;

    public Date planStartDate;

    public Date planEndDate;

    public String currencyCode;

    /**
     * The only field whose type differs from model.User (a float there).
     */
    public BigDecimal price;

    public Enums.PaymentFrequency paymentFrequency;

    public Date paymentStartDate;

    public String backupServerName;

    public String licenseKey;

    public Enums.ProductType productType;

    public int paymentPlanId;

    public String entityName;

    public boolean isMonitored;

    public String authenticationToken;

    public long authenticationTokenValidForTicks;

    public boolean isAuthenticationPerformed;
}
