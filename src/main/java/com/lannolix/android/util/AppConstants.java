/*
 * Holds app-wide constants: request, task, notification and start-reason codes, intent extra and
 * action names, server hosts and service paths, timeouts and buffer sizes, input-validation
 * regular expressions, and the special cloud folder names that AppCache compares against.
 * Everything is static, and the private constructor prevents instances. A few build flags are left
 * mutable.
 */
package com.lannolix.android.util;

public class AppConstants {

	private AppConstants() {
	}

	/**
	 * This is a compile-time constant, so while it stays false the compiler drops code inside if
	 * (DEBUG) blocks.
	 */
	public static final boolean DEBUG = false;
	public static final String REFERRAL_CODE = "Android";
	public static final String CUSTOMER_TYPE_CODE = "HV5STD";
	public static final String DEFAULT_DEVICE_NAME = "Android";

	/**
	 * These flags are not final and can change at run time. IsLicenseKeyMandatory is computed once
	 * from IsRebrandBuild when the class initializes, so later changes to IsRebrandBuild don't
	 * update it; with the values here it starts false. IsAllowSignUp starts false, the default for
	 * an uninitialized boolean.
	 */
	public static boolean IsRebrandBuild = true;
	public static boolean IsAllowSignUp;
	public static boolean IsLicenseKeyMandatory = !IsRebrandBuild;
	public static boolean IsCreateAccountViaLicenseKey = true;

	public static final int FILES_AND_FOLDERS_PAGE_SIZE = 10000;

	/**
	 * Values 1 to 10 are all distinct, so each can be matched on its own.
	 */
	public static final int REQUEST_CODE_CHANGELOG = 1;
	public static final int REQUEST_CODE_LOGOUT = 2;
	public static final int REQUEST_CODE_PCBACKUP = 3;
	public static final int REQUEST_CODE_REVERT_SETTINGS = 4;
	public static final int REQUEST_CODE_RESTORE_OPTIONS = 5;
	public static final int REQUEST_CODE_CREATE_NEW_FOLDER = 6;
	public static final int REQUEST_CODE_SELECT_FOLDER = 7;
	public static final int REQUEST_CODE_SCHEDULE = 8;
	public static final int REQUEST_CODE_FAVORITES = 9;
	public static final int REQUEST_CODE_DEVICE_NAME = 10;

	public static final int WAIT_FOR_NETWORK_TIMEOUT = 120000;
	public static final int WEB_REQUEST_TIMEOUT_NORMAL = 60000;
	public static final int WEB_REQUEST_TIMEOUT_LARGE = 180000;

	public static final long MIN_PROGRESS_TIME = 1500;

	public static final int TASK_ID_SIGNIN = 0;
	public static final int TASK_ID_SIGNUP = 1;
	public static final int TASK_ID_LOGOUT = 2;
	public static final int TASK_ID_USED_SPACE = 3;

	public static final int LIST_INTERNAL_EMPTY_ID = 0x00ff0001;
	public static final int LIST_INTERNAL_PROGRESS_CONTAINER_ID = 0x00ff0002;
	public static final int LIST_INTERNAL_CONTAINER_ID = 0x00ff0003;

	public static final int START_BY_USER = 0;
	public static final int START_BY_SCHED = 1;
	public static final int START_BY_POWER_CONNECTIVITY = 2;

	public static final String EXTRA_TASK_ID = "com.lannolix.android.extra.TASK_ID";
	public static final String EXTRA_SOS_RESULT_CODE = "com.lannolix.android.extra.RESULT_CODE";
	public static final String EXTRA_THROWABLE = "com.lannolix.android.extra.THROWABLE";
	public static final String EXTRA_SERIALIZABLE = "com.lannolix.android.extra.SERIALIZABLE";
	public static final String EXTRA_UPLOAD_START_REASON = "com.lannolix.android.extra.EXTRA_UPLOAD_START_REASON";

	public static final String EXTRA_DOWNLOAD_SERVICE_RUNNING = "com.lannolix.android.extra.DOWNLOAD_SERVICE_RUNNING";
	public static final String ACTION_DOWNLOAD_SERVICE_STATUS = "com.lannolix.android.download.status";
	public static final String ACTION_VIEW_PENDING_DOWNLOADS = "com.lannolix.android.view.downloads.pending";
	public static final String ACTION_VIEW_COMPLETED_DOWNLOADS = "com.lannolix.android.view.downloads.completed";
	public static final String ACTION_VIEW_FAILED_DOWNLOADS = "com.lannolix.android.view.downloads.failed";

