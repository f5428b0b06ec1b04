/*
 * Holds the reply listing a file's versions: a result code carried as text and a nested name/value
 * list. The context constructor parses the code from a primitive and builds the list when present.
 * For writing, the code is exposed as a string property alongside the list.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetFileVersionsResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Stays Success when the result is absent, nil or not a primitive.
	 */
	public Enums.ResultCode GetFileVersionsResult = Enums.ResultCode.Success;

	public ArrayOfArrayOfNameValuePair fileVersions = new ArrayOfArrayOfNameValuePair();

	public GetFileVersionsResponse() {
	}

	// Extended SoapObject
	public GetFileVersionsResponse(AttributeContainer _soapObject, ExtendedSoapSerializationEnvelope context) {
		if (_soapObject == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) _soapObject;
		if (soapObject.hasProperty("GetFileVersionsResult")) {
			Object o = soapObject.getProperty("GetFileVersionsResult");
			// Only a SoapPrimitive is converted; its text goes through
			// Enums.ResultCode.fromString.
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("GetFileVersionsResult");
				if (primitive.toString() != null) {
					GetFileVersionsResult = Enums.ResultCode.fromString(primitive.toString());
				}
			}
		}
		if (soapObject.hasProperty("fileVersions")) {
			// Throws ClassCastException if "fileVersions" is not a structured element.
			SoapObject versionsObject = (SoapObject) soapObject.getProperty("fileVersions");
			fileVersions = new ArrayOfArrayOfNameValuePair(versionsObject, context);
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			// Written as the enum's toString text, matching the STRING_CLASS type declared for
			// index 0.
			return this.GetFileVersionsResult.toString();
		}
		if (index == 1) {
			return this.fileVersions;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "GetFileVersionsResult";
			info.namespace = "lannolix.com";
		}
		if (index == 1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "fileVersions";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
