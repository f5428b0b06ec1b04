/*
 * Describes size bounds for one file type: a minimum and a maximum integer, each with its own
 * unit. The constructor reads the five children of a SoapObject by name, converting the enums
 * through fromString and the sizes through Integer.parseInt, and skips any child that is absent or
 * not exactly a SoapPrimitive. getProperty and getPropertyInfo publish the five fields in the
 * fixed order FileType, MaxSize, MaxSizeUnit, MinSize, MinSizeUnit, with the enums as strings and
 * the sizes as integers.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BackupPolicyFileSizeLimit extends
		AttributeContainer implements KvmSerializable {
	
	/**
	 * The defaults are Documents and unit B, while MaxSize and MinSize are int fields that start
	 * at 0, so an absent size reads as 0.
	 */
	public Enums.BackupPolicyFileType FileType		= Enums.BackupPolicyFileType.Documents;
	public int MaxSize;
	public Enums.BackupPolicySizeUnit MaxSizeUnit		= Enums.BackupPolicySizeUnit.B;
	public int MinSize;
	public Enums.BackupPolicySizeUnit MinSizeUnit		= Enums.BackupPolicySizeUnit.B;

	public BackupPolicyFileSizeLimit() {
	}

	public BackupPolicyFileSizeLimit(AttributeContainer soapObject,
			final ExtendedSoapSerializationEnvelope __envelope) {
		super();
		// A null soapObject leaves every default in place.
		if (soapObject == null) {
			return;
		}
		SoapObject container = (SoapObject) soapObject;
		
		// FileType
		if (container.hasProperty("FileType")) {
			Object obj = container.getProperty("FileType");
			// The exact-class test skips null children and subclasses of SoapPrimitive, so the
			// field keeps its default in those cases.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("FileType");
				if (j.toString() != null) {
					FileType = Enums.BackupPolicyFileType.fromString(j.toString());
				}
			}
		}
		
		// MaxSize
		if (container.hasProperty("MaxSize")) {
			Object obj = container.getProperty("MaxSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("MaxSize");
				if (j.toString() != null) {
					// Integer.parseInt throws NumberFormatException on text that is not a whole
					// number within int range, for example "10.5" or "3000000000", and that
					// exception leaves the constructor uncaught.
					MaxSize = Integer.parseInt(j.toString());
				}
			}
		}
		
		// MaxSizeUnit
		if (container.hasProperty("MaxSizeUnit")) {
			Object obj = container.getProperty("MaxSizeUnit");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("MaxSizeUnit");
				if (j.toString() != null) {
					MaxSizeUnit = Enums.BackupPolicySizeUnit.fromString(j.toString());
				}
			}
		}
		
		// MinSize
		if (container.hasProperty("MinSize")) {
			Object obj = container.getProperty("MinSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("MinSize");
				if (j.toString() != null) {
					// This is parsed the same way as MaxSize, and the two sizes are read
					// independently without being compared.
					MinSize = Integer.parseInt(j.toString());
				}
			}
		}
		
		// MinSizeUnit
		if (container.hasProperty("MinSizeUnit")) {
			Object obj = container.getProperty("MinSizeUnit");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("MinSizeUnit");
				if (j.toString() != null) {
					MinSizeUnit = Enums.BackupPolicySizeUnit.fromString(j.toString());
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0) {
			return FileType.toString();
		}
		if(propertyIndex==1) {
			// Sizes come back as Integer by autoboxing, matching the INTEGER_CLASS declared in
			// getPropertyInfo.
			return MaxSize;
		}
		if(propertyIndex==2) {
			return MaxSizeUnit.toString();
		}
		if(propertyIndex==3) {
			return MinSize;
		}
		if(propertyIndex==4) {
			return MinSizeUnit.toString();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount() {
		// Five matches indices 0 to 4 as handled in getProperty and getPropertyInfo.
		return 5;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable hashtable,
			PropertyInfo info) {
		// Types alternate by position: string for the enum fields at 0, 2 and 4, and integer for
		// the sizes at 1 and 3. Unknown indices leave info untouched.
		if(propertyIndex==0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FileType";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MaxSize";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MaxSizeUnit";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==3) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MinSize";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MinSizeUnit";
			info.namespace = "lannolix.com";
		}

	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {

	}

}