	public static final String EXTRA_UPLOAD_SERVICE_RUNNING = "com.lannolix.android.extra.UPLOAD_SERVICE_RUNNING";
	public static final String ACTION_UPLOAD_SERVICE_STATUS = "com.lannolix.android.upload.status";
	public static final String ACTION_VIEW_UPLOAD_STATUS = "com.lannolix.android.view.upload.status";

	public static final String URL_RES_TRANSFER_SERVER = "ResTransferServer/Upload.aspx";
	/**
	 * 128 * 1024 = 131072, the same value as the download and upload buffers below.
	 */
	public static final int RES_TRANSFER_PORTION_SIZE = 128 * 1024;

	public static final String URL_WS_HOST = "secure.vendor.example";
	public static final String URL_WS_EMAILRELAY_HOST = "emailrelay.vendor.example";
	public static final String URL_WS_CM_HOST = "cm.vendor.example";

	public static final String URL_WS_EMAILRELAY = "rdss/protect/utilities.asmx";
	public static final String URL_WS_WSPROTECT = "rdss/protect/protect/wsprotect.asmx";
	public static final String URL_WS_WSPARAMLIST1 = "rdss/protect/getparams/wsparamlist1.asmx";
	public static final String URL_WS_WSPROCESS1 = "rdss/protect/dataprocessing/wsprocess1.asmx";

	public static final String URL_WS_CMSERVICE = "cm/CentralManagementService/CentralManagementService.svc";
	public static final String URL_WS_MOBILESERVICE = "WebApi/MobileService/MobileService.asmx";
	public static final String URL_WS_CLIENTSERVICE = "WebApi/ClientService/ClientService.asmx";

	/**
	 * These patterns carry no anchors, so they cover the whole input only with a full-match call
	 * such as String.matches. A username takes 3 to 50 letters, digits, dots, underscores, @ or
	 * hyphens. A full name takes 2 to 30 such characters, including spaces and quote marks. A
	 * password takes 6 to 20 letters, digits or the listed symbols.
	 */
	public static final String USERNAME_VALIDATION_PATTERN = "[a-zA-Z0-9._@-]{3,50}";
	public static final String FULLNAME_VALIDATION_PATTERN = "[a-zA-Z0-9 _.`'-]{2,30}";
	public static final String PASSWORD_VALIDATION_PATTERN = "[a-zA-Z0-9!@#$%^&*()]{6,20}";
	/**
	 * Matches dot-separated local-part segments, an @, a domain of dot-separated labels and a
	 * final label of at least two letters; length is limited separately by EMAIL_MAX_LENGTH.
	 */
	public static final String EMAIL_VALIDATION_PATTERN = "[a-zA-Z0-9_-]+(?:\\.[a-zA-Z0-9_-]+)*@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9_-]+)*\\.(?:[a-zA-Z]{2,})";
	public static final int EMAIL_MAX_LENGTH = 50;
	/**
	 * Accepts one or more characters other than <, >, :, double quote, /, |, ? and *; the
	 * device-name variant also caps the length at 25.
	 */
	public static final String DIRECTORY_VALIDATION_PATTERN = "[^<>:\"/\\|?*]{1,}";
	public static final String DEVICE_NAME_VALIDATION_PATTERN = "[^<>:\"/\\|?*]{1,25}";

	/**
	 * The upload and download notification and result IDs are 1 to 4 and all different.
	 */
	public static final int UPLOAD_SERVICE_NOTIFICATION_ID = 3;
	public static final int UPLOAD_SERVICE_RESULT_ID = 4;

	public static final int DOWNLOAD_SERVICE_NOTIFICATION_ID = 1;
	public static final int DOWNLOAD_SERVICE_RESULT_ID = 2;

	public static final int DOWNLOAD_BUFFER_SIZE = 128 * 1024;
	public static final int UPLOAD_READ_BUFFER_SIZE = 128 * 1024;

	/**
	 * Format string for String.format, taking the name then the version, so "Notes" and "2.1" give
	 * "Notes v2.1.apk".
	 */
	public static final String CLOUD_APP_NAME = "%1$s v%2$s.apk";
	/**
	 * Each Java literal yields two backslashes followed by the braced marker; AppCache compares
	 * folder names against these before its general two-backslash share test.
	 */
	public static final String CLOUD_APP_PATH = "\\\\{APPS}";
	public static final String CLOUD_SDCARD_PATH = "\\\\{SDCARD}";
	public static final String CLOUD_ROOT_PATH = "\\\\{ROOT}";

	public static final int RECOVERY_LIMIT_MB = 500;
	public static final int MAX_SQL_ARGS = 999;
}
