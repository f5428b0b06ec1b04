package com.lannolix.android.model;

import android.text.TextUtils;

import com.lannolix.android.ws.client.AccountInfoContract;
import com.lannolix.android.ws.client.Enums;

import java.io.Serializable;
import java.util.Date;

/**
 * Activable user.
 */
public class User implements Serializable {

    /**
     * The serial UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The username.
     */
    public final String userName;

    /**
     * The password of the user.
     */
    public final String password;

    /**
     * The encrypting key
     */
    public String encKey;

    /**
     * The first name of the user.
     */
    public final String firstName;

    /**
     * The email of the user.
     */
    public final String email;

    /**
     * The ID of the user.
     */
    public final int entityID;

    /**
     * The fields from here on are filled by the account-info and compat constructors, or given
     * defaults by the two-argument one.
     */
    public final String customerTypeCode;

    public final boolean isUltraSafe;

    public final boolean isProfileAvailable;

    public final Enums.UserAccountStatus accountStatus;

    public final Enums.UserAccountType accountType;

    public final Enums.TrialType trialType;

    public final Date signupDate;

    public final int trialDays;

    public final long accountSizeInMB;

    public final String accountSizeText;

    public final Date planStartDate;

    public final Date planEndDate;

    public final String currencyCode;

    public final float price;

    public final Enums.PaymentFrequency paymentFrequency;

    public final Date paymentStartDate;

    public final String backupServerName;

    public final String licenseKey;

    public final Enums.ProductType productType;

    public final int paymentPlanId;

    public final String entityName;

    public final boolean isMonitored;

    public final String authenticationToken;

    public final long authenticationTokenValidForTicks;

    /**
     * The authentication status: isAuthenticated = false (default) if doesn't exist the authentication process,
     * else isAuthenticated = true (after authentication process).
     */
    public boolean isAuthenticationPerformed;

    /**
     * Constructor.
     */
    public User() {
        // The cast picks the two-String constructor over the other two-argument one.
        this((String) null, null);
    }

    /**
     * Constructor with only 2 params.
     *
     * @param userName The username.
     * @param password The user password.
     */
    public User(String userName, String password) {

        this.userName = userName;
        this.password = password;

        // encKey is the only mutable field besides the auth flag; it is set later from outside.
        encKey = null;
        firstName = null;
        email = null;
        entityID = 0;

        customerTypeCode = null;
        isUltraSafe = false;
        isProfileAvailable = false;
        // A new user is Inactive, so isAuthenticated() is false until account info arrives.
        accountStatus = Enums.UserAccountStatus.Inactive;
        // values()[0] is the first declared constant; reordering these enums changes the default.
        accountType = Enums.UserAccountType.values()[0];
        trialType = Enums.TrialType.values()[0];
        signupDate = null;
        trialDays = 0;
        accountSizeInMB = 0;
        accountSizeText = null;
        planStartDate = null;
        planEndDate = null;
        currencyCode = null;
        price = 0;
        paymentFrequency = Enums.PaymentFrequency.values()[0];
        paymentStartDate = null;
        backupServerName = null;
        licenseKey = null;
        productType = Enums.ProductType.values()[0];
        paymentPlanId = 0;
        entityName = null;
        isMonitored = false;
        authenticationToken = null;
        authenticationTokenValidForTicks = 0;
        isAuthenticationPerformed = false;
    }

    /**
     * Constructor from AccountInfoContract where the follow data is turned on the user.
     *
     * @param accountInfo The AccountInfoContract.
     */
    public User(AccountInfoContract accountInfo, String password) {

        userName = accountInfo.UserName;
        this.password = password;
        // The key starts out empty and is filled in elsewhere.
        encKey = null;
        firstName = accountInfo.FirstName;
        email = accountInfo.Email;
        entityID = accountInfo.EntityID;

        customerTypeCode = accountInfo.CustomerTypeCode;
        isUltraSafe = accountInfo.IsUltraSafe;
        isProfileAvailable = accountInfo.IsProfileAvailable;
        accountStatus = accountInfo.AccountStatus;
        accountType = accountInfo.AccountType;
        trialType = accountInfo.TrialType_2;
        signupDate = accountInfo.SignupDate;
        trialDays = accountInfo.TrialDays;
        accountSizeInMB = accountInfo.AccountSizeInMB;
        accountSizeText = accountInfo.AccountSizeText;
        planStartDate = accountInfo.PlanStartDate;
        planEndDate = accountInfo.PlanEndDate;
        currencyCode = accountInfo.CurrencyCode;
        // Price must not be null here; floatValue may also lose precision.
        price = accountInfo.Price.floatValue();
        paymentFrequency = accountInfo.PaymentFrequency_2;
        paymentStartDate = accountInfo.PaymentStartDate;
        backupServerName = accountInfo.BackupServerName;
        licenseKey = accountInfo.LicenseKey;
        productType = accountInfo.ProductType_2;
        paymentPlanId = accountInfo.PaymentPlanId;
        entityName = accountInfo.EntityName;
        isMonitored = accountInfo.IsMonitored;
        authenticationToken = accountInfo.AuthenticationToken;
        authenticationTokenValidForTicks = accountInfo.AuthenticationTokenValidForTicks;
        // A user built from server account info counts as having been through authentication.
        isAuthenticationPerformed = true;
    }

    /**
     * Copies a user kept in the older stored form across into this class, field by field.
     */
    public User(com.lannolix.android.model.compat.User oldUser) {

        userName = oldUser.userName;
        this.password = oldUser.password;
        encKey = oldUser.encKey;
        firstName = oldUser.firstName;
        email = oldUser.email;
        entityID = oldUser.entityID;

        customerTypeCode = oldUser.customerTypeCode;
        isUltraSafe = oldUser.isUltraSafe;
        isProfileAvailable = oldUser.isProfileAvailable;
        accountStatus = oldUser.accountStatus;
        accountType = oldUser.accountType;
        trialType = oldUser.trialType;
        signupDate = oldUser.signupDate;
        trialDays = oldUser.trialDays;
        accountSizeInMB = oldUser.accountSizeInMB;
        accountSizeText = oldUser.accountSizeText;
        planStartDate = oldUser.planStartDate;
        planEndDate = oldUser.planEndDate;
        currencyCode = oldUser.currencyCode;
        // The older price must not be null.
        price = oldUser.price.floatValue();
        paymentFrequency = oldUser.paymentFrequency;
        paymentStartDate = oldUser.paymentStartDate;
        backupServerName = oldUser.backupServerName;
        licenseKey = oldUser.licenseKey;
        productType = oldUser.productType;
        paymentPlanId = oldUser.paymentPlanId;
        entityName = oldUser.entityName;
        isMonitored = oldUser.isMonitored;
        authenticationToken = oldUser.authenticationToken;
        authenticationTokenValidForTicks = oldUser.authenticationTokenValidForTicks;
        isAuthenticationPerformed = oldUser.isAuthenticationPerformed;
    }

    /**
     * True if is already authenticated and its account status is active, false in otherwise.
     * <p/>
     * The authentication means that the username/password are correct.
     *
     * @return true is already authenticated.
     */
    public boolean isAuthenticated() {
        // Both conditions are needed: the credentials passed and the account is Active.
        return isAuthenticationPerformed && accountStatus == Enums.UserAccountStatus.Active;
    }

    /**
     * Checks if the user is empty. If the username or password are not provided (null or empty) method will return true.
     *
     * @return true if username or user password are null or empty.
     */
    public boolean isEmpty() {
        // Either field missing is enough to count as empty.
        return TextUtils.isEmpty(userName) || TextUtils.isEmpty(password);
    }
}
