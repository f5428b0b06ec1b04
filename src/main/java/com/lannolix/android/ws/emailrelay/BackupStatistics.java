/*
 * Maps a set of backup counters and sizes, a list of failure records, a cancel flag, an error text
 * and a creation date between Java fields and ksoap2 SOAP objects. The parsing constructor reads
 * each named property only when it arrives as a SoapPrimitive. Fails is the exception: it is
 * handed to ArrayOfFailTypeInfo, which converts it item by item through the envelope. On the way
 * in, Helper converts the date text. For serialization, getPropertyInfo and getProperty describe
 * and return the seventeen fields by index 0 to 16, and getPropertyCount must stay equal to that
 * count.
 */
package com.lannolix.android.ws.emailrelay;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

public class BackupStatistics extends AttributeContainer implements KvmSerializable
{
	public long UploadedFilesCount;
	public long UploadedFilesSize;
	public long UploadedActualFilesSize;
	public long UnchangedFilesCount;
	public long UnchangedFilesSize;
	public long FailedFilesCount;
	public long FailedFilesSize;
	/**
	 * Starts as an empty list, so getProperty index 7 returns a list rather than null when the
	 * incoming object has no Fails property.
	 */
	public ArrayOfFailTypeInfo Fails = new ArrayOfFailTypeInfo();
	public long ChangedFilesCount;
	public long ChangedFilesSize;
	public long NewFilesCount;
	public long NewFilesSize;
	public long TotalFilesCount;
	public long TotalFilesSize;
	public boolean IsCanceled;
	public String Error;
	/**
	 * Stays null unless the incoming object carries a DateCreated primitive.
	 */
	public Date DateCreated;
	
	public BackupStatistics()
	{
	}
	
