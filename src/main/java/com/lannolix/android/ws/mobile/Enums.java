/*
 * Groups the enums exchanged with the web service: sort direction, sort field, result codes and
 * user account status. Each constant stores the integer code given in its declaration, which
 * getCode returns. Each enum has a fromString that maps the exact constant name back to the
 * constant. Matching is case-sensitive and returns null for any text not listed, so callers such
 * as AuthenticateResponse can receive null. AuthenticateResponse reads and writes these names
 * rather than the codes, so renaming a constant changes the text it expects and sends.
 */
package com.lannolix.android.ws.mobile;

/**
 * Enums is only a container with no state; the nested enums are used as Enums.ResultCode and so
 * on.
 */
public class Enums {
	public static enum SortDirection {
		Ascending(0), Descending(1);
		/**
		 * The stored code is fixed per constant; here it equals 0 and 1, but getCode reads this
		 * field and not ordinal().
		 */
		private int code;

		private SortDirection(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}
		/**
		 * s must not be null, since s.equals is called on it and would throw NullPointerException;
		 * "ascending" returns null because matching is case-sensitive.
		 */
		public static SortDirection fromString (String s){
			if (s.equals("Ascending"))
			{
				return SortDirection.Ascending;
			}
			if (s.equals("Descending"))
			{
				return SortDirection.Descending;
			}
			return null;
		}
	}

	/**
	 * Fields a listing can be sorted by, with codes 0 to 2 in declaration order.
	 */
	public static enum SortField {
		Name(0), Size(1), BackupDate(2);
		private int code;

		private SortField(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}
		/**
		 * Each test calls s.equals, so a null s throws, and an unlisted value such as "Date" falls
		 * through to null.
		 */
		public static SortField fromString (String s){
			if (s.equals("Name"))
			{
				return SortField.Name;
			}
			if (s.equals("Size"))
			{
				return SortField.Size;
			}
			if (s.equals("BackupDate"))
			{
				return SortField.BackupDate;
			}
			return null;
		}
	}

	/**
	 * Codes run from 0 to 46 with no gaps, one per constant in declaration order, e.g.
	 * InvalidShareID is 26 and UserIsSubaccount is 46.
	 */
	public static enum ResultCode {
		Success(0),
		UnexpectedError(1),
		InvalidInputParameters(2),
		InvalidSoapCredentials(3),
		InvalidSoapCredentialsOrIPAddress(4),
		ProcessNotFound(5),
		UserNotFound(6),
		InvalidUserPassword(7),
		PaymentPlanNotFound(8),
		EntityNotFound(9),
		AccountEntityMismatch(10),
		InvalidUserNameOrPassword(11),
		CustomerTypeCodeNotFound(12),
		InvalidParameterUserName(13),
		InvalidParameterUserPassword(14),
		PaymentPlanEntityMismatch(15),
		UserAccountAlreadyCanceled(16),
		PaymentPlanIsNotAllowedForUser(17),
		AccountHasNoPaymentProfile(18),
		UserNameAlreadyTaken(19),
		LicenseKeyCannotBeEmpty(20),
		LicenseKeyLimitReached(21),
		TrialPaymentPlanNotFound(22),
		AccountIsNotCanceled(23),
		InvalidFileID(24),
		RecoverySizeLimitExceeded(25),
		InvalidShareID(26),
		PageSizeExceedsMaxAllowedValue(27),
		InvalidFolderPath(28),
		InvalidFileVersionID(29),
		DefaultSettingsNotFound(30),
		DefaultSettingsAlreadyExists(31),
		FileTypeNotFound(32),
		SchedulerTypeNotFound(33),
		TaskActionNotFound(34),
		BeginTaskTypeNotFound(35),
		FrequencyNotFound(36),
		TaskIDNotFound(37),
		AccountIsNotActive(38),
		FileSizeExceedsAllowedLimit(39),
		DuplicateBackupSessionKey(40),
		CanNotCleanupAccount(41),
		PartnerLicenseKeyNotFound(42),
		PartnerLicenseKeyIsProvisioned(43),
		PaymentSystemFail(44),
		UserIsEntityAdministrator(45),
		UserIsSubaccount(46);
		

