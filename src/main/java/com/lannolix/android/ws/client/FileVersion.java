/*
 * Holds one file version record (three ids, a size, a version time, a backup time and its own id)
 * and maps it to and from a ksoap2 SOAP object. When sending, ksoap2 reads getPropertyCount and
 * then, for each index from 0 to 6, asks getPropertyInfo for the element name and type and
 * getProperty for the value. getProperty and getPropertyInfo must therefore keep the same index
 * order. When receiving, the two-argument constructor copies each named child of a parsed response
 * into the matching field.
 */
package com.lannolix.android.ws.client;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

/**
 * Fields are public. They are filled either by hand before sending or by the parsing constructor.
 * A long that is never set stays 0 and a Date stays null.
 */
public class FileVersion extends AttributeContainer implements KvmSerializable {
	public long FileDetailsID;
	public long FileListID;
	public long DeltaDetailsID;
	public Date VersionDate;
	public long Size;
	public Date BackupDate;
	public long FileVersionID;	//======================== Property Methods ======================== 
	/**
	 * The index order here is the wire order, from 0 for FileDetailsID to 6 for FileVersionID. The
	 * long fields come back boxed, and any index outside 0 to 6 returns null.
	 */
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return FileDetailsID;

		}
		if(propertyIndex == 1)
		{
			return FileListID;

		}
		if(propertyIndex == 2)
		{
			return DeltaDetailsID;

		}
		if(propertyIndex == 3)
		{
			return VersionDate;

		}
		if(propertyIndex == 4)
		{
			return Size;

		}
		if(propertyIndex == 5)
		{
			return BackupDate;

		}
		if(propertyIndex == 6)
		{
			return FileVersionID;

		}
		return null;
	}

	/**
	 * Must equal the number of indexes that getProperty and getPropertyInfo handle. A larger count
	 * would send null entries, and a smaller one would drop the trailing fields.
	 */
	public int getPropertyCount() {
		return 7;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	/**
	 * Each block only writes into info, so an index with no block leaves info as it was passed in.
	 * Every element is placed in the same service namespace.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "FileDetailsID";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 1)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "FileListID";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 2)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "DeltaDetailsID";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "VersionDate";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 4)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "Size";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 5)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BackupDate";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 6)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "FileVersionID";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public FileVersion()
	{
	}

	/**
	 * A null soapObject gives an instance with all defaults. Otherwise the argument is cast to
	 * SoapObject, so any other AttributeContainer makes the cast throw ClassCastException. The
	 * envelope argument is not read by this constructor.
	 */
	public FileVersion(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			// A field is set only when its child exists and the child's class is exactly
			// SoapPrimitive, so a missing, nil or nested child leaves the default. The text is
			// parsed with new Long: "42" gives 42, and non-numeric text throws
			// NumberFormatException.
			if ((root.hasProperty("FileDetailsID")) && root.getProperty("FileDetailsID") != null && root.getProperty("FileDetailsID").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("FileDetailsID");				if (property.toString() != null)				{					FileDetailsID=new Long(property.toString());				}			}
			if ((root.hasProperty("FileListID")) && root.getProperty("FileListID") != null && root.getProperty("FileListID").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("FileListID");				if (property.toString() != null)				{					FileListID=new Long(property.toString());				}			}
			if ((root.hasProperty("DeltaDetailsID")) && root.getProperty("DeltaDetailsID") != null && root.getProperty("DeltaDetailsID").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("DeltaDetailsID");				if (property.toString() != null)				{					DeltaDetailsID=new Long(property.toString());				}			}
			// Date text is passed to Helper.ConvertFromWebService and its return value is stored
			// directly in the field.
			if ((root.hasProperty("VersionDate")) && root.getProperty("VersionDate") != null && root.getProperty("VersionDate").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("VersionDate");				if (property.toString() != null)				{					VersionDate=Helper.ConvertFromWebService(property.toString());				}			}
			if ((root.hasProperty("Size")) && root.getProperty("Size") != null && root.getProperty("Size").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("Size");				if (property.toString() != null)				{					Size=new Long(property.toString());				}			}
			if ((root.hasProperty("BackupDate")) && root.getProperty("BackupDate") != null && root.getProperty("BackupDate").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("BackupDate");				if (property.toString() != null)				{					BackupDate=Helper.ConvertFromWebService(property.toString());				}			}
			if ((root.hasProperty("FileVersionID")) && root.getProperty("FileVersionID") != null && root.getProperty("FileVersionID").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("FileVersionID");				if (property.toString() != null)				{					FileVersionID=new Long(property.toString());				}			}
		}
	}
}
