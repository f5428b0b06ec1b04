/*
 * Maps outcomes from several SOAP services and from local failures onto one enum. Service result
 * codes and exception class names are converted by exact constant-name matching through
 * fromString, which logs any unmatched name and turns it into UnexpectedError. isSocketException
 * then groups the network-related codes.
 */
package com.lannolix.android.ws;

import android.util.Log;

import com.lannolix.android.exception.SosResultCodeException;
import com.lannolix.android.ws.client.Enums;

/**
 * Constant names must stay identical to the service enum constants and exception simple names they
 * mirror, because lookup is by name; a rename makes that input quietly map to UnexpectedError.
 */
public enum SosResultCode {
	Success,
	UnexpectedError,

	InvalidInputParameters,
	InvalidSoapCredentials,
	InvalidSoapCredentialsOrIPAddress,
	InvalidAuthToken,
	ProcessNotFound,
	UserNotFound,
	InvalidUserPassword,

	NotFound,
	MultipleMatch,
	AlreadyExists,
	ObjectEntityMismatch,
	ObjectIsUsed,
	PaymentPlanNotFound,
	EntityNotFound,
	AccountEntityMismatch,
	InvalidUserNameOrPassword,
	CustomerTypeCodeNotFound,
	InvalidParameterUserName,
	InvalidParameterUserPassword,
	PaymentPlanEntityMismatch,
	UserAccountAlreadyCanceled,
	PaymentPlanIsNotAllowedForUser,
	AccountHasNoPaymentProfile,
	UserNameAlreadyTaken,
	LicenseKeyCannotBeEmpty,
	LicenseKeyLimitReached,
	TrialPaymentPlanNotFound,
	AccountIsNotCanceled,
	InvalidFileID,
	RecoverySizeLimitExceeded,
	InvalidShareID,
	PageSizeExceedsMaxAllowedValue,
	InvalidFolderPath,
	InvalidFileVersionID,
	DefaultSettingsNotFound,
	DefaultSettingsAlreadyExists,
	FileTypeNotFound,
	SchedulerTypeNotFound,
	TaskActionNotFound,
	BeginTaskTypeNotFound,
	FrequencyNotFound,
	TaskIDNotFound,
	AccountIsNotActive,
	FileSizeExceedsAllowedLimit,
	DuplicateBackupSessionKey,
	CanNotCleanupAccount,
	PartnerLicenseKeyNotFound,
	PartnerLicenseKeyIsProvisioned,
	PaymentSystemFail,
	UserIsEntityAdministrator,
	UserIsSubaccount,
	EntityIsCreatedButRequiredLicensesAreNotAssigned,
	EntityQuotaOutOfRange,
	EntityNameAlreadyTaken,
	NotRightEntityType,
	EntityWrongHierarchy,
	NoLicensesAreAvailable,
	NotEnoughLicenses,
	LicenseAssignmnetViolation,
	UserAccountIsUltrasafe,
	EntityExpired,
	AccountStatusFlowTransitionViolation,
	EntityStatusFlowTransitionViolation,
	ShadowProtectApiError,
	CannotFindDataCenterForCountry,
	UnknownEncryptionKey,
	AccountIsCancelled,
	AccountIsExpired,
	AccountIsInactive,
	AccountIsLocked,
	AccountIsSuspended,

	CannotStartDownloadTask,
	CannotStartUploadTask,
	CannotRemoveDownloadTask,
	IllegalCharactersInFileName,
	FileNotFound,
	AppNotFound,
	AppIsCopyProtected,
	CannotCreateDestinationDirectory,
	CannotWriteToDestinationDirectory,
	CannotCreateDestinationFile,
	CannotOverwriteDestinationFile,
	CannotOverwriteDestinationFileDueOptions,
	CancelledByUser,
	CannotCreateTemporaryFile,
	WrongHttpResponseStatusCode,
	CannotRetrieveDownloadUrl,
	ResTransferCRC32Mismatch,
	ResTransferFileLengthMismatch,
	ResTransferFileNotFoundOnServer,
	// { custom - not from webservice
	ExternalStorageNotFound,
	CannotGetServerUploadPath,
	MalformedURLException,
	ConnectException,
	SocketException,
	SocketTimeoutException,
	SSLException,
	UnknownHostException,
	XmlPullParserException,
	FileNotFoundException,
	// }
	OutOfMemoryError;

	/**
	 * The match is exact and case-sensitive: "UserNotFound" yields UserNotFound, while
	 * "userNotFound", an unknown name or null makes valueOf throw, which is logged and turned into
	 * UnexpectedError.
	 */
	public static SosResultCode fromString(String name) {
		try {
			return SosResultCode.valueOf(name);
		}
		catch (Exception ex) {
			Log.e(SosResultCode.class.getName(), ex.getMessage(), ex);
		}
		return UnexpectedError;
	}

	/**
	 * This converts by constant name, so a null argument throws NullPointerException here instead
	 * of reaching the fallback.
	 */
	public static SosResultCode fromClientServiceResultCode(Enums.ResultCode rc) {
		return fromString(rc.name());
	}

	public static SosResultCode fromMobileServiceResultCode(com.lannolix.android.ws.mobile.Enums.ResultCode rc) {
		return fromString(rc.name());
	}

	/**
	 * Account-info results share the same name lookup, so their constant names must match
	 * constants here too.
	 */
	public static SosResultCode fromAccountInfoResultCode(Enums.GetAccountInfoResultEnum gaire) {
		return fromString(gaire.name());
	}

	/**
	 * An SosResultCodeException supplies its own code; any other throwable goes by its simple
	 * class name. For example, java.net.SocketTimeoutException becomes SocketTimeoutException,
	 * while a subclass such as SSLHandshakeException has no constant and becomes UnexpectedError.
	 */
	public static SosResultCode fromThrowable(Throwable ex) {
		SosResultCode resultCode;

		if (ex instanceof SosResultCodeException) {
			resultCode = ((SosResultCodeException) ex).getResultCode();
		}
		else {
			// exception class names map onto the matching custom codes
			resultCode = SosResultCode.fromString(ex.getClass().getSimpleName());
		}

		return resultCode;
	}

	/**
	 * Returns true for five connection-level codes; MalformedURLException and
	 * XmlPullParserException are not counted.
	 */
	public static boolean isSocketException(SosResultCode resultCode) {
		return resultCode == SosResultCode.SocketException || resultCode == SosResultCode.SocketTimeoutException || resultCode == SosResultCode.ConnectException
				|| resultCode == SosResultCode.UnknownHostException || resultCode == SosResultCode.SSLException;
	}
}
