/*
 * Holds one error report as seven string fields and moves it to and from the SOAP wire format. The
 * parsing constructor copies each named element of a received SoapObject into the field of the
 * same name. getProperty, getPropertyCount and getPropertyInfo describe the fields by position so
 * a ksoap2 envelope can write them out. Those three methods share one index order, AppInfo at 0
 * through Username at 6, and must stay in step whenever a field is added or moved.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ApplicationError extends AttributeContainer implements
		KvmSerializable {
	public String AppInfo;
	public String AppPlatform;
	public String AppVersion;
	public String CrashLog;
	public String CrashMessage;
	public String MachineInfo;
	public String Username;

	public ApplicationError() {
		super();
	}

	/**
	 * Reads fields by element name, so the order of elements in the response does not matter. Any
	 * element that is missing or not a SoapPrimitive leaves its field null; for example, a
	 * response carrying only AppVersion and Username fills those two and leaves the other five
	 * null.
	 */
	public ApplicationError(AttributeContainer input,
			ExtendedSoapSerializationEnvelope envelope) {
		// A null input yields an object with every field null, the same as the no-argument
		// constructor.
		if (input == null)
			return;
		SoapObject inObj = (SoapObject) input;
		if (inObj.hasProperty("AppInfo")) {
			Object obj = inObj.getProperty("AppInfo");
			// The exact class test accepts only a SoapPrimitive itself, not subclasses or nested
			// SoapObjects, and the null check keeps a null property value from reaching getClass.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj.getProperty("AppInfo");
				if (j.toString() != null) {
					this.AppInfo = j.toString();
				}
			}
		}

		if (inObj.hasProperty("AppPlatform")) {
			Object obj = inObj.getProperty("AppPlatform");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("AppPlatform");
				if (j.toString() != null) {
					this.AppPlatform = j.toString();
				}
			}
		}

		if (inObj.hasProperty("AppVersion")) {
			Object obj = inObj.getProperty("AppVersion");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj.getProperty("AppVersion");
				if (j.toString() != null) {
					this.AppVersion = j.toString();
				}
			}
		}

		if (inObj.hasProperty("CrashLog")) {
			Object obj = inObj.getProperty("CrashLog");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj.getProperty("CrashLog");
				if (j.toString() != null) {
					this.CrashLog = j.toString();
				}
			}
		}

		if (inObj.hasProperty("CrashMessage")) {
			Object obj = inObj.getProperty("CrashMessage");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("CrashMessage");
				if (j.toString() != null) {
					this.CrashMessage = j.toString();
				}
			}
		}

		if (inObj.hasProperty("MachineInfo")) {
			Object obj = inObj.getProperty("MachineInfo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj
						.getProperty("MachineInfo");
				if (j.toString() != null) {
					this.MachineInfo = j.toString();
				}
			}
		}

		if (inObj.hasProperty("Username")) {
			Object obj = inObj.getProperty("Username");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) inObj.getProperty("Username");
				if (j.toString() != null) {
					this.Username = j.toString();
				}
			}
		}
	}

	/**
	 * Index 1 returns AppPlatform and index 6 returns Username; each position must match the name
	 * getPropertyInfo gives the same index.
	 */
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return this.AppInfo;
		}
		if (propertyIndex == 1) {
			return this.AppPlatform;
		}
		if (propertyIndex == 2) {
			return this.AppVersion;
		}
		if (propertyIndex == 3) {
			return this.CrashLog;
		}
		if (propertyIndex == 4) {
			return this.CrashMessage;
		}
		if (propertyIndex == 5) {
			return this.MachineInfo;
		}
		if (propertyIndex == 6) {
			return this.Username;
		}
		// Any index outside 0 to 6 yields null.
		return null;
	}

	/**
	 * Must equal the number of indices handled above, so the envelope asks for exactly indices 0
	 * to 6.
	 */
	public int getPropertyCount() {
		return 7;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	/**
	 * Every field is declared as a string under the same data-contract namespace; an index outside
	 * 0 to 6 leaves info unchanged.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AppInfo";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AppPlatform";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AppVersion";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CrashLog";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CrashMessage";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MachineInfo";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
		if (propertyIndex == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Username";
			info.namespace = "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

}
