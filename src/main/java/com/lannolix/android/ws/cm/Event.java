/*
 * Parses a backup event from a SOAP element into typed fields: strings, 64-bit counts and sizes, a
 * Date, a boolean and two enums. It then reports those 17 fields to ksoap2 by index for
 * serialization. The parsing constructor looks up each child by name and converts its text,
 * keeping the field default when the child is absent or not a plain primitive. getProperty and
 * getPropertyInfo use the same 0–16 order, which is alphabetical by field name, and
 * getPropertyCount bounds it. Enum fields go out as their constant names, which the Enums
 * fromString methods turn back into constants.
 */
package com.lannolix.android.ws.cm;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

public class Event extends AttributeContainer implements KvmSerializable {

	/**
	 * Field order here matches the index order used by getProperty and getPropertyInfo.
	 */
	public String AccountName;
	/**
	 * Held as long so that values beyond the int range, above 2,147,483,647, parse without
	 * overflow; the same holds for the counts and sizes below.
	 */
	public long BackupDuration;
	public String BackupId;
	/**
	 * Stays null unless a ClientDate child is present as a primitive and converted.
	 */
	public Date ClientDate;
	public String ClientVersion;
	public long ErrorFilesCount;
	public long ErrorFilesSize;
	/**
	 * Defaults to Online; the parser may replace it with null when the received name is not one of
	 * the five EventBackupType constants.
	 */
	public Enums.EventBackupType EventBackupType;
	/**
	 * Defaults to BackupStarted; the parser likewise sets it to null for an unrecognised name.
	 */
	public Enums.EventType EventType;
	/**
	 * Stays false when the child is absent or not a primitive.
	 */
	public boolean IsScheduled;
	public String SystemName;
	public long TotalFilesCount;
	public long TotalFilesSize;
	public long UnchangedFilesCount;
	public long UnchangedFilesSize;
	public long UploadedFilesCount;
	public long UploadedFilesSize;

	/**
	 * Numeric fields start at 0, IsScheduled at false, and the object fields other than the two
	 * enums at null.
	 */
	public Event() {
		super();
		EventBackupType = Enums.EventBackupType.Online;
		EventType = Enums.EventType.BackupStarted;
	}

