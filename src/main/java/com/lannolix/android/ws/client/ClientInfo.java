/*
 * Carries a client machine's identity and environment between Java and ksoap2 SOAP objects as
 * twenty values: strings, int and long numbers, two enums and a nested Version. The
 * AttributeContainer constructor reads a received element child by child. It parses numbers with
 * Integer.parseInt or new Long, maps enum text through the enums' fromString, and hands the nested
 * ApplicationVersion element to the envelope. getPropertyCount, getProperty and getPropertyInfo
 * expose the same twenty values by index 0 to 19 for serializing, sending the two enums as their
 * toString text. Index order and wire names must agree across these three methods and the
 * constructor.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClientInfo extends AttributeContainer implements KvmSerializable {

	/**
	 * The int and long fields stay 0 when their element is missing or not a primitive, so a zero
	 * cannot be told apart from an absent value.
	 */
	public int EntityID;
	public String OperatingSystem;
	public String OsVersion;
	/**
	 * Read from a nested element rather than from text; stays null if the element is absent.
	 */
	public Version ApplicationVersion;
	public String IpAddress;
	public String InstallationId;
	public String UserName;
	public String SystemName;
	public String ProductName;
	public String ProductVersion;
	/**
	 * The Windows default is kept when no OsType primitive arrives; the Java name differs from the
	 * wire name OsType, which getPropertyInfo supplies at index 10.
	 */
	public Enums.OsType OsType_2 = Enums.OsType.Windows;
	/**
	 * The x32 default follows the same rule, and the value is sent under the wire name OsBits at
	 * index 11.
	 */
	public Enums.OsBits OsBits_2 = Enums.OsBits.x32;
	public String OsServicePack;
	public String OsCulture;
	/**
	 * Held as a long and declared LONG_CLASS in getPropertyInfo; the constructor reads it with new
	 * Long, which throws NumberFormatException on non-numeric text.
	 */
	public long OsWinProductType;
	public long OsWinSuiteMask;
	public String InstallationDir;
	public String ClrVersion;
	public String ProductBuildType;
	public int ProductBuildForEntityId;

	/**
	 * Strings and ApplicationVersion start null, numbers 0, and the two enums keep their declared
	 * defaults.
	 */
	public ClientInfo() {
	}

	/**
	 * o must be a SoapObject or the cast throws ClassCastException, and a null o returns at once
	 * with the defaults. Non-numeric text in any of the four number elements throws
	 * NumberFormatException out of the constructor, so it fails as a whole.
	 */
	public ClientInfo(AttributeContainer o, ExtendedSoapSerializationEnvelope __envelope) {
		SoapObject __cast = null;
		__cast = (SoapObject) o;
		if(__cast==null) {
			return;
		}
		// Like the string blocks, this skips a child that is missing or not a SoapPrimitive; text
		// 42 parses to 42, while text such as 4.2 throws NumberFormatException.
		if(__cast!=null && __cast.hasProperty("EntityID")) {
			Object __junk = __cast.getProperty("EntityID");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("EntityID");
				if(j.toString()!=null) {
					this.EntityID = Integer.parseInt(j.toString());
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("OperatingSystem")) {
			Object __junk = __cast.getProperty("OperatingSystem");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OperatingSystem");
				if(j.toString()!=null) {
					this.OperatingSystem = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("OsVersion")) {
			Object __junk = __cast.getProperty("OsVersion");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OsVersion");
				if(j.toString()!=null) {
					this.OsVersion = j.toString();
				}
			}
		}
		// This block does not check the child's type: it casts the child to SoapObject, so a
		// primitive child throws ClassCastException, then passes it with Version.class to the
		// envelope's get and casts the result to Version.
		if(__cast!=null && __cast.hasProperty("ApplicationVersion")) {
			this.ApplicationVersion = (Version) __envelope.get((SoapObject) __cast.getProperty("ApplicationVersion"),Version.class);
		}
		if(__cast!=null && __cast.hasProperty("IpAddress")) {
			Object __junk = __cast.getProperty("IpAddress");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("IpAddress");
				if(j.toString()!=null) {
					this.IpAddress = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("InstallationId")) {
			Object __junk = __cast.getProperty("InstallationId");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("InstallationId");
				if(j.toString()!=null) {
					this.InstallationId = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("UserName")) {
			Object __junk = __cast.getProperty("UserName");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("UserName");
				if(j.toString()!=null) {
					this.UserName = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("SystemName")) {
			Object __junk = __cast.getProperty("SystemName");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("SystemName");
				if(j.toString()!=null) {
					this.SystemName = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("ProductName")) {
			Object __junk = __cast.getProperty("ProductName");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("ProductName");
				if(j.toString()!=null) {
					this.ProductName = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("ProductVersion")) {
			Object __junk = __cast.getProperty("ProductVersion");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("ProductVersion");
				if(j.toString()!=null) {
					this.ProductVersion = j.toString();
				}
			}
		}
		// fromString turns the element text into an OsType, and whatever it returns replaces the
		// Windows default.
		if(__cast!=null && __cast.hasProperty("OsType")) {
			Object __junk = __cast.getProperty("OsType");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OsType");
				if(j.toString()!=null) {
					this.OsType_2 = Enums.OsType.fromString(j.toString());
				}
			}
		}
		// Same mapping for OsBits, with the result of fromString replacing the x32 default.
		if(__cast!=null && __cast.hasProperty("OsBits")) {
			Object __junk = __cast.getProperty("OsBits");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OsBits");
				if(j.toString()!=null) {
					this.OsBits_2 = Enums.OsBits.fromString(j.toString());
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("OsServicePack")) {
			Object __junk = __cast.getProperty("OsServicePack");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OsServicePack");
				if(j.toString()!=null) {
					this.OsServicePack = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("OsCulture")) {
			Object __junk = __cast.getProperty("OsCulture");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OsCulture");
				if(j.toString()!=null) {
					this.OsCulture = j.toString();
				}
			}
		}
		// new Long parses the text as a decimal long and the result is unboxed into the field;
		// text outside the long range throws NumberFormatException.
		if(__cast!=null && __cast.hasProperty("OsWinProductType")) {
			Object __junk = __cast.getProperty("OsWinProductType");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OsWinProductType");
				if(j.toString()!=null) {
					this.OsWinProductType = new Long(j.toString());
				}
			}
		}
		// Parsed the same way as OsWinProductType, into a long.
		if(__cast!=null && __cast.hasProperty("OsWinSuiteMask")) {
			Object __junk = __cast.getProperty("OsWinSuiteMask");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("OsWinSuiteMask");
				if(j.toString()!=null) {
					this.OsWinSuiteMask = new Long(j.toString());
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("InstallationDir")) {
			Object __junk = __cast.getProperty("InstallationDir");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("InstallationDir");
				if(j.toString()!=null) {
					this.InstallationDir = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("ClrVersion")) {
			Object __junk = __cast.getProperty("ClrVersion");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("ClrVersion");
				if(j.toString()!=null) {
					this.ClrVersion = j.toString();
				}
			}
		}
		if(__cast!=null && __cast.hasProperty("ProductBuildType")) {
			Object __junk = __cast.getProperty("ProductBuildType");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("ProductBuildType");
				if(j.toString()!=null) {
					this.ProductBuildType = j.toString();
				}
			}
		}
		// Parsed with parseInt like EntityID, so the text must fit in an int or
		// NumberFormatException is thrown.
		if(__cast!=null && __cast.hasProperty("ProductBuildForEntityId")) {
			Object __junk = __cast.getProperty("ProductBuildForEntityId");
			if(__junk!=null && __junk.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) __cast.getProperty("ProductBuildForEntityId");
				if(j.toString()!=null) {
					this.ProductBuildForEntityId = Integer.parseInt(j.toString());
				}
			}
		}
	}

	/**
	 * Maps an index to its field in the same order as getPropertyInfo, 0 for EntityID through 19
	 * for ProductBuildForEntityId. The int and long fields come back autoboxed as Integer and
	 * Long, and an index outside 0 to 19 gives null.
	 */
	public Object getProperty(int __index) {
		if(__index==0) {
			return this.EntityID;
		}
		else if(__index==1) {
			return this.OperatingSystem;
		}
		else if(__index==2) {
			return this.OsVersion;
		}
		else if(__index==3) {
			return this.ApplicationVersion;
		}
		else if(__index==4) {
			return this.IpAddress;
		}
		else if(__index==5) {
			return this.InstallationId;
		}
		else if(__index==6) {
			return this.UserName;
		}
		else if(__index==7) {
			return this.SystemName;
		}
		else if(__index==8) {
			return this.ProductName;
		}
		else if(__index==9) {
			return this.ProductVersion;
		}
		else if(__index==10) {
			// Enums are sent as their toString text, matching the STRING_CLASS type that
			// getPropertyInfo gives for indices 10 and 11.
			return this.OsType_2.toString();
		}
		else if(__index==11) {
			return this.OsBits_2.toString();
		}
		else if(__index==12) {
			return this.OsServicePack;
		}
		else if(__index==13) {
			return this.OsCulture;
		}
		else if(__index==14) {
			return this.OsWinProductType;
		}
		else if(__index==15) {
			return this.OsWinSuiteMask;
		}
		else if(__index==16) {
			return this.InstallationDir;
		}
		else if(__index==17) {
			return this.ClrVersion;
		}
		else if(__index==18) {
			return this.ProductBuildType;
		}
		else if(__index==19) {
			return this.ProductBuildForEntityId;
		}
		return null;
	}

	/**
	 * Has to match the twenty indices in getProperty and getPropertyInfo; a field given a branch
	 * there but not counted here is never serialized.
	 */
	public int getPropertyCount() {
		return 20;
	}
	
	/**
	 * Fills __info with the wire name, the shared namespace string and a type per index:
	 * INTEGER_CLASS for 0 and 19, Version.class for 3, LONG_CLASS for 14 and 15, STRING_CLASS for
	 * the rest. An index outside 0 to 19 leaves __info unchanged, and the properties table is not
	 * read.
	 */
	public void getPropertyInfo(int __index, @SuppressWarnings("rawtypes") Hashtable __properties, PropertyInfo __info) {
		if(__index==0) {
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "EntityID";
			__info.namespace= "lannolix.com";
		}
		if(__index==1) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "OperatingSystem";
			__info.namespace= "lannolix.com";
		}
		if(__index==2) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "OsVersion";
			__info.namespace= "lannolix.com";
		}
		if(__index==3) {
			__info.type = Version.class;
			__info.name = "ApplicationVersion";
			__info.namespace= "lannolix.com";
		}
		if(__index==4) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "IpAddress";
			__info.namespace= "lannolix.com";
		}
		if(__index==5) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "InstallationId";
			__info.namespace= "lannolix.com";
		}
		if(__index==6) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "UserName";
			__info.namespace= "lannolix.com";
		}
		if(__index==7) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "SystemName";
			__info.namespace= "lannolix.com";
		}
		if(__index==8) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ProductName";
			__info.namespace= "lannolix.com";
		}
		if(__index==9) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ProductVersion";
			__info.namespace= "lannolix.com";
		}
		// Declared as a string although the Java field is an enum, because getProperty returns the
		// enum's toString text for this index.
		if(__index==10) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "OsType";
			__info.namespace= "lannolix.com";
		}
		if(__index==11) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "OsBits";
			__info.namespace= "lannolix.com";
		}
		if(__index==12) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "OsServicePack";
			__info.namespace= "lannolix.com";
		}
		if(__index==13) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "OsCulture";
			__info.namespace= "lannolix.com";
		}
		if(__index==14) {
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "OsWinProductType";
			__info.namespace= "lannolix.com";
		}
		if(__index==15) {
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "OsWinSuiteMask";
			__info.namespace= "lannolix.com";
		}
		if(__index==16) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "InstallationDir";
			__info.namespace= "lannolix.com";
		}
		if(__index==17) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ClrVersion";
			__info.namespace= "lannolix.com";
		}
		if(__index==18) {
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ProductBuildType";
			__info.namespace= "lannolix.com";
		}
		if(__index==19) {
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "ProductBuildForEntityId";
			__info.namespace= "lannolix.com";
		}
	}

	/**
	 * Ignores its arguments, so values come only from the constructor or direct writes to the
	 * public fields.
	 */
	public void setProperty(int __index, Object __obj) {
	}
	
}
