/*
 * Holds six enums for the service's data contracts. Each constant carries an integer code set in
 * its declaration, and a fromString lookup turns the exact constant name, as sent in a SOAP
 * element, back into the constant. Event's parser uses the EventBackupType and EventType lookups.
 */
package com.lannolix.android.ws.cm;

/**
 * This file contains the enums to be used with the service
 */
public class Enums {

	/**
	 * Reuses the four EventType names at the same codes 0–3 and adds four more at 4–7; the two
	 * enums are distinct types, so a value of one cannot stand for the other.
	 */
	public static enum HistoryEventType {
		BackupStarted(0), BackupCompleted(1), BackupProgress(2), BackupCancelled(
				3), NoProgressEvent1(4), NoProgressEvent2(5), NoBackupEvent1(6), NoBackupEvent2(
				7);

		private int code;

		HistoryEventType(int c) {
			code = c;
		}

		/**
		 * Returns the code given in the declaration, which here equals the constant's position;
		 * for example, BackupCancelled gives 3.
		 */
		public int getCode() {
			return code;
		}

		/**
		 * Matching is exact and case-sensitive: "BackupStarted" maps to BackupStarted, while
		 * "backupstarted" or any other text gives null. A null argument throws
		 * NullPointerException, and callers must handle the null result.
		 */
		public static HistoryEventType fromString(String code) {
			if (code.equals("BackupStarted")) {
				return BackupStarted;
			} else if (code.equals("BackupCompleted")) {
				return BackupCompleted;
			} else if (code.equals("BackupProgress")) {
				return BackupProgress;
			} else if (code.equals("BackupCancelled")) {
				return BackupCancelled;
			} else if (code.equals("NoProgressEvent1")) {
				return NoProgressEvent1;
			} else if (code.equals("NoProgressEvent2")) {
				return NoProgressEvent2;
			} else if (code.equals("NoBackupEvent1")) {
				return NoBackupEvent1;
			} else if (code.equals("NoBackupEvent2")) {
				return NoBackupEvent2;
			}
			return null;
		}
	}

	public static enum EventIndicator {
		Ok(0), Warning(1), Error(2);

		private int code;

		EventIndicator(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Same exact-name rule: "Warning" gives Warning, and anything else gives null.
		 */
		public static EventIndicator fromString(String code) {
			if (code.equals("Ok")) {
				return Ok;
			} else if (code.equals("Warning")) {
				return Warning;
			} else if (code.equals("Error")) {
				return Error;
			}
			return null;
		}
	}

	public static enum MonitorEventStatus {
		Uploading(0), Canceled(1), Failed(2), Completed(3);

		private int code;

		MonitorEventStatus(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Other spellings give null, including "Cancelled", which differs from the constant
		 * Canceled.
		 */
		public static MonitorEventStatus fromString(String code) {
			if (code.equals("Uploading")) {
				return Uploading;
			} else if (code.equals("Canceled")) {
				return Canceled;
			} else if (code.equals("Failed")) {
				return Failed;
			} else if (code.equals("Completed")) {
				return Completed;
			}
			return null;
		}
	}

	public static enum EventType {
		BackupStarted(0), BackupCompleted(1), BackupProgress(2), BackupCancelled(
				3);

		private int code;

		EventType(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}

		public static EventType fromString(String code) {
			if (code.equals("BackupStarted")) {
				return BackupStarted;
			} else if (code.equals("BackupCompleted")) {
				return BackupCompleted;
			} else if (code.equals("BackupProgress")) {
				return BackupProgress;
			} else if (code.equals("BackupCancelled")) {
				return BackupCancelled;
			}
			return null;
		}
	}

	public static enum EventBackupType {
		Online(0), ImageStream(1), Exchange(2), LiveProtect(3), MSSQL(4);

		private int code;

		EventBackupType(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Returns null for unmatched text; Event stores that result directly, replacing its Online
		 * default.
		 */
		public static EventBackupType fromString(String code) {
			if (code.equals("Online")) {
				return Online;
			} else if (code.equals("ImageStream")) {
				return ImageStream;
			} else if (code.equals("Exchange")) {
				return Exchange;
			} else if (code.equals("LiveProtect")) {
				return LiveProtect;
			} else if (code.equals("MSSQL")) {
				return MSSQL;
			}
			return null;
		}
	}

	public static enum RemoveMonitorEventFilterOption {
		ThisRecord(0), AllRecordsFromUser(1), AllRecordsFromUserWithThisBackupType(
				2);

		private int code;

		RemoveMonitorEventFilterOption(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Only the three exact names match; any other text gives null.
		 */
		public static RemoveMonitorEventFilterOption fromString(String code) {
			if (code.equals("ThisRecord")) {
				return ThisRecord;
			} else if (code.equals("AllRecordsFromUser")) {
				return AllRecordsFromUser;
			} else if (code.equals("AllRecordsFromUserWithThisBackupType")) {
				return AllRecordsFromUserWithThisBackupType;
			}
			return null;
		}
	}
}