	public Event(AttributeContainer soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		super();
		// Defaults are set before the null check, so an event built from null input matches the
		// no-argument constructor.
		EventBackupType = Enums.EventBackupType.Online;
		EventType = Enums.EventType.BackupStarted;
		if (soapObject == null)
			return;
		// Throws ClassCastException if the container is not a SoapObject.
		SoapObject inObj = (SoapObject) soapObject;

		// Every block below follows the same pattern: check that the child is present, check that
		// it is a SoapPrimitive, then convert its text. A missing child is not an error.
		if (inObj.hasProperty("AccountName")) {
			java.lang.Object obj = inObj.getProperty("AccountName");
			// Exact class match: a child parsed as something other than SoapPrimitive, such as a
			// complex or nil node, leaves the field at its default.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("AccountName");
				if (j.toString() != null) {
					this.AccountName = j.toString();
				}
			}
		}
		if (inObj.hasProperty("BackupDuration")) {
			java.lang.Object obj = inObj.getProperty("BackupDuration");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("BackupDuration");
				if (j.toString() != null) {
					// new Long parses base-10 text and is unboxed into the primitive field; text
					// such as "1.5" or "" throws NumberFormatException out of the constructor.
					this.BackupDuration = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("BackupId")) {
			java.lang.Object obj = inObj.getProperty("BackupId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj.getProperty("BackupId");
				if (j.toString() != null) {
					this.BackupId = j.toString();
				}
			}
		}
		if (inObj.hasProperty("ClientDate")) {
			java.lang.Object obj = inObj.getProperty("ClientDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("ClientDate");
				if (j.toString() != null) {
					// The conversion is delegated to Helper, and the Date it returns is stored
					// as-is.
					this.ClientDate = Helper.ConvertFromWebService(j
							.toString());
				}
			}
		}
		if (inObj.hasProperty("ClientVersion")) {
			java.lang.Object obj = inObj.getProperty("ClientVersion");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("ClientVersion");
				if (j.toString() != null) {
					this.ClientVersion = j.toString();
				}
			}
		}
		if (inObj.hasProperty("ErrorFilesCount")) {
			java.lang.Object obj = inObj.getProperty("ErrorFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("ErrorFilesCount");
				if (j.toString() != null) {
					this.ErrorFilesCount = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("ErrorFilesSize")) {
			java.lang.Object obj = inObj.getProperty("ErrorFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("ErrorFilesSize");
				if (j.toString() != null) {
					this.ErrorFilesSize = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("EventBackupType")) {
			java.lang.Object obj = inObj.getProperty("EventBackupType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("EventBackupType");
				if (j.toString() != null) {
					// fromString needs the exact constant name, so "Exchange" gives Exchange while
					// "exchange" gives null.
					this.EventBackupType = Enums.EventBackupType.fromString(j
							.toString());
				}
			}
		}
		if (inObj.hasProperty("EventType")) {
			java.lang.Object obj = inObj.getProperty("EventType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj.getProperty("EventType");
				if (j.toString() != null) {
					this.EventType = Enums.EventType.fromString(j
							.toString());
				}
			}
		}
		if (inObj.hasProperty("IsScheduled")) {
			java.lang.Object obj = inObj.getProperty("IsScheduled");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("IsScheduled");
				if (j.toString() != null) {
					// Boolean(String) yields true only for "true" ignoring case, so "True" gives
					// true and "1" gives false.
					this.IsScheduled = new Boolean(j.toString());
				}
			}
		}
		if (inObj.hasProperty("SystemName")) {
			java.lang.Object obj = inObj.getProperty("SystemName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("SystemName");
				if (j.toString() != null) {
					this.SystemName = j.toString();
				}
			}
		}
		if (inObj.hasProperty("TotalFilesCount")) {
			java.lang.Object obj = inObj.getProperty("TotalFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("TotalFilesCount");
				if (j.toString() != null) {
					// Total, unchanged and uploaded counts and sizes are parsed independently; the
					// code does not check that they add up.
					this.TotalFilesCount = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("TotalFilesSize")) {
			java.lang.Object obj = inObj.getProperty("TotalFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("TotalFilesSize");
				if (j.toString() != null) {
					this.TotalFilesSize = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("UnchangedFilesCount")) {
			java.lang.Object obj = inObj.getProperty("UnchangedFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("UnchangedFilesCount");
				if (j.toString() != null) {
					this.UnchangedFilesCount = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("UnchangedFilesSize")) {
			java.lang.Object obj = inObj.getProperty("UnchangedFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("UnchangedFilesSize");
				if (j.toString() != null) {
					this.UnchangedFilesSize = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("UploadedFilesCount")) {
			java.lang.Object obj = inObj.getProperty("UploadedFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("UploadedFilesCount");
				if (j.toString() != null) {
					this.UploadedFilesCount = new Long(j.toString());
				}
			}
		}
		if (inObj.hasProperty("UploadedFilesSize")) {
			java.lang.Object obj = inObj.getProperty("UploadedFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("UploadedFilesSize");
				if (j.toString() != null) {
					this.UploadedFilesSize = new Long(j.toString());
				}
			}
		}
	}

	@Override
	public Object getProperty(int i) {
		// Each case must return the field whose name getPropertyInfo gives for the same index, or
		// values would be sent under the wrong element names.
		switch (i) {
		case 0:
			return this.AccountName;
		case 1:
			return this.BackupDuration;
		case 2:
			return this.BackupId;
		case 3:
			return this.ClientDate;
		case 4:
			return this.ClientVersion;
		case 5:
			return this.ErrorFilesCount;
		case 6:
			return this.ErrorFilesSize;
		case 7:
			// Enum fields are returned as their constant names, so ImageStream becomes
			// "ImageStream", matching the STRING_CLASS type declared for index 7.
			return this.EventBackupType.toString();
		case 8:
			return this.EventType.toString();
		case 9:
			// Autoboxes to Boolean; the numeric fields likewise box to Long.
			return this.IsScheduled;
		case 10:
			return this.SystemName;
		case 11:
			return this.TotalFilesCount;
		case 12:
			return this.TotalFilesSize;
		case 13:
			return this.UnchangedFilesCount;
		case 14:
			return this.UnchangedFilesSize;
		case 15:
			return this.UploadedFilesCount;
		case 16:
			return this.UploadedFilesSize;
		// Indices outside 0–16 return null.
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Matches the 17 fields at indices 0 through 16; adding a field needs a new case in both
		// switches and a higher count.
		return 17;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
		// Every case sets the same data-contract namespace; only the type and name differ.
		switch (i) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AccountName";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 1:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "BackupDuration";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BackupId";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ClientDate";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ClientVersion";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 5:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "ErrorFilesCount";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 6:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "ErrorFilesSize";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventBackupType";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventType";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 9:
			// Index 9 is the only BOOLEAN_CLASS entry, matching the primitive boolean field.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsScheduled";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SystemName";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 11:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "TotalFilesCount";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 12:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "TotalFilesSize";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 13:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UnchangedFilesCount";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 14:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UnchangedFilesSize";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 15:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UploadedFilesCount";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
			break;
		case 16:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UploadedFilesSize";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		// Any other index leaves info untouched.
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
