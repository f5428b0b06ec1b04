/*
 * Adds a server name, a file id and an optional version id to the credential fields of
 * SecureRequest for a SOAP request. Construction runs the parent parser first, then reads its own
 * three properties from the same SoapObject. The index methods put the parent's properties first
 * and shift their own by the parent's count. With the parent's two fields the order is 0 UserName,
 * 1 Password, 2 ServerName, 3 ContactFileId, 4 ContactFileVersionId.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RecoverContactRequest extends SecureRequest implements KvmSerializable {
	
	public java.lang.String ServerName;

	public int ContactFileId;

	/**
	 * Boxed, so a missing element leaves null, whereas the primitive ContactFileId defaults to 0.
	 */
	public java.lang.Integer ContactFileVersionId;

	public RecoverContactRequest() {
	}

	public RecoverContactRequest(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		// UserName and Password are filled from the same object before this class reads its own
		// fields.
		super(inObj, inEnvelope);
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("ServerName")) {
			Object obj = soapObject.getProperty("ServerName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("ServerName");
				if (primitive.toString() != null){
					this.ServerName = primitive.toString();}
			}
		}
		if (soapObject.hasProperty("ContactFileId")) {
			Object obj = soapObject.getProperty("ContactFileId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("ContactFileId");
				if (primitive.toString() != null){
					this.ContactFileId = Integer.parseInt(primitive.toString());}
			}
		}
		if (soapObject.hasProperty("ContactFileVersionId")) {
			Object obj = soapObject.getProperty("ContactFileVersionId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("ContactFileVersionId");
				if (primitive.toString() != null){
					// The int from Integer.parseInt is autoboxed here; non-numeric text throws
					// NumberFormatException.
					this.ContactFileVersionId = Integer.parseInt(primitive.toString());}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		int baseCount = super.getPropertyCount();
		if(index==0+baseCount){
			return ServerName;
		}
		if(index==1+baseCount){
			return ContactFileId;
		}
		if(index==2+baseCount){
			return ContactFileVersionId;
		}
		// Indexes below the parent's count fall through to the parent, which returns UserName or
		// Password for 0 and 1 and null for anything else, e.g. index 5.
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return 3 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int baseCount = super.getPropertyCount();
		if(index==0+baseCount){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ServerName";
			info.namespace= "lannolix.com";
		}
		if(index==1+baseCount){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ContactFileId";
			info.namespace= "lannolix.com";
		}
		if(index==2+baseCount){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ContactFileVersionId";
			info.namespace= "lannolix.com";
		}
		// Always reached after the checks above. For indexes 2 to 4 the parent matches nothing and
		// leaves info as set here; for 0 and 1 only the parent fills it.
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
