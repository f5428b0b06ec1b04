/*
 * Maps fixed sets of named values to small integer codes, and maps text names back to constants,
 * with one nested enum per set. Every enum here has the same shape. Each constant carries an int
 * code written in its declaration, getCode returns that code, and a static fromString compares its
 * argument against each constant's name in turn with String.equals and returns the first match. An
 * unmatched string yields null rather than an exception, so callers must check the result, and a
 * null argument throws NullPointerException on the first equals call. The enums share no state and
 * need no call order.
 */
package com.lannolix.android.ws.client;

/**
 * Serves only as a namespace: it declares no fields or methods of its own. Nested enums are
 * implicitly static, so they are used as Enums.X without any Enums instance.
 */
public class Enums
{
	public enum FileLockerAccountType
	{
		/**
		 * Codes are written out by hand. Here they are 0 and 1, the same as each constant's
		 * ordinal, but getCode reads the stored field, so reordering the constants changes
		 * ordinal() and leaves getCode unchanged.
		 */
		Freemium(0), EnterpriseTrial(1);

		/**
		 * Set once by the constructor and only read through getCode; no code shown writes it
		 * afterwards.
		 */
		private int code;

		private FileLockerAccountType(int code)
		{
			this.code = code;
		}

		/**
		 * Returns the code fixed in the declaration. Nothing in this enum maps a code back to its
		 * constant, so going that way means scanning values() and comparing getCode.
		 */
		public int getCode()
		{
			return code;
		}

		/**
		 * Unlike the built-in valueOf, which throws IllegalArgumentException for an unknown name,
		 * this returns null. For example, fromString("EnterpriseTrial") gives EnterpriseTrial with
		 * code 1, while "enterprisetrial" gives null because the match is case-sensitive and does
		 * not trim whitespace.
		 */
		public static FileLockerAccountType fromString(String s)
		{
			// Calling equals on s means a null argument throws NullPointerException here before
			// any branch is chosen.
			if (s.equals("Freemium"))
			{
				return FileLockerAccountType.Freemium;
			}
			else if (s.equals("EnterpriseTrial"))
			{
				return FileLockerAccountType.EnterpriseTrial;
			}
			else
			{
				// Reached for any string not listed above, the empty string included.
				return null;
			}
		}
	}

	public enum IsTokenValidResultEnum
	{
		/**
		 * Codes belong to this enum alone. Success is 0 here as in the other result enums, but
		 * UnexpectedError is 2 here and 1 in ResultCode, so a bare code means nothing without
		 * knowing which enum produced it.
		 */
		Success(0), InvalidInputParameters(1), UnexpectedError(2);

		private int code;

