/*
 * Holds the reply to an authentication call: a result code, an account status and a server name.
 * The constructor copies each of the three from a SoapObject when the child exists and is exactly
 * a SoapPrimitive; otherwise the field keeps its default. The KvmSerializable methods then expose
 * the same three fields at positions 0 to 2, in that order, with the enums written as strings.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AuthenticateResponse extends
		AttributeContainer implements KvmSerializable {
	
	/**
	 * These defaults are used when the response omits an element or the element is not a
	 * primitive, and backupServerName stays null in that case.
	 */
	public Enums.ResultCode AuthenticateResult	= Enums.ResultCode.Success;
	public Enums.UserAccountStatus accountStatus	= Enums.UserAccountStatus.Active;
	public String backupServerName;

	public AuthenticateResponse() {
	}

	/**
	 * A null soapObject leaves every field at its default.
	 */
	public AuthenticateResponse(AttributeContainer soapObject,
			final ExtendedSoapSerializationEnvelope __envelope) {
		super();
		if (soapObject == null) {
			return;
		}
		SoapObject container = (SoapObject) soapObject;
		
		// AuthenticateResult
		if (container.hasProperty("AuthenticateResult")) {
			Object obj = container.getProperty("AuthenticateResult");
			// The exact-class test skips null children and any subclass of SoapPrimitive, so in
			// those cases the field keeps its earlier value.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("AuthenticateResult");
				if (j.toString() != null) {
					AuthenticateResult = Enums.ResultCode.fromString(j.toString());
				}
			}
		}
		
		// accountStatus
		if (container.hasProperty("accountStatus")) {
			Object obj = container.getProperty("accountStatus");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("accountStatus");
				if (j.toString() != null) {
					accountStatus = Enums.UserAccountStatus.fromString(j.toString());
				}
			}
		}
		
		// backupServerName
		if (container.hasProperty("backupServerName")) {
			Object obj = container.getProperty("backupServerName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) container.getProperty("backupServerName");
				if (j.toString() != null) {
					backupServerName = j.toString();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int propertyIndex) {
		// Indices 0, 1 and 2 must stay in the same order as in getPropertyInfo, and any other
		// index returns null.
		if(propertyIndex==0) {
			return AuthenticateResult.toString();
		}
		if(propertyIndex==1) {
				return accountStatus.toString();
		}
		if(propertyIndex==2) {
				return backupServerName;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount() {
		// This count has to equal the number of indices handled in getProperty and
		// getPropertyInfo.
		return 3;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable hashtable,
			PropertyInfo info) {
		// All three are declared as strings because getProperty sends the enums by their toString
		// form, and indices other than 0 to 2 leave info unchanged.
		if(propertyIndex==0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthenticateResult";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "accountStatus";
			info.namespace = "lannolix.com";
		}
		if(propertyIndex==2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "backupServerName";
			info.namespace = "lannolix.com";
		}

	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {

	}

}
