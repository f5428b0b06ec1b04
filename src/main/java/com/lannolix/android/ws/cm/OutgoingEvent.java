/*
 * Carries one backup event report: account and system names, client version and date, an entity
 * id, the backup type, a scheduling flag, the backup duration, and counts and sizes of total,
 * uploaded, unchanged and failed files. The two-argument constructor fills the fields from a
 * ksoap2 SoapObject one element at a time. getPropertyCount, getProperty and getPropertyInfo then
 * expose the same sixteen fields by index for serialization. Indexes 0 to 15 must agree across
 * getProperty and getPropertyInfo, or a value would be written under another field's name and
 * type.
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

public class OutgoingEvent extends AttributeContainer implements KvmSerializable
{
	public OutgoingEvent(){}

	/**
	 * Builds the object from a received SoapObject. With null input every field keeps its declared
	 * default: null for the wrapper and String fields, 0 for EntityId and Online for
	 * EventBackupType_2.
	 */
	public OutgoingEvent(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (inObj == null)
			return;
		
		// The cast assumes the container is a SoapObject and throws ClassCastException otherwise.
		// The envelope parameter is not read by this constructor.
		SoapObject soapObject=(SoapObject)inObj;
		// Each element gets the same treatment: skip it when absent, skip it when its value is
		// null or not exactly of class SoapPrimitive, and otherwise convert its text. The
		// getClass().equals test rejects subclasses. A skipped element leaves its field untouched,
		// so absence reads as the default.
		if(soapObject.hasProperty("AccountName"))
		{
			Object __obj = soapObject.getProperty("AccountName");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AccountName");
				if (primitive.toString() != null)
					AccountName = primitive.toString() ;
			}
		}

		if(soapObject.hasProperty("BackupDuration"))
		{
			Object __obj = soapObject.getProperty("BackupDuration");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("BackupDuration");
				// new Long parses decimal text, so "3600" becomes 3600L. Text that is not a valid
				// long throws NumberFormatException, which aborts the whole constructor and leaves
				// the later fields unset.
				if (primitive.toString() != null)
					BackupDuration = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("ClientDate"))
		{
			Object __obj = soapObject.getProperty("ClientDate");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ClientDate");
				// The date text is passed to Helper.ConvertFromWebService, and its result is
				// stored as is.
				if (primitive.toString() != null)
					ClientDate = Helper.ConvertFromWebService(primitive.toString());
			}
		}

		if(soapObject.hasProperty("ClientVersion"))
		{
			Object __obj = soapObject.getProperty("ClientVersion");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ClientVersion");
				// Strings are stored as the primitive's text with no trimming or conversion.
				if (primitive.toString() != null)
					ClientVersion = primitive.toString() ;
			}
		}

		if(soapObject.hasProperty("EntityId"))
		{
			Object __obj = soapObject.getProperty("EntityId");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("EntityId");
				// EntityId is a primitive int, so it reads 0 when the element is missing. "42"
				// parses to 42, while out-of-range or non-numeric text throws
				// NumberFormatException.
				if (primitive.toString() != null)
					EntityId = Integer.parseInt(primitive.toString());
			}
		}

		if(soapObject.hasProperty("ErrorFilesCount"))
		{
			Object __obj = soapObject.getProperty("ErrorFilesCount");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ErrorFilesCount");
				if (primitive.toString() != null)
					ErrorFilesCount = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("ErrorFilesSize"))
		{
			Object __obj = soapObject.getProperty("ErrorFilesSize");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("ErrorFilesSize");
				if (primitive.toString() != null)
					ErrorFilesSize = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("EventBackupType"))
		{
			Object __obj = soapObject.getProperty("EventBackupType");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("EventBackupType");
				// The element named EventBackupType is stored in EventBackupType_2. Index 7 of
				// getPropertyInfo maps it back to that element name, and the Online default holds
				// when the element is absent.
				if (primitive.toString() != null)
					EventBackupType_2 = Enums.EventBackupType.fromString(primitive.toString());
			}
		}

		if(soapObject.hasProperty("IsScheduled"))
		{
			Object __obj = soapObject.getProperty("IsScheduled");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("IsScheduled");
				// new Boolean(String) yields true only for "true" in any letter case, so "True"
				// gives true while "1" or "yes" give false. It never throws.
				if (primitive.toString() != null)
					IsScheduled = new Boolean(primitive.toString());
			}
		}

		if(soapObject.hasProperty("SystemName"))
		{
			Object __obj = soapObject.getProperty("SystemName");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("SystemName");
				if (primitive.toString() != null)
					SystemName = primitive.toString() ;
			}
		}

		if(soapObject.hasProperty("TotalFilesCount"))
		{
			Object __obj = soapObject.getProperty("TotalFilesCount");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("TotalFilesCount");
				if (primitive.toString() != null)
					TotalFilesCount = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("TotalFilesSize"))
		{
			Object __obj = soapObject.getProperty("TotalFilesSize");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("TotalFilesSize");
				if (primitive.toString() != null)
					TotalFilesSize = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("UnchangedFilesCount"))
		{
			Object __obj = soapObject.getProperty("UnchangedFilesCount");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UnchangedFilesCount");
				if (primitive.toString() != null)
					UnchangedFilesCount = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("UnchangedFilesSize"))
		{
			Object __obj = soapObject.getProperty("UnchangedFilesSize");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UnchangedFilesSize");
				if (primitive.toString() != null)
					UnchangedFilesSize = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("UploadedFilesCount"))
		{
			Object __obj = soapObject.getProperty("UploadedFilesCount");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UploadedFilesCount");
				if (primitive.toString() != null)
					UploadedFilesCount = new Long(primitive.toString());
			}
		}

		if(soapObject.hasProperty("UploadedFilesSize"))
		{
			Object __obj = soapObject.getProperty("UploadedFilesSize");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UploadedFilesSize");
				if (primitive.toString() != null)
					UploadedFilesSize = new Long(primitive.toString());
			}
		}
	}
	
	/**
	 * As Long, Boolean, Date and String fields, these stay null when their element is missing,
	 * which a caller can tell apart from a received 0 or false.
	 */
	public String AccountName;
	public Long BackupDuration;
	public Date ClientDate;
	public String ClientVersion;
	public int EntityId;
	public Long ErrorFilesCount;
	public Long ErrorFilesSize;
	public Enums.EventBackupType EventBackupType_2 = Enums.EventBackupType.Online ;
	public Boolean IsScheduled;
	public String SystemName;
	public Long TotalFilesCount;
	public Long TotalFilesSize;
	public Long UnchangedFilesCount;
	public Long UnchangedFilesSize;
	public Long UploadedFilesCount;
	public Long UploadedFilesSize;

	/**
	 * Returns the field at each index in the same order as getPropertyInfo. Index 4 autoboxes
	 * EntityId to Integer, and any index outside 0 to 15 returns null.
	 */
	public Object getProperty(int __index)
	{
		if(__index == 0)
			return AccountName;

		if(__index == 1)
			return BackupDuration;

		if(__index == 2)
			return ClientDate;

		if(__index == 3)
			return ClientVersion;

		if(__index == 4)
			return EntityId;

		if(__index == 5)
			return ErrorFilesCount;

		if(__index == 6)
			return ErrorFilesSize;

		// The enum is sent as text, matching STRING_CLASS at index 7, so EventBackupType_2 must be
		// non-null here or this call throws NullPointerException.
		if(__index == 7)
			return EventBackupType_2.toString();

		if(__index == 8)
			return IsScheduled;

		if(__index == 9)
			return SystemName;

		if(__index == 10)
			return TotalFilesCount;

		if(__index == 11)
			return TotalFilesSize;

		if(__index == 12)
			return UnchangedFilesCount;

		if(__index == 13)
			return UnchangedFilesSize;

		if(__index == 14)
			return UploadedFilesCount;

		if(__index == 15)
			return UploadedFilesSize;

		return null ;
	}

	/**
	 * This count must equal the number of indexes handled by getProperty and getPropertyInfo.
	 * Raising it without adding both cases makes getProperty return null and leaves the
	 * PropertyInfo as it was passed in.
	 */
	public int getPropertyCount(){return 16;}

	/**
	 * Fills the passed PropertyInfo with the element's type, name and the shared data-contract
	 * namespace for the given index. The table argument is not used, and an index outside 0 to 15
	 * leaves the info unchanged.
	 */
	public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
	{
		if(__index == 0)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "AccountName";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 1)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "BackupDuration";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 2)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ClientDate";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 3)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ClientVersion";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 4)
		{
			// INTEGER_CLASS matches the Integer that getProperty boxes from EntityId at index 4.
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "EntityId";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 5)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "ErrorFilesCount";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 6)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "ErrorFilesSize";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		// Uses the element name EventBackupType rather than the field name, so the written element
		// matches the one the constructor reads.
		if(__index == 7)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "EventBackupType";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 8)
		{
			__info.type = PropertyInfo.BOOLEAN_CLASS;
			__info.name = "IsScheduled";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 9)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "SystemName";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 10)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "TotalFilesCount";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 11)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "TotalFilesSize";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 12)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "UnchangedFilesCount";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 13)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "UnchangedFilesSize";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 14)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "UploadedFilesCount";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 15)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "UploadedFilesSize";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	/**
	 * Ignores both arguments. Fields change only through the parsing constructor or by direct
	 * assignment.
	 */
	public void setProperty(int index, Object value){}
}
