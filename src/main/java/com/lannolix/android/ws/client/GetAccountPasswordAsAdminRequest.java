/*
 * Holds a request's admin name, admin password and backup user name and hands them to ksoap2 by
 * index. When writing, the serializer takes the count from getPropertyCount. For each index from 0
 * to 2 it then calls getPropertyInfo for the element name and type and getProperty for the value,
 * so the same index must mean the same field in both methods. The second constructor copies the
 * fields back out of a parsed SoapObject. setProperty drops its value, so that constructor is the
 * only place where parsed data reaches the fields.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Request body for the admin password lookup, sent through ksoap2 as three string properties in
 * the lannolix.com namespace.
 */
public class GetAccountPasswordAsAdminRequest extends AttributeContainer implements KvmSerializable {

	public String AdminUsername;
	public String AdminPassword;
	public String BackupUsername;

	public GetAccountPasswordAsAdminRequest() {
		super();
	}
	
	/**
	 * A null container gives an instance with all three fields null. Any non-null container is
	 * cast to SoapObject, so another AttributeContainer type throws ClassCastException. The
	 * envelope is not used here.
	 */
	public GetAccountPasswordAsAdminRequest(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("AdminUsername")) {
			Object property= soapObject.getProperty("AdminUsername");
			// Only a SoapPrimitive is copied. A value of any other class, or null, leaves
			// AdminUsername null rather than failing.
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AdminUsername");
				if(primitive.toString() != null){
					this.AdminUsername = primitive.toString();
				}
			}
		}
		// Same rule as above: the field is set only when the value is a SoapPrimitive.
		if (soapObject.hasProperty("AdminPassword")) {
			Object property= soapObject.getProperty("AdminPassword");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AdminPassword");
				if(primitive.toString() != null){
					this.AdminPassword = primitive.toString();
				}
			}
		}
		// Same rule again. A reply without this element leaves BackupUsername null.
		if (soapObject.hasProperty("BackupUsername")) {
			Object property= soapObject.getProperty("BackupUsername");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("BackupUsername");
				if(primitive.toString() != null){
					this.BackupUsername = primitive.toString();
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the admin name, 1 the admin password and 2 the backup name, the same order
		// getPropertyInfo uses. Any other index returns null.
		if (index==0)
			return this.AdminUsername;
		if (index==1)
			return this.AdminPassword;
		if (index==2)
			return this.BackupUsername;
		return null;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Incoming values are ignored.
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		// An index outside 0 to 2 matches no branch and leaves info as the caller passed it.
		if(index==0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AdminUsername";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AdminPassword";
			info.namespace= "lannolix.com";
		}
		if(index==2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BackupUsername";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices handled above, or the serializer will skip fields or
		// ask for indices that return null.
		return 3;
	}
}