	/**
	 * A null input leaves every counter at 0, the flag false, Error and DateCreated null, and
	 * Fails empty.
	 */
	public BackupStatistics(AttributeContainer inObj, ExtendedSoapSerializationEnvelope enve)
	{
		if (inObj == null)
			return;
		
		SoapObject soap = (SoapObject)inObj;
		// Each scalar block below follows one pattern: a presence check, then an exact
		// SoapPrimitive class check, then the parse. A missing or non-primitive value leaves the
		// field at its default.
		if (soap.hasProperty("UploadedFilesCount"))
		{
			Object obj = soap.getProperty("UploadedFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("UploadedFilesCount");
				if (j.toString() != null)
				{
					// new Long(String) throws NumberFormatException on non-integer text; otherwise
					// the boxed value is unboxed into the long field, so "1048576" stores 1048576.
					UploadedFilesCount = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("UploadedFilesSize"))
		{
			Object obj = soap.getProperty("UploadedFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("UploadedFilesSize");
				if (j.toString() != null)
				{
					UploadedFilesSize = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("UploadedActualFilesSize"))
		{
			Object obj = soap.getProperty("UploadedActualFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("UploadedActualFilesSize");
				if (j.toString() != null)
				{
					UploadedActualFilesSize = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("UnchangedFilesCount"))
		{
			Object obj = soap.getProperty("UnchangedFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("UnchangedFilesCount");
				if (j.toString() != null)
				{
					UnchangedFilesCount = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("UnchangedFilesSize"))
		{
			Object obj = soap.getProperty("UnchangedFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("UnchangedFilesSize");
				if (j.toString() != null)
				{
					UnchangedFilesSize = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("FailedFilesCount"))
		{
			Object obj = soap.getProperty("FailedFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("FailedFilesCount");
				if (j.toString() != null)
				{
					FailedFilesCount = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("FailedFilesSize"))
		{
			Object obj = soap.getProperty("FailedFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("FailedFilesSize");
				if (j.toString() != null)
				{
					FailedFilesSize = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("Fails"))
		{
			// The value is cast to SoapObject and parsed as a list. A null value yields an empty
			// list, while a primitive under this name throws ClassCastException.
			Fails = new ArrayOfFailTypeInfo((SoapObject)soap.getProperty("Fails"),enve);
		}
		if (soap.hasProperty("ChangedFilesCount"))
		{
			Object obj = soap.getProperty("ChangedFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("ChangedFilesCount");
				if (j.toString() != null)
				{
					ChangedFilesCount = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("ChangedFilesSize"))
		{
			Object obj = soap.getProperty("ChangedFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("ChangedFilesSize");
				if (j.toString() != null)
				{
					ChangedFilesSize = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("NewFilesCount"))
		{
			Object obj = soap.getProperty("NewFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("NewFilesCount");
				if (j.toString() != null)
				{
					NewFilesCount = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("NewFilesSize"))
		{
			Object obj = soap.getProperty("NewFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("NewFilesSize");
				if (j.toString() != null)
				{
					NewFilesSize = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("TotalFilesCount"))
		{
			Object obj = soap.getProperty("TotalFilesCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("TotalFilesCount");
				if (j.toString() != null)
				{
					TotalFilesCount = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("TotalFilesSize"))
		{
			Object obj = soap.getProperty("TotalFilesSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("TotalFilesSize");
				if (j.toString() != null)
				{
					TotalFilesSize = new Long(j.toString());
				}
			}
		}
		if (soap.hasProperty("IsCanceled"))
		{
			Object obj = soap.getProperty("IsCanceled");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("IsCanceled");
				if (j.toString() != null)
				{
					// Only "true", in any letter case, sets the flag; text such as "1" leaves it
					// false.
					IsCanceled = new Boolean(j.toString());
				}
			}
		}
		if (soap.hasProperty("Error"))
		{
			Object obj = soap.getProperty("Error");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("Error");
				if (j.toString() != null)
				{
					// Keeps the raw text as it arrives, with no parsing.
					Error = j.toString() ;
				}
			}
		}
		if (soap.hasProperty("DateCreated"))
		{
			Object obj = soap.getProperty("DateCreated");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("DateCreated");
				if (j.toString() != null)
				{
					// Helper.ConvertFromWebService does the conversion from the wire text to a
					// Date.
					DateCreated = Helper.ConvertFromWebService(j.toString());
				}
			}
		}
	}
	
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * Fills in the type, name and namespace for one index; indices outside 0 to 16 leave info as
	 * passed in. Counts and sizes are declared as longs, the failure list as a vector, and
	 * DateCreated as a string.
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UploadedFilesCount";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UploadedFilesSize";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 2)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UploadedActualFilesSize";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 3)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UnchangedFilesCount";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 4)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UnchangedFilesSize";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 5)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "FailedFilesCount";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 6)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "FailedFilesSize";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 7)
		{
			// Fails is declared with the generic vector type; its items describe themselves
			// through ArrayOfFailTypeInfo.getPropertyInfo.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Fails";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 8)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "ChangedFilesCount";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 9)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "ChangedFilesSize";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 10)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "NewFilesCount";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 11)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "NewFilesSize";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 12)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "TotalFilesCount";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 13)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "TotalFilesSize";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 14)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsCanceled";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 15)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Error";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
		if (index == 16)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DateCreated";
			info.namespace= "http://www.lannolix.com/Utilities/";
		}
	}

	public int getPropertyCount() {
		// Seventeen properties, indices 0 to 16. Adding a field means updating this count and both
		// index methods together.
		return 17;
	}

	/**
	 * Returns the field for an index, boxing the longs and the boolean. Fails, Error and
	 * DateCreated are returned as the objects held, and any unknown index gives null.
	 */
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0)
		{
			return UploadedFilesCount;
		}
		if (propertyIndex == 1)
		{
			return UploadedFilesSize;
		}
		if (propertyIndex == 2)
		{
			return UploadedActualFilesSize;
		}
		if (propertyIndex == 3)
		{
			return UnchangedFilesCount;
		}
		if (propertyIndex == 4)
		{
			return UnchangedFilesSize;
		}
		if (propertyIndex == 5)
		{
			return FailedFilesCount;
		}
		if (propertyIndex == 6)
		{
			return FailedFilesSize;
		}
		// Index positions follow the wire order, which puts Fails at 7 between the failed and
		// changed counters. A new field must get the same index here and in getPropertyInfo.
		if (propertyIndex == 7)
		{
			return Fails;
		}
		if (propertyIndex == 8)
		{
			return ChangedFilesCount;
		}
		if (propertyIndex == 9)
		{
			return ChangedFilesSize;
		}
		if (propertyIndex == 10)
		{
			return NewFilesCount;
		}
		if (propertyIndex == 11)
		{
			return NewFilesSize;
		}
		if (propertyIndex == 12)
		{
			return TotalFilesCount;
		}
		if (propertyIndex == 13)
		{
			return TotalFilesSize;
		}
		if (propertyIndex == 14)
		{
			return IsCanceled;
		}
		if (propertyIndex == 15)
		{
			return Error;
		}
		if (propertyIndex == 16)
		{
			return DateCreated;
		}
		return null;
	}
}
