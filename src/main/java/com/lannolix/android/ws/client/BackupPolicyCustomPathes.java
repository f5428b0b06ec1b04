/*
 * Carries four path lists, include and exclude lists for both folders and files, each as an
 * ArrayOfString. The constructor rebuilds each list from the child of the same name in a
 * SoapObject. getProperty and getPropertyInfo return the lists at fixed positions 0 to 3, typed as
 * vectors, so the serializer writes each one as a nested array.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BackupPolicyCustomPathes extends
		AttributeContainer implements KvmSerializable {
	
	/**
	 * Each list starts empty, so a missing child keeps an empty list rather than null.
	 */
	public ArrayOfString IncludeFolders	= new ArrayOfString();
	public ArrayOfString IncludeFiles	= new ArrayOfString();
	public ArrayOfString ExcludeFolders	= new ArrayOfString();
	public ArrayOfString ExcludeFiles	= new ArrayOfString();

	public BackupPolicyCustomPathes() {
	}

	public BackupPolicyCustomPathes(AttributeContainer soapObject,
			final ExtendedSoapSerializationEnvelope __envelope) {
		super();
		if (soapObject == null) {
			return;
		}
		SoapObject container = (SoapObject) soapObject;
		
		// IncludeFolders
		if (container.hasProperty("IncludeFolders")) {
			// The child is cast straight to SoapObject; if it is null, the ArrayOfString
			// constructor returns an empty list, so the field is replaced by a new empty one.
			SoapObject j = (SoapObject) container.getProperty("IncludeFolders");
			IncludeFolders = new ArrayOfString(j, __envelope);
		}
		
		// IncludeFiles
		if (container.hasProperty("IncludeFiles")) {
			SoapObject j = (SoapObject) container.getProperty("IncludeFiles");
			IncludeFiles = new ArrayOfString(j, __envelope);
		}
		
		// ExcludeFolders
		if (container.hasProperty("ExcludeFolders")) {
			SoapObject j = (SoapObject) container.getProperty("ExcludeFolders");
			ExcludeFolders = new ArrayOfString(j, __envelope);
		}
		
		// ExcludeFiles
		if (container.hasProperty("ExcludeFiles")) {
			SoapObject j = (SoapObject) container.getProperty("ExcludeFiles");
			ExcludeFiles = new ArrayOfString(j, __envelope);
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int propertyIndex) {
		// Positions 0 to 3 must line up with getPropertyInfo and with the count of 4, and any
		// other index returns null.
		if(propertyIndex==0) {
			return IncludeFolders;
		}
		if(propertyIndex==1) {
				return IncludeFiles;
		}
		if(propertyIndex==2) {
				return ExcludeFolders;
		}
		if(propertyIndex==3) {
				return ExcludeFiles;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount() {
		// Four matches the four lists handled by getProperty and getPropertyInfo.
		return 4;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable hashtable,
			PropertyInfo info) {
		if(propertyIndex==0) {
			// VECTOR_CLASS marks the property as a Vector rather than a scalar, and indices other
			// than 0 to 3 leave info untouched.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "IncludeFolders";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "IncludeFiles";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==2) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ExcludeFolders";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==3) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ExcludeFiles";
			info.namespace = "lannolix.com";
		}

	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {

	}

}