		private IsTokenValidResultEnum(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Adding a constant to this enum also needs a matching branch here. Otherwise fromString
		 * returns null for the new name even though valueOf would find it.
		 */
		public static IsTokenValidResultEnum fromString(String s)
		{
			if (s.equals("Success"))
			{
				return IsTokenValidResultEnum.Success;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return IsTokenValidResultEnum.InvalidInputParameters;
			}
			else if (s.equals("UnexpectedError"))
			{
				return IsTokenValidResultEnum.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum TokenType
	{
		/**
		 * The four codes run from 0 to 3 in declaration order; getCode on Authorization, for
		 * example, returns 2.
		 */
		ResetPassword(0), UpgradeBackupAccount(1), Authorization(2), CreateAccount(3);

		private int code;

		private TokenType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Tests the names in declaration order, so one lookup costs at most four equals calls. The
		 * order does not change the outcome because the names are distinct.
		 */
		public static TokenType fromString(String s)
		{
			if (s.equals("ResetPassword"))
			{
				return TokenType.ResetPassword;
			}
			else if (s.equals("UpgradeBackupAccount"))
			{
				return TokenType.UpgradeBackupAccount;
			}
			else if (s.equals("Authorization"))
			{
				return TokenType.Authorization;
			}
			else if (s.equals("CreateAccount"))
			{
				return TokenType.CreateAccount;
			}
			else
			{
				return null;
			}
		}
	}

	public enum ResetPasswordResultEnum
	{
		/**
		 * The declaration wraps across lines but the codes stay consecutive: InvalidActivationCode
		 * is 4 and UnexpectedError is 5.
		 */
		Success(0), InvalidInputParameters(1), AccountIsUltrasafe(2), AccountIsCanceledOrExpired(3), InvalidActivationCode(
				4), UnexpectedError(5);

		private int code;

		private ResetPasswordResultEnum(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Shares Success, InvalidInputParameters, AccountIsUltrasafe, AccountIsCanceledOrExpired
		 * and UnexpectedError with CreateAndSendResetPasswordLinkResultEnum, with the same codes
		 * 0, 1, 2, 3 and 5 in both. The constants are still of different types and never compare
		 * equal to each other.
		 */
		public static ResetPasswordResultEnum fromString(String s)
		{
			if (s.equals("Success"))
			{
				return ResetPasswordResultEnum.Success;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return ResetPasswordResultEnum.InvalidInputParameters;
			}
			else if (s.equals("AccountIsUltrasafe"))
			{
				return ResetPasswordResultEnum.AccountIsUltrasafe;
			}
			else if (s.equals("AccountIsCanceledOrExpired"))
			{
				return ResetPasswordResultEnum.AccountIsCanceledOrExpired;
			}
			else if (s.equals("InvalidActivationCode"))
			{
				return ResetPasswordResultEnum.InvalidActivationCode;
			}
			else if (s.equals("UnexpectedError"))
			{
				return ResetPasswordResultEnum.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum CreateAndSendResetPasswordLinkResultEnum
	{
		/**
		 * Code 4 is AccountIsNotFound here, where the reset enum has InvalidActivationCode at 4. A
		 * translation between the two enums by code alone would therefore pair those two different
		 * names.
		 */
		Success(0), InvalidInputParameters(1), AccountIsUltrasafe(2), AccountIsCanceledOrExpired(3), AccountIsNotFound(
				4), UnexpectedError(5);

		private int code;

		private CreateAndSendResetPasswordLinkResultEnum(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Returns null for a name that exists only in the reset enum, such as
		 * "InvalidActivationCode", because only this enum's own six names are tested.
		 */
		public static CreateAndSendResetPasswordLinkResultEnum fromString(String s)
		{
			if (s.equals("Success"))
			{
				return CreateAndSendResetPasswordLinkResultEnum.Success;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return CreateAndSendResetPasswordLinkResultEnum.InvalidInputParameters;
			}
			else if (s.equals("AccountIsUltrasafe"))
			{
				return CreateAndSendResetPasswordLinkResultEnum.AccountIsUltrasafe;
			}
			else if (s.equals("AccountIsCanceledOrExpired"))
			{
				return CreateAndSendResetPasswordLinkResultEnum.AccountIsCanceledOrExpired;
			}
			else if (s.equals("AccountIsNotFound"))
			{
				return CreateAndSendResetPasswordLinkResultEnum.AccountIsNotFound;
			}
			else if (s.equals("UnexpectedError"))
			{
				return CreateAndSendResetPasswordLinkResultEnum.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum GetBackupPolicyResult
	{
		/**
		 * Uses the same four names and codes as MonitoredEntitiesValidationResult and
		 * GetAccountLicensesResultEnum: Success 0, InvalidInputParameters 1,
		 * InvalidUserNameOrPassword 2, UnexpectedError 3.
		 */
		Success(0), InvalidInputParameters(1), InvalidUserNameOrPassword(2), UnexpectedError(3);

		private int code;

		private GetBackupPolicyResult(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * The match is on the exact name, so "InvalidUsernameOrPassword" with a lower-case n
		 * returns null here even though GetApplicationUserResponseResult accepts that spelling.
		 */
		public static GetBackupPolicyResult fromString(String s)
		{
			if (s.equals("Success"))
			{
				return GetBackupPolicyResult.Success;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return GetBackupPolicyResult.InvalidInputParameters;
			}
			else if (s.equals("InvalidUserNameOrPassword"))
			{
				return GetBackupPolicyResult.InvalidUserNameOrPassword;
			}
			else if (s.equals("UnexpectedError"))
			{
				return GetBackupPolicyResult.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum BackupPolicySizeUnit
	{
		/**
		 * The code is the position in the order B, KB, MB, GB, TB, from 0 to 4. This enum stores
		 * no multiplier, only the code, so a byte count cannot be derived from it directly.
		 */
		B(0), KB(1), MB(2), GB(3), TB(4);

		private int code;

		private BackupPolicySizeUnit(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * fromString("MB") returns MB with code 2, while "mb" or "Mb" returns null because equals
		 * compares case exactly.
		 */
		public static BackupPolicySizeUnit fromString(String s)
		{
			if (s.equals("B"))
			{
				return BackupPolicySizeUnit.B;
			}
			else if (s.equals("KB"))
			{
				return BackupPolicySizeUnit.KB;
			}
			else if (s.equals("MB"))
			{
				return BackupPolicySizeUnit.MB;
			}
			else if (s.equals("GB"))
			{
				return BackupPolicySizeUnit.GB;
			}
			else if (s.equals("TB"))
			{
				return BackupPolicySizeUnit.TB;
			}
			else
			{
				return null;
			}
		}
	}

	public enum BackupPolicyFileType
	{
		/**
		 * Codes run Documents 0 to Custom 4 in declaration order.
		 */
		Documents(0), Images(1), Music(2), Video(3), Custom(4);

		private int code;

		private BackupPolicyFileType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * An unknown type name yields null, not Custom, so a caller wanting a fallback category
		 * must test for null itself.
		 */
		public static BackupPolicyFileType fromString(String s)
		{
			if (s.equals("Documents"))
			{
				return BackupPolicyFileType.Documents;
			}
			else if (s.equals("Images"))
			{
				return BackupPolicyFileType.Images;
			}
			else if (s.equals("Music"))
			{
				return BackupPolicyFileType.Music;
			}
			else if (s.equals("Video"))
			{
				return BackupPolicyFileType.Video;
			}
			else if (s.equals("Custom"))
			{
				return BackupPolicyFileType.Custom;
			}
			else
			{
				return null;
			}
		}
	}

	public enum BackupPolicyDayOfTheWeek
	{
		/**
		 * Codes start with Sunday at 0 and end with Saturday at 6. Monday to Saturday happen to
		 * match java.time.DayOfWeek.getValue() as 1 to 6, but Sunday is 0 here and 7 there, so the
		 * two numberings differ for that one day.
		 */
		Sunday(0), Monday(1), Tuesday(2), Wednesday(3), Thursday(4), Friday(5), Saturday(6);

		private int code;

		private BackupPolicyDayOfTheWeek(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Takes only full English day names with a leading capital; an abbreviation such as "Sun"
		 * or a capitalised form such as "SUNDAY" returns null.
		 */
		public static BackupPolicyDayOfTheWeek fromString(String s)
		{
			if (s.equals("Sunday"))
			{
				return BackupPolicyDayOfTheWeek.Sunday;
			}
			else if (s.equals("Monday"))
			{
				return BackupPolicyDayOfTheWeek.Monday;
			}
			else if (s.equals("Tuesday"))
			{
				return BackupPolicyDayOfTheWeek.Tuesday;
			}
			else if (s.equals("Wednesday"))
			{
				return BackupPolicyDayOfTheWeek.Wednesday;
			}
			else if (s.equals("Thursday"))
			{
				return BackupPolicyDayOfTheWeek.Thursday;
			}
			else if (s.equals("Friday"))
			{
				return BackupPolicyDayOfTheWeek.Friday;
			}
			else if (s.equals("Saturday"))
			{
				return BackupPolicyDayOfTheWeek.Saturday;
			}
			else
			{
				return null;
			}
		}
	}

	public enum BackupPolicyScheduleType
	{
		/**
		 * Codes run Monthly 0, Weekly 1, Daily 2, Hourly 3. Monthly also appears in
		 * PaymentFrequency with code 0, but the two constants belong to different types.
		 */
		Monthly(0), Weekly(1), Daily(2), Hourly(3);

		private int code;

		private BackupPolicyScheduleType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * A string such as "monthly" in lower case returns null; only the four names spelled as
		 * declared are recognised.
		 */
		public static BackupPolicyScheduleType fromString(String s)
		{
			if (s.equals("Monthly"))
			{
				return BackupPolicyScheduleType.Monthly;
			}
			else if (s.equals("Weekly"))
			{
				return BackupPolicyScheduleType.Weekly;
			}
			else if (s.equals("Daily"))
			{
				return BackupPolicyScheduleType.Daily;
			}
			else if (s.equals("Hourly"))
			{
				return BackupPolicyScheduleType.Hourly;
			}
			else
			{
				return null;
			}
		}
	}

	public enum BackupPolicyScannerMode
	{
		/**
		 * ScanAll is 0, ScanPersonal 1 and DontScan 2.
		 */
		ScanAll(0), ScanPersonal(1), DontScan(2);

		private int code;

		private BackupPolicyScannerMode(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Matches "DontScan" exactly as spelled; any variant with an apostrophe or a space returns
		 * null.
		 */
		public static BackupPolicyScannerMode fromString(String s)
		{
			if (s.equals("ScanAll"))
			{
				return BackupPolicyScannerMode.ScanAll;
			}
			else if (s.equals("ScanPersonal"))
			{
				return BackupPolicyScannerMode.ScanPersonal;
			}
			else if (s.equals("DontScan"))
			{
				return BackupPolicyScannerMode.DontScan;
			}
			else
			{
				return null;
			}
		}
	}

	public enum MonitoredEntitiesValidationResult
	{
		/**
		 * Identical in names and codes to GetBackupPolicyResult, but a separate type, so one
		 * cannot be assigned to the other without going through the name or the code.
		 */
		Success(0), InvalidInputParameters(1), InvalidUserNameOrPassword(2), UnexpectedError(3);

		private int code;

		private MonitoredEntitiesValidationResult(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Four comparisons at most; anything else, including the name of a constant from another
		 * enum with a different spelling, returns null.
		 */
		public static MonitoredEntitiesValidationResult fromString(String s)
		{
			if (s.equals("Success"))
			{
				return MonitoredEntitiesValidationResult.Success;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return MonitoredEntitiesValidationResult.InvalidInputParameters;
			}
			else if (s.equals("InvalidUserNameOrPassword"))
			{
				return MonitoredEntitiesValidationResult.InvalidUserNameOrPassword;
			}
			else if (s.equals("UnexpectedError"))
			{
				return MonitoredEntitiesValidationResult.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum GetApplicationUserResponseResult
	{
		/**
		 * Spells the credentials failure InvalidUsernameOrPassword with a lower-case n, unlike
		 * InvalidUserNameOrPassword in the other result enums. Codes run Success 0 to
		 * UnexpectedError 4.
		 */
		Success(0), InvalidUsernameOrPassword(1), Inactive(2), EntityTrialPeriodEnded(3), UnexpectedError(4);

		private int code;

		private GetApplicationUserResponseResult(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Follows this enum's own spelling, so "InvalidUserNameOrPassword" with a capital N
		 * returns null here, while "InvalidUsernameOrPassword" returns the constant with code 1.
		 */
		public static GetApplicationUserResponseResult fromString(String s)
		{
			if (s.equals("Success"))
			{
				return GetApplicationUserResponseResult.Success;
			}
			else if (s.equals("InvalidUsernameOrPassword"))
			{
				return GetApplicationUserResponseResult.InvalidUsernameOrPassword;
			}
			else if (s.equals("Inactive"))
			{
				return GetApplicationUserResponseResult.Inactive;
			}
			else if (s.equals("EntityTrialPeriodEnded"))
			{
				return GetApplicationUserResponseResult.EntityTrialPeriodEnded;
			}
			else if (s.equals("UnexpectedError"))
			{
				return GetApplicationUserResponseResult.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum ProductLicenseType
	{
		/**
		 * None is a real constant with code 0 and is distinct from the null that fromString
		 * returns for an unknown name. File is 2 here, unlike File in ShareType and FileItemType,
		 * where it is 0.
		 */
		None(0), SerialNumber(1), File(2);

		private int code;

		private ProductLicenseType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * fromString("None") returns the None constant, while fromString("") or any other unlisted
		 * string returns null.
		 */
		public static ProductLicenseType fromString(String s)
		{
			if (s.equals("None"))
			{
				return ProductLicenseType.None;
			}
			else if (s.equals("SerialNumber"))
			{
				return ProductLicenseType.SerialNumber;
			}
			else if (s.equals("File"))
			{
				return ProductLicenseType.File;
			}
			else
			{
				return null;
			}
		}
	}

	public enum GetAccountLicensesResultEnum
	{
		/**
		 * Same four names and codes as GetBackupPolicyResult: Success 0 through UnexpectedError 3.
		 */
		Success(0), InvalidInputParameters(1), InvalidUserNameOrPassword(2), UnexpectedError(3);

		private int code;

		private GetAccountLicensesResultEnum(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Returns null for CantLoginWithThisUserName even though GetAccountInfoResultEnum shares
		 * this enum's first four names, because that fifth name is not tested here.
		 */
		public static GetAccountLicensesResultEnum fromString(String s)
		{
			if (s.equals("Success"))
			{
				return GetAccountLicensesResultEnum.Success;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return GetAccountLicensesResultEnum.InvalidInputParameters;
			}
			else if (s.equals("InvalidUserNameOrPassword"))
			{
				return GetAccountLicensesResultEnum.InvalidUserNameOrPassword;
			}
			else if (s.equals("UnexpectedError"))
			{
				return GetAccountLicensesResultEnum.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum Products
	{
		/**
		 * Unknown is a declared constant with code 0. fromString returns it only for the literal
		 * string "Unknown"; any other unmatched name still gives null, not Unknown. Codes run to 7
		 * in declaration order.
		 */
		Unknown(0), KrollExchangeRecovery(1), SkraftDiskImage(2), Pulse(3), SkraftDiskImageV5(4), SqlBackup(5), ExchangeBackup(
				6), EndGuard(7);

		private int code;

		private Products(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Checks eight names in declaration order. Because equals is exact, two names that share a
		 * prefix are never confused with each other.
		 */
		public static Products fromString(String s)
		{
			if (s.equals("Unknown"))
			{
				return Products.Unknown;
			}
			else if (s.equals("KrollExchangeRecovery"))
			{
				return Products.KrollExchangeRecovery;
			}
			else if (s.equals("SkraftDiskImage"))
			{
				return Products.SkraftDiskImage;
			}
			else if (s.equals("Pulse"))
			{
				return Products.Pulse;
			}
			else if (s.equals("SkraftDiskImageV5"))
			{
				return Products.SkraftDiskImageV5;
			}
			else if (s.equals("SqlBackup"))
			{
				return Products.SqlBackup;
			}
			else if (s.equals("ExchangeBackup"))
			{
				return Products.ExchangeBackup;
			}
			else if (s.equals("EndGuard"))
			{
				return Products.EndGuard;
			}
			else
			{
				return null;
			}
		}
	}

	public enum AddProductActivationResult
	{
		/**
		 * UnexpectedError is 2 here, while it is 1 in ResultCode and higher in the larger result
		 * enums.
		 */
		Success(0), InvalidSoapCredentials(1), UnexpectedError(2);

		private int code;

		private AddProductActivationResult(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Three comparisons at most, then null.
		 */
		public static AddProductActivationResult fromString(String s)
		{
			if (s.equals("Success"))
			{
				return AddProductActivationResult.Success;
			}
			else if (s.equals("InvalidSoapCredentials"))
			{
				return AddProductActivationResult.InvalidSoapCredentials;
			}
			else if (s.equals("UnexpectedError"))
			{
				return AddProductActivationResult.UnexpectedError;
			}
			else
			{
				return null;
			}
		}
	}

	public enum UserNotificationType
	{
		/**
		 * Has a single constant with code 0.
		 */
		SosuaExpiredValidation(0);

		private int code;

		private UserNotificationType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Returns that one constant or null; there is no other outcome for a non-null argument.
		 */
		public static UserNotificationType fromString(String s)
		{
			if (s.equals("SosuaExpiredValidation"))
			{
				return UserNotificationType.SosuaExpiredValidation;
			}
			else
			{
				return null;
			}
		}
	}

	public enum ShareeType
	{
		/**
		 * Codes 0 and 1 in declaration order; the leading capitals in the first name must be
		 * matched exactly by fromString.
		 */
		SOSSharee(0), NonSOSSharee(1);

		private int code;

		private ShareeType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Mixed-case variants of either name return null.
		 */
		public static ShareeType fromString(String s)
		{
			if (s.equals("SOSSharee"))
			{
				return ShareeType.SOSSharee;
			}
			else if (s.equals("NonSOSSharee"))
			{
				return ShareeType.NonSOSSharee;
			}
			else
			{
				return null;
			}
		}
	}

	public enum ShareType
	{
		/**
		 * Shares the names File and Folder, with codes 0 and 1, with FileItemType. The two are
		 * still separate types, so a value of one cannot be passed where the other is expected
		 * without converting by name or code.
		 */
		File(0), Folder(1);

		private int code;

		private ShareType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * fromString("Folder") gives Folder with code 1, and the same string passed to
		 * FileItemType.fromString gives that enum's Folder, also code 1.
		 */
		public static ShareType fromString(String s)
		{
			if (s.equals("File"))
			{
				return ShareType.File;
			}
			else if (s.equals("Folder"))
			{
				return ShareType.Folder;
			}
			else
			{
				return null;
			}
		}
	}

	public enum FileItemType
	{
		/**
		 * Same names and codes as ShareType: File 0, Folder 1.
		 */
		File(0), Folder(1);

		private int code;

		private FileItemType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Two comparisons at most; anything else, including the empty string, gives null.
		 */
		public static FileItemType fromString(String s)
		{
			if (s.equals("File"))
			{
				return FileItemType.File;
			}
			else if (s.equals("Folder"))
			{
				return FileItemType.Folder;
			}
			else
			{
				return null;
			}
		}
	}

	public enum SortDirection
	{
		/**
		 * Ascending is 0 and Descending 1.
		 */
		Ascending(0), Descending(1);

		private int code;

		private SortDirection(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Abbreviations such as "Asc" or "Desc" return null; only the full names match.
		 */
		public static SortDirection fromString(String s)
		{
			if (s.equals("Ascending"))
			{
				return SortDirection.Ascending;
			}
			else if (s.equals("Descending"))
			{
				return SortDirection.Descending;
			}
			else
			{
				return null;
			}
		}
	}

	public enum SortField
	{
		/**
		 * Codes run Name 0, Size 1, BackupDate 2.
		 */
		Name(0), Size(1), BackupDate(2);

		private int code;

		private SortField(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * A string such as "backupDate" with a lower-case b returns null.
		 */
		public static SortField fromString(String s)
		{
			if (s.equals("Name"))
			{
				return SortField.Name;
			}
			else if (s.equals("Size"))
			{
				return SortField.Size;
			}
			else if (s.equals("BackupDate"))
			{
				return SortField.BackupDate;
			}
			else
			{
				return null;
			}
		}
	}

	public enum ProductType
	{
		/**
		 * Codes run Consumer 0, Business 1, Soho 2.
		 */
		Consumer(0), Business(1), Soho(2);

		private int code;

		private ProductType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Only the capitalised form "Soho" matches; an all-capitals spelling returns null.
		 */
		public static ProductType fromString(String s)
		{
			if (s.equals("Consumer"))
			{
				return ProductType.Consumer;
			}
			else if (s.equals("Business"))
			{
				return ProductType.Business;
			}
			else if (s.equals("Soho"))
			{
				return ProductType.Soho;
			}
			else
			{
				return null;
			}
		}
	}

	public enum PaymentFrequency
	{
		/**
		 * Monthly is 0 and Annual 1.
		 */
		Monthly(0), Annual(1);

		private int code;

		private PaymentFrequency(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Shares the name Monthly with BackupPolicyScheduleType; calling the wrong enum's
		 * fromString still succeeds, but it returns a constant of the other type.
		 */
		public static PaymentFrequency fromString(String s)
		{
			if (s.equals("Monthly"))
			{
				return PaymentFrequency.Monthly;
			}
			else if (s.equals("Annual"))
			{
				return PaymentFrequency.Annual;
			}
			else
			{
				return null;
			}
		}
	}

	public enum TrialType
	{
		/**
		 * TimeLimited is 0 and SpaceLimited 1.
		 */
		TimeLimited(0), SpaceLimited(1);

		private int code;

		private TrialType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		public static TrialType fromString(String s)
		{
			if (s.equals("TimeLimited"))
			{
				return TrialType.TimeLimited;
			}
			else if (s.equals("SpaceLimited"))
			{
				return TrialType.SpaceLimited;
			}
			else
			{
				return null;
			}
		}
	}

	public enum UserAccountType
	{
		/**
		 * Trial is 0 and Commercial 1.
		 */
		Trial(0), Commercial(1);

		private int code;

		private UserAccountType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Any other account type name returns null rather than a default.
		 */
		public static UserAccountType fromString(String s)
		{
			if (s.equals("Trial"))
			{
				return UserAccountType.Trial;
			}
			else if (s.equals("Commercial"))
			{
				return UserAccountType.Commercial;
			}
			else
			{
				return null;
			}
		}
	}

	public enum GetAccountInfoResultEnum
	{
		/**
		 * The first four names and codes match GetBackupPolicyResult. CantLoginWithThisUserName is
		 * added as 4, so a code of 4 is valid here but outside the range of those four-value
		 * enums.
		 */
		Success(0), InvalidInputParameters(1), InvalidUserNameOrPassword(2), UnexpectedError(3), CantLoginWithThisUserName(
				4);

		private int code;

		private GetAccountInfoResultEnum(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Five comparisons at most, in declaration order, then null.
		 */
		public static GetAccountInfoResultEnum fromString(String s)
		{
			if (s.equals("Success"))
			{
				return GetAccountInfoResultEnum.Success;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return GetAccountInfoResultEnum.InvalidInputParameters;
			}
			else if (s.equals("InvalidUserNameOrPassword"))
			{
				return GetAccountInfoResultEnum.InvalidUserNameOrPassword;
			}
			else if (s.equals("UnexpectedError"))
			{
				return GetAccountInfoResultEnum.UnexpectedError;
			}
			else if (s.equals("CantLoginWithThisUserName"))
			{
				return GetAccountInfoResultEnum.CantLoginWithThisUserName;
			}
			else
			{
				return null;
			}
		}
	}

	public enum OsBits
	{
		/**
		 * x32 and x64 start with a lower-case letter. Undefined is a declared constant with code
		 * 2, separate from the null returned for unknown names.
		 */
		x32(0), x64(1), Undefined(2);

		private int code;

		private OsBits(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Needs the exact lower-case x, so "X64" returns null; "x64" returns the constant with
		 * code 1.
		 */
		public static OsBits fromString(String s)
		{
			if (s.equals("x32"))
			{
				return OsBits.x32;
			}
			else if (s.equals("x64"))
			{
				return OsBits.x64;
			}
			else if (s.equals("Undefined"))
			{
				return OsBits.Undefined;
			}
			else
			{
				return null;
			}
		}
	}

	public enum OsType
	{
		/**
		 * Codes run 0 to 5 in declaration order, with Android at 4.
		 */
		Windows(0), Mac(1), iPhone(2), Blackberry(3), Android(4), WindowsPhone(5);

		private int code;

		private OsType(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Each branch needs the declared capitalisation exactly, including the constant whose name
		 * starts with a lower-case letter.
		 */
		public static OsType fromString(String s)
		{
			if (s.equals("Windows"))
			{
				return OsType.Windows;
			}
			else if (s.equals("Mac"))
			{
				return OsType.Mac;
			}
			else if (s.equals("iPhone"))
			{
				return OsType.iPhone;
			}
			else if (s.equals("Blackberry"))
			{
				return OsType.Blackberry;
			}
			else if (s.equals("Android"))
			{
				return OsType.Android;
			}
			else if (s.equals("WindowsPhone"))
			{
				return OsType.WindowsPhone;
			}
			else
			{
				return null;
			}
		}
	}

	public enum UserAccountStatus
	{
		/**
		 * Active is 0, and the five other states follow in declaration order up to Suspended at 5.
		 * Cancelled is spelled with a double l here, while the reset-password enums use Canceled
		 * in AccountIsCanceledOrExpired.
		 */
		Active(0), Cancelled(1), Expired(2), Inactive(3), Locked(4), Suspended(5);

		private int code;

		private UserAccountStatus(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Only the double-l form "Cancelled" matches here; "Canceled" returns null.
		 */
		public static UserAccountStatus fromString(String s)
		{
			if (s.equals("Active"))
			{
				return UserAccountStatus.Active;
			}
			else if (s.equals("Cancelled"))
			{
				return UserAccountStatus.Cancelled;
			}
			else if (s.equals("Expired"))
			{
				return UserAccountStatus.Expired;
			}
			else if (s.equals("Inactive"))
			{
				return UserAccountStatus.Inactive;
			}
			else if (s.equals("Locked"))
			{
				return UserAccountStatus.Locked;
			}
			else if (s.equals("Suspended"))
			{
				return UserAccountStatus.Suspended;
			}
			else
			{
				return null;
			}
		}
	}

	public enum ResultCode
	{
		/**
		 * The largest set, with 69 constants and codes 0 to 68 in declaration order. The wrapped
		 * lines split some constants from their code argument, so read across the line break when
		 * checking a code; for example, InvalidSoapCredentialsOrIPAddress is 4 and
		 * EntityQuotaOutOfRange is 54.
		 */
		Success(0), UnexpectedError(1), InvalidInputParameters(2), InvalidSoapCredentials(3), InvalidSoapCredentialsOrIPAddress(
				4), InvalidAuthToken(5), ProcessNotFound(6), UserNotFound(7), InvalidUserPassword(8), NotFound(9), MultipleMatch(
				10), AlreadyExists(11), ObjectEntityMismatch(12), ObjectIsUsed(13), PaymentPlanNotFound(14), EntityNotFound(
				15), AccountEntityMismatch(16), InvalidUserNameOrPassword(17), CustomerTypeCodeNotFound(18), InvalidParameterUserName(
				19), InvalidParameterUserPassword(20), PaymentPlanEntityMismatch(21), UserAccountAlreadyCanceled(22), PaymentPlanIsNotAllowedForUser(
				23), AccountHasNoPaymentProfile(24), UserNameAlreadyTaken(25), LicenseKeyCannotBeEmpty(26), LicenseKeyLimitReached(
				27), TrialPaymentPlanNotFound(28), AccountIsNotCanceled(29), InvalidFileID(30), RecoverySizeLimitExceeded(
				31), InvalidShareID(32), PageSizeExceedsMaxAllowedValue(33), InvalidFolderPath(34), InvalidFileVersionID(
				35), DefaultSettingsNotFound(36), DefaultSettingsAlreadyExists(37), FileTypeNotFound(38), SchedulerTypeNotFound(
				39), TaskActionNotFound(40), BeginTaskTypeNotFound(41), FrequencyNotFound(42), TaskIDNotFound(43), AccountIsNotActive(
				44), FileSizeExceedsAllowedLimit(45), DuplicateBackupSessionKey(46), CanNotCleanupAccount(47), PartnerLicenseKeyNotFound(
				48), PartnerLicenseKeyIsProvisioned(49), PaymentSystemFail(50), UserIsEntityAdministrator(51), UserIsSubaccount(
				52), EntityIsCreatedButRequiredLicensesAreNotAssigned(53), EntityQuotaOutOfRange(54), EntityNameAlreadyTaken(
				55), NotRightEntityType(56), EntityWrongHierarchy(57), NoLicensesAreAvailable(58), NotEnoughLicenses(
				59), LicenseAssignmnetViolation(60), UserAccountIsUltrasafe(61), EntityExpired(62), AccountStatusFlowTransitionViolation(
				63), EntityStatusFlowTransitionViolation(64), ShadowProtectApiError(65), CannotFindDataCenterForCountry(
				66), InvalidAdminUserNameOrPassword(67), InactiveAdminAccount(68);

		/**
		 * Set only by the constructor; each of the 69 constants gets its own value from the
		 * declaration.
		 */
		private int code;

		private ResultCode(int code)
		{
			this.code = code;
		}

		public int getCode()
		{
			return code;
		}

		/**
		 * Walks up to 69 equals comparisons in declaration order. A name near the end, such as
		 * "InactiveAdminAccount", is reached only after every earlier test fails, so lookup cost
		 * grows with position but the result does not depend on it.
		 */
		public static ResultCode fromString(String s)
		{
			if (s.equals("Success"))
			{
				return ResultCode.Success;
			}
			else if (s.equals("UnexpectedError"))
			{
				return ResultCode.UnexpectedError;
			}
			else if (s.equals("InvalidInputParameters"))
			{
				return ResultCode.InvalidInputParameters;
			}
			else if (s.equals("InvalidSoapCredentials"))
			{
				return ResultCode.InvalidSoapCredentials;
			}
			else if (s.equals("InvalidSoapCredentialsOrIPAddress"))
			{
				return ResultCode.InvalidSoapCredentialsOrIPAddress;
			}
			else if (s.equals("InvalidAuthToken"))
			{
				return ResultCode.InvalidAuthToken;
			}
			else if (s.equals("ProcessNotFound"))
			{
				return ResultCode.ProcessNotFound;
			}
			else if (s.equals("UserNotFound"))
			{
				return ResultCode.UserNotFound;
			}
			else if (s.equals("InvalidUserPassword"))
			{
				return ResultCode.InvalidUserPassword;
			}
			else if (s.equals("NotFound"))
			{
				return ResultCode.NotFound;
			}
			else if (s.equals("MultipleMatch"))
			{
				return ResultCode.MultipleMatch;
			}
			else if (s.equals("AlreadyExists"))
			{
				return ResultCode.AlreadyExists;
			}
			else if (s.equals("ObjectEntityMismatch"))
			{
				return ResultCode.ObjectEntityMismatch;
			}
			else if (s.equals("ObjectIsUsed"))
			{
				return ResultCode.ObjectIsUsed;
			}
			else if (s.equals("PaymentPlanNotFound"))
			{
				return ResultCode.PaymentPlanNotFound;
			}
			else if (s.equals("EntityNotFound"))
			{
				return ResultCode.EntityNotFound;
			}
			else if (s.equals("AccountEntityMismatch"))
			{
				return ResultCode.AccountEntityMismatch;
			}
			else if (s.equals("InvalidUserNameOrPassword"))
			{
				return ResultCode.InvalidUserNameOrPassword;
			}
			else if (s.equals("CustomerTypeCodeNotFound"))
			{
				return ResultCode.CustomerTypeCodeNotFound;
			}
			else if (s.equals("InvalidParameterUserName"))
			{
				return ResultCode.InvalidParameterUserName;
			}
			else if (s.equals("InvalidParameterUserPassword"))
			{
				return ResultCode.InvalidParameterUserPassword;
			}
			else if (s.equals("PaymentPlanEntityMismatch"))
			{
				return ResultCode.PaymentPlanEntityMismatch;
			}
			else if (s.equals("UserAccountAlreadyCanceled"))
			{
				return ResultCode.UserAccountAlreadyCanceled;
			}
			else if (s.equals("PaymentPlanIsNotAllowedForUser"))
			{
				return ResultCode.PaymentPlanIsNotAllowedForUser;
			}
			else if (s.equals("AccountHasNoPaymentProfile"))
			{
				return ResultCode.AccountHasNoPaymentProfile;
			}
			else if (s.equals("UserNameAlreadyTaken"))
			{
				return ResultCode.UserNameAlreadyTaken;
			}
			else if (s.equals("LicenseKeyCannotBeEmpty"))
			{
				return ResultCode.LicenseKeyCannotBeEmpty;
			}
			else if (s.equals("LicenseKeyLimitReached"))
			{
				return ResultCode.LicenseKeyLimitReached;
			}
			else if (s.equals("TrialPaymentPlanNotFound"))
			{
				return ResultCode.TrialPaymentPlanNotFound;
			}
			else if (s.equals("AccountIsNotCanceled"))
			{
				return ResultCode.AccountIsNotCanceled;
			}
			else if (s.equals("InvalidFileID"))
			{
				return ResultCode.InvalidFileID;
			}
			else if (s.equals("RecoverySizeLimitExceeded"))
			{
				return ResultCode.RecoverySizeLimitExceeded;
			}
			else if (s.equals("InvalidShareID"))
			{
				return ResultCode.InvalidShareID;
			}
			else if (s.equals("PageSizeExceedsMaxAllowedValue"))
			{
				return ResultCode.PageSizeExceedsMaxAllowedValue;
			}
			else if (s.equals("InvalidFolderPath"))
			{
				return ResultCode.InvalidFolderPath;
			}
			else if (s.equals("InvalidFileVersionID"))
			{
				return ResultCode.InvalidFileVersionID;
			}
			else if (s.equals("DefaultSettingsNotFound"))
			{
				return ResultCode.DefaultSettingsNotFound;
			}
			else if (s.equals("DefaultSettingsAlreadyExists"))
			{
				return ResultCode.DefaultSettingsAlreadyExists;
			}
			else if (s.equals("FileTypeNotFound"))
			{
				return ResultCode.FileTypeNotFound;
			}
			else if (s.equals("SchedulerTypeNotFound"))
			{
				return ResultCode.SchedulerTypeNotFound;
			}
			else if (s.equals("TaskActionNotFound"))
			{
				return ResultCode.TaskActionNotFound;
			}
			else if (s.equals("BeginTaskTypeNotFound"))
			{
				return ResultCode.BeginTaskTypeNotFound;
			}
			else if (s.equals("FrequencyNotFound"))
			{
				return ResultCode.FrequencyNotFound;
			}
			else if (s.equals("TaskIDNotFound"))
			{
				return ResultCode.TaskIDNotFound;
			}
			else if (s.equals("AccountIsNotActive"))
			{
				return ResultCode.AccountIsNotActive;
			}
			else if (s.equals("FileSizeExceedsAllowedLimit"))
			{
				return ResultCode.FileSizeExceedsAllowedLimit;
			}
			else if (s.equals("DuplicateBackupSessionKey"))
			{
				return ResultCode.DuplicateBackupSessionKey;
			}
			else if (s.equals("CanNotCleanupAccount"))
			{
				return ResultCode.CanNotCleanupAccount;
			}
			else if (s.equals("PartnerLicenseKeyNotFound"))
			{
				return ResultCode.PartnerLicenseKeyNotFound;
			}
			else if (s.equals("PartnerLicenseKeyIsProvisioned"))
			{
				return ResultCode.PartnerLicenseKeyIsProvisioned;
			}
			else if (s.equals("PaymentSystemFail"))
			{
				return ResultCode.PaymentSystemFail;
			}
			else if (s.equals("UserIsEntityAdministrator"))
			{
				return ResultCode.UserIsEntityAdministrator;
			}
			else if (s.equals("UserIsSubaccount"))
			{
				return ResultCode.UserIsSubaccount;
			}
			else if (s.equals("EntityIsCreatedButRequiredLicensesAreNotAssigned"))
			{
				return ResultCode.EntityIsCreatedButRequiredLicensesAreNotAssigned;
			}
			else if (s.equals("EntityQuotaOutOfRange"))
			{
				return ResultCode.EntityQuotaOutOfRange;
			}
			else if (s.equals("EntityNameAlreadyTaken"))
			{
				return ResultCode.EntityNameAlreadyTaken;
			}
			else if (s.equals("NotRightEntityType"))
			{
				return ResultCode.NotRightEntityType;
			}
			else if (s.equals("EntityWrongHierarchy"))
			{
				return ResultCode.EntityWrongHierarchy;
			}
			else if (s.equals("NoLicensesAreAvailable"))
			{
				return ResultCode.NoLicensesAreAvailable;
			}
			else if (s.equals("NotEnoughLicenses"))
			{
				return ResultCode.NotEnoughLicenses;
			}
			else if (s.equals("LicenseAssignmnetViolation"))
			{
				return ResultCode.LicenseAssignmnetViolation;
			}
			else if (s.equals("UserAccountIsUltrasafe"))
			{
				return ResultCode.UserAccountIsUltrasafe;
			}
			else if (s.equals("EntityExpired"))
			{
				return ResultCode.EntityExpired;
			}
			else if (s.equals("AccountStatusFlowTransitionViolation"))
			{
				return ResultCode.AccountStatusFlowTransitionViolation;
			}
			else if (s.equals("EntityStatusFlowTransitionViolation"))
			{
				return ResultCode.EntityStatusFlowTransitionViolation;
			}
			else if (s.equals("ShadowProtectApiError"))
			{
				return ResultCode.ShadowProtectApiError;
			}
			else if (s.equals("CannotFindDataCenterForCountry"))
			{
				return ResultCode.CannotFindDataCenterForCountry;
			}
			else if (s.equals("InvalidAdminUserNameOrPassword"))
			{
				return ResultCode.InvalidAdminUserNameOrPassword;
			}
			else if (s.equals("InactiveAdminAccount"))
			{
				return ResultCode.InactiveAdminAccount;
			}
			else
			{
				// Reached for any name outside the 69 tested above, so a caller must handle null
				// as well as every listed constant.
				return null;
			}
		}
	}
}