		/**
		 * The integer behind getCode is set only through the constructor, so reordering constants
		 * keeps each declared code.
		 */
		private int code;

		private ResultCode(int c) {
			code = c;
		}

		/**
		 * Returns the declared integer, e.g. PaymentSystemFail gives 44, independent of the name
		 * that fromString matches.
		 */
		public int getCode() {
			return code;
		}

		/**
		 * A linear chain of equals tests, one per constant in declaration order; a match returns
		 * at once, so at most 47 comparisons run. The final null covers anything unlisted,
		 * including different casing or surrounding whitespace.
		 */
		public static ResultCode fromString (String s){

			if (s.equals("Success"))
			{
				return ResultCode.Success;
			}
			if (s.equals("UnexpectedError"))
			{
				return ResultCode.UnexpectedError;
			}
			if (s.equals("InvalidInputParameters"))
			{
				return ResultCode.InvalidInputParameters;
			}
			if (s.equals("InvalidSoapCredentials"))
			{
				return ResultCode.InvalidSoapCredentials;
			}
			if (s.equals("InvalidSoapCredentialsOrIPAddress"))
			{
				return ResultCode.InvalidSoapCredentialsOrIPAddress;
			}
			if (s.equals("ProcessNotFound"))
			{
				return ResultCode.ProcessNotFound;
			}
			if (s.equals("UserNotFound"))
			{
				return ResultCode.UserNotFound;
			}
			if (s.equals("InvalidUserPassword"))
			{
				return ResultCode.InvalidUserPassword;
			}
			if (s.equals("PaymentPlanNotFound"))
			{
				return ResultCode.PaymentPlanNotFound;
			}
			if (s.equals("EntityNotFound"))
			{
				return ResultCode.EntityNotFound;
			}
			if (s.equals("AccountEntityMismatch"))
			{
				return ResultCode.AccountEntityMismatch;
			}
			if (s.equals("InvalidUserNameOrPassword"))
			{
				return ResultCode.InvalidUserNameOrPassword;
			}
			if (s.equals("CustomerTypeCodeNotFound"))
			{
				return ResultCode.CustomerTypeCodeNotFound;
			}
			if (s.equals("InvalidParameterUserName"))
			{
				return ResultCode.InvalidParameterUserName;
			}
			if (s.equals("InvalidParameterUserPassword"))
			{
				return ResultCode.InvalidParameterUserPassword;
			}	
			if (s.equals("PaymentPlanEntityMismatch"))
			{
				return ResultCode.PaymentPlanEntityMismatch;
			}
			if (s.equals("UserAccountAlreadyCanceled"))
			{
				return ResultCode.UserAccountAlreadyCanceled;
			}
			if (s.equals("PaymentPlanIsNotAllowedForUser"))
			{
				return ResultCode.PaymentPlanIsNotAllowedForUser;
			}
			if (s.equals("AccountHasNoPaymentProfile"))
			{
				return ResultCode.AccountHasNoPaymentProfile;
			}
			if (s.equals("UserNameAlreadyTaken"))
			{
				return ResultCode.UserNameAlreadyTaken;
			}
			if (s.equals("LicenseKeyCannotBeEmpty"))
			{
				return ResultCode.LicenseKeyCannotBeEmpty;
			}
			if (s.equals("LicenseKeyLimitReached"))
			{
				return ResultCode.LicenseKeyLimitReached;
			}
			if (s.equals("TrialPaymentPlanNotFound"))
			{
				return ResultCode.TrialPaymentPlanNotFound;
			}	
			if (s.equals("AccountIsNotCanceled"))
			{
				return ResultCode.AccountIsNotCanceled;
			}
			if (s.equals("InvalidFileID"))
			{
				return ResultCode.InvalidFileID;
			}
			if (s.equals("RecoverySizeLimitExceeded"))
			{
				return ResultCode.RecoverySizeLimitExceeded;
			}
			if (s.equals("InvalidShareID"))
			{
				return ResultCode.InvalidShareID;
			}
			if (s.equals("PageSizeExceedsMaxAllowedValue"))
			{
				return ResultCode.PageSizeExceedsMaxAllowedValue;
			}
			if (s.equals("InvalidFolderPath"))
			{
				return ResultCode.InvalidFolderPath;
			}
			if (s.equals("InvalidFileVersionID"))
			{
				return ResultCode.InvalidFileVersionID;
			}
			if (s.equals("DefaultSettingsNotFound"))
			{
				return ResultCode.DefaultSettingsNotFound;
			}	
			if (s.equals("DefaultSettingsAlreadyExists"))
			{
				return ResultCode.DefaultSettingsAlreadyExists;
			}
			if (s.equals("FileTypeNotFound"))
			{
				return ResultCode.FileTypeNotFound;
			}
			if (s.equals("SchedulerTypeNotFound"))
			{
				return ResultCode.SchedulerTypeNotFound;
			}
			if (s.equals("TaskActionNotFound"))
			{
				return ResultCode.TaskActionNotFound;
			}
			if (s.equals("BeginTaskTypeNotFound"))
			{
				return ResultCode.BeginTaskTypeNotFound;
			}
			if (s.equals("FrequencyNotFound"))
			{
				return ResultCode.FrequencyNotFound;
			}
			if (s.equals("TaskIDNotFound"))
			{
				return ResultCode.TaskIDNotFound;
			}	
			if (s.equals("AccountIsNotActive"))
			{
				return ResultCode.AccountIsNotActive;
			}
			if (s.equals("FileSizeExceedsAllowedLimit"))
			{
				return ResultCode.FileSizeExceedsAllowedLimit;
			}
			if (s.equals("DuplicateBackupSessionKey"))
			{
				return ResultCode.DuplicateBackupSessionKey;
			}
			if (s.equals("CanNotCleanupAccount"))
			{
				return ResultCode.CanNotCleanupAccount;
			}
			if (s.equals("PartnerLicenseKeyNotFound"))
			{
				return ResultCode.PartnerLicenseKeyNotFound;
			}
			if (s.equals("PartnerLicenseKeyIsProvisioned"))
			{
				return ResultCode.PartnerLicenseKeyIsProvisioned;
			}	
			if (s.equals("PaymentSystemFail"))
			{
				return ResultCode.PaymentSystemFail;
			}
			if (s.equals("UserIsEntityAdministrator"))
			{
				return ResultCode.UserIsEntityAdministrator;
			}
			if (s.equals("UserIsSubaccount"))
			{
				return ResultCode.UserIsSubaccount;
			}

			// Reached only when s matches none of the names above; AuthenticateResponse then
			// stores this null in its result field.
			return null;
		}
	}

	/**
	 * Account states with codes 0 to 5 in declaration order; Active is the value
	 * AuthenticateResponse starts from.
	 */
	public static enum UserAccountStatus {
		Active(0),Cancelled(1),Expired(2),Inactive(3),Locked(4),Suspended(5);
		private int code;

		private UserAccountStatus(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}
		/**
		 * Uses the same exact, case-sensitive matching as the other enums: "Cancelled" with two
		 * l's matches, while "Canceled" returns null.
		 */
		public static UserAccountStatus fromString (String s){
			if (s.equals("Active"))
			{
				return UserAccountStatus.Active;
			}
			if (s.equals("Cancelled"))
			{
				return UserAccountStatus.Cancelled;
			}
			if (s.equals("Expired"))
			{
				return UserAccountStatus.Expired;
			}
			if (s.equals("Inactive"))
			{
				return UserAccountStatus.Inactive;
			}
			if (s.equals("Locked"))
			{
				return UserAccountStatus.Locked;
			}
			if (s.equals("Suspended"))
			{
				return UserAccountStatus.Suspended;
			}
			return null;
		}
	}
}
