/*
 * Converts the physical-path call's result between its text form and an enum that carries a
 * numeric code. fromString compares names case-sensitively and returns null for any text matching
 * none of the five names. A null argument throws NullPointerException.
 */
package com.lannolix.android.ws.wsparamlist1;

public class Enums
{
	public enum GetPhysicalPathResultEnum
	{
		Success(0),
		InvalidInputParameters(1),
		InvalidUserNameOrPassword(2),
		UnexpectedError(3),
		NotEnoughFreeSpaceOnStorage(4),;
		/**
		 * Runs from 0 for Success to 4 for NotEnoughFreeSpaceOnStorage, and is read through
		 * getCode.
		 */
		private int code;
		private GetPhysicalPathResultEnum(int c) {
		  code = c;
		}

		public int getCode() {
		  return code;
		}

		public static GetPhysicalPathResultEnum fromString(String text) {
		  if (text.equals("Success")) {
		    return Success;
		  }
		  if (text.equals("InvalidInputParameters")) {
		    return InvalidInputParameters;
		  }
		  if (text.equals("InvalidUserNameOrPassword")) {
		    return InvalidUserNameOrPassword;
		  }
		  if (text.equals("UnexpectedError")) {
		    return UnexpectedError;
		  }
		  if (text.equals("NotEnoughFreeSpaceOnStorage")) {
		    return NotEnoughFreeSpaceOnStorage;
		  }
		  return null;
		}
	}
	
}
