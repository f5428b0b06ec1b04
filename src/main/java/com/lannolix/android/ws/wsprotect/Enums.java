package com.lannolix.android.ws.wsprotect;

/**
 * Server enumerations; numeric codes follow declaration order from zero.
 */
public class Enums {
	
	public enum ProtectFileStatus{
		// uploaded successfully
		Success(0),
		// error uploading the file
		Error(1),
		// file not properly uploaded
		FileNotProperlyUploaded(2),
		// Baseline record could not be found.
		BaselineNotFound(3);
		private int code;
		private ProtectFileStatus(int code) {
			this.code = code;
		}
		public int getCode(){
			return code;
		}
		
		/**
		 * Matching is exact and case-sensitive; unknown names give null, and a null value throws
		 * NullPointerException.
		 */
		public static ProtectFileStatus fromString(String value){
			if(value.equals("Success"))
				return ProtectFileStatus.Success;
			if(value.equals("Error"))
				return ProtectFileStatus.Error;
			if(value.equals("FileNotProperlyUploaded"))
				return ProtectFileStatus.FileNotProperlyUploaded;
			if(value.equals("BaselineNotFound"))
				return ProtectFileStatus.BaselineNotFound;
			else
				return null;
		}
	}

	public enum ProtectResultEnum
	{
		Success(0),
		// Invalid value passed as parameter
		InvalidInputParameters(1),
		// User not found or password wrong
		InvalidUserNameOrPassword(2),
		UnexpectedError(3);
		private int code;
		private ProtectResultEnum(int code) {
			this.code = code;
		}
		public int getCode(){
			return code;
		}
		
		/**
		 * Returns null for a name not listed, so callers must check before use.
		 */
		public static ProtectResultEnum fromString(String value){
			if(value.equals("Success"))
				return ProtectResultEnum.Success;
			if(value.equals("InvalidInputParameters"))
				return ProtectResultEnum.InvalidInputParameters;
			if(value.equals("InvalidUserNameOrPassword"))
				return ProtectResultEnum.InvalidUserNameOrPassword;
			if(value.equals("UnexpectedError"))
				return ProtectResultEnum.UnexpectedError;
			else
				return null;
		}
	}
	
	public enum ReturnCode
	{
		Success(0),
		// File not properly uploaded.
		FileNotProperlyUploaded(1),
		// A file with this same Baseline ID was already uploaded.
		BaseLineFileAlreadyUploaded(2),
		// A Baseline Record was specified but no matching record was found.
		BaselineRecordSpecifiedNotFound(3),
		StoredProcedureIsMissing(4),
		InsertOrUpdateFailed(5),
		DeadlockCondition(6),
		GeneralError(7),
		// User does not exist or password is wrong.
		UserNotFound(8);
		private int code;
		private ReturnCode(int code) {
		this.code = code;
		}
		public int getCode(){
			return code;
		}
		/**
		 * Each name must match the constant spelling exactly, e.g. "BaseLineFileAlreadyUploaded"
		 * with capital L.
		 */
		public static ReturnCode fromString(String value){
			if(value.equals("Success"))
				return ReturnCode.Success;
			if(value.equals("FileNotProperlyUploaded"))
				return ReturnCode.FileNotProperlyUploaded;
			if(value.equals("BaseLineFileAlreadyUploaded"))
				return ReturnCode.BaseLineFileAlreadyUploaded;
			if(value.equals("BaselineRecordSpecifiedNotFound"))
				return ReturnCode.BaselineRecordSpecifiedNotFound;
			if(value.equals("StoredProcedureIsMissing"))
				return ReturnCode.StoredProcedureIsMissing;
			if(value.equals("InsertOrUpdateFailed"))
				return ReturnCode.InsertOrUpdateFailed;
			if(value.equals("DeadlockCondition"))
				return ReturnCode.DeadlockCondition;
			if(value.equals("GeneralError"))
				return ReturnCode.GeneralError;
			if(value.equals("UserNotFound"))
				return ReturnCode.UserNotFound;
			else
				return null;
		}
	}
	
}
