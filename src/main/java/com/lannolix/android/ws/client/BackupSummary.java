/*
 * Holds one backup report as nine text values and converts it to and from ksoap2 SOAP objects. The
 * AttributeContainer constructor reads a received element child by child, copying the text of each
 * named child that arrives as a SoapPrimitive. getPropertyCount, getProperty and getPropertyInfo
 * describe the same nine values by index 0 to 8 for the serializer. The index order in getProperty
 * and getPropertyInfo must stay the same, and the property name strings are the exact element
 * names, so changing a name in one place alone breaks reading or writing of that value.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BackupSummary extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable {

	/**
	 * Every value, counts and dates included, is kept as the raw element text, so callers parse it
	 * themselves; a value stays null when its element was missing or not a primitive.
	 */
	public String ReportDate;
	public String AccountUsername;
	public String MachineName;
	public String BackupDate;
	public String NumberOfFilesNotChanged;
	public String NumberOfFilesBackedUp;
	/**
	 * The field name matches the element name spelled the same way, and both the constructor and
	 * getPropertyInfo use that spelling, so changing it in only one of them stops this value from
	 * being read or written.
	 */
	public String NuberOfFilesNotBackedUp;
	public String TotalNumberOfFilesProcessed;
	public String TotalDataTransfered;
	
	/**
	 * All nine fields start as null and can be set directly since they are public.
	 */
	public BackupSummary() {
	}
	
	/**
	 * o must be a SoapObject or the cast throws ClassCastException, and a null o returns at once
	 * with every field null; the envelope parameter is not read here.
	 */
	public BackupSummary(AttributeContainer o, ExtendedSoapSerializationEnvelope __envelope) {
		SoapObject __cast = null;
		__cast = (SoapObject) o;
		if(__cast==null) {
			return;
		}
		// Each block copies a child only when it exists and is a SoapPrimitive; a nested
		// SoapObject or null child leaves the field untouched, so input holding just ReportDate
		// and MachineName leaves the other seven null.
		if(__cast!=null && __cast.hasProperty("ReportDate")) {
			Object __junk = __cast.getProperty("ReportDate");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("ReportDate");
				if(j.toString()!=null) {
					this.ReportDate = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("AccountUsername")) {
			Object __junk = __cast.getProperty("AccountUsername");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("AccountUsername");
				if(j.toString()!=null) {
					this.AccountUsername = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("MachineName")) {
			Object __junk = __cast.getProperty("MachineName");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("MachineName");
				if(j.toString()!=null) {
					this.MachineName = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("BackupDate")) {
			Object __junk = __cast.getProperty("BackupDate");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("BackupDate");
				if(j.toString()!=null) {
					this.BackupDate = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("NumberOfFilesNotChanged")) {
			Object __junk = __cast.getProperty("NumberOfFilesNotChanged");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("NumberOfFilesNotChanged");
				if(j.toString()!=null) {
					this.NumberOfFilesNotChanged = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("NumberOfFilesBackedUp")) {
			Object __junk = __cast.getProperty("NumberOfFilesBackedUp");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("NumberOfFilesBackedUp");
				if(j.toString()!=null) {
					this.NumberOfFilesBackedUp = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("NuberOfFilesNotBackedUp")) {
			Object __junk = __cast.getProperty("NuberOfFilesNotBackedUp");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("NuberOfFilesNotBackedUp");
				if(j.toString()!=null) {
					this.NuberOfFilesNotBackedUp = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("TotalNumberOfFilesProcessed")) {
			Object __junk = __cast.getProperty("TotalNumberOfFilesProcessed");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("TotalNumberOfFilesProcessed");
				if(j.toString()!=null) {
					this.TotalNumberOfFilesProcessed = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("TotalDataTransfered")) {
			Object __junk = __cast.getProperty("TotalDataTransfered");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("TotalDataTransfered");
				if(j.toString()!=null) {
					this.TotalDataTransfered = j.toString();
				}
			}
		}
	}

	/**
	 * Returns the field for an index in the same order getPropertyInfo names them, 0 for
	 * ReportDate through 8 for TotalDataTransfered; any other index gives null.
	 */
	public Object getProperty(int __index) {
		if(__index==0) {
			return this.ReportDate;
		}
		else if(__index==1) {
			return this.AccountUsername;
		}
		else if(__index==2) {
			return this.MachineName;
		}
		else if(__index==3) {
			return this.BackupDate;
		}
		else if(__index==4) {
			return this.NumberOfFilesNotChanged;
		}
		else if(__index==5) {
			return this.NumberOfFilesBackedUp;
		}
		else if(__index==6) {
			return this.NuberOfFilesNotBackedUp;
		}
		else if(__index==7) {
			return this.TotalNumberOfFilesProcessed;
		}
		else if(__index==8) {
			return this.TotalDataTransfered;
		}
		return null;
	}

	/**
	 * Must equal the number of indices handled by getProperty and getPropertyInfo, so adding a
	 * field means raising this count and adding a branch to both.
	 */
	public int getPropertyCount() {
		return 9;
	}
	
	/**
	 * Describes each index as a string-typed element with its wire name and the shared namespace
	 * string; an index outside 0 to 8 leaves __info unchanged, and the properties table is not
	 * read.
	 */
	public void getPropertyInfo(int __index, @SuppressWarnings("rawtypes") Hashtable __properties, PropertyInfo __info) {
		if(__index==0) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ReportDate";
			__info.namespace= "lannolix.com";
		}
		if(__index==1) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "AccountUsername";
			__info.namespace= "lannolix.com";
		}
		if(__index==2) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "MachineName";
			__info.namespace= "lannolix.com";
		}
		if(__index==3) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "BackupDate";
			__info.namespace= "lannolix.com";
		}
		if(__index==4) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "NumberOfFilesNotChanged";
			__info.namespace= "lannolix.com";
		}
		if(__index==5) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "NumberOfFilesBackedUp";
			__info.namespace= "lannolix.com";
		}
		if(__index==6) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "NuberOfFilesNotBackedUp";
			__info.namespace= "lannolix.com";
		}
		if(__index==7) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "TotalNumberOfFilesProcessed";
			__info.namespace= "lannolix.com";
		}
		if(__index==8) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "TotalDataTransfered";
			__info.namespace= "lannolix.com";
		}
	}

	/**
	 * Ignores its arguments, so values can only come from the constructor or direct writes to the
	 * public fields.
	 */
	public void setProperty(int __index, Object __obj) {
	}
	
}
