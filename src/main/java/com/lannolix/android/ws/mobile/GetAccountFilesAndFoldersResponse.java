/*
 * Holds the reply for listing an account's files and folders: a MethodResult, a total count and a
 * nested name/value list. The context constructor fills the fields from a parsed SoapObject. Each
 * property is read only if present, so absent ones keep their defaults. getProperty,
 * getPropertyInfo and getPropertyCount describe the same three properties in the same index order
 * for writing.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountFilesAndFoldersResponse extends AttributeContainer implements KvmSerializable {

	public MethodResult GetAccountFilesAndFoldersResult;

	public int totalCount;

	public ArrayOfArrayOfNameValuePair items = new ArrayOfArrayOfNameValuePair();

	public GetAccountFilesAndFoldersResponse() {
	}

	// Extended SoapObject
	public GetAccountFilesAndFoldersResponse(AttributeContainer _soapObject, ExtendedSoapSerializationEnvelope context) {
		// A null container leaves every field at its default: null result, 0 count and an empty
		// item list.
		if (_soapObject == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) _soapObject;
		if (soapObject.hasProperty("GetAccountFilesAndFoldersResult")) {
			// Goes through the envelope so that Ref attributes and classNames mappings are
			// honoured.
			GetAccountFilesAndFoldersResult = (MethodResult) context.get((SoapObject) soapObject.getProperty("GetAccountFilesAndFoldersResult"), MethodResult.class);
		}
		if (soapObject.hasProperty("totalCount")) {
			Object o = soapObject.getProperty("totalCount");
			// Only a primitive value is parsed. A nested or nil element leaves totalCount at 0,
			// and non-numeric text throws NumberFormatException.
			if (o != null && o.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("totalCount");
				if (primitive.toString() != null) {
					totalCount = Integer.parseInt(primitive.toString());
				}
			}
		}
		if (soapObject.hasProperty("items")) {
			// Fails with ClassCastException if "items" arrives as a primitive rather than a
			// structured element.
			SoapObject itemsObject = (SoapObject) soapObject.getProperty("items");
			items = new ArrayOfArrayOfNameValuePair(itemsObject, context);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indexes 0 to 2 must stay in step with getPropertyInfo and with the count of 3.
		if (index == 0) {
			return this.GetAccountFilesAndFoldersResult;
		}
		if (index == 1) {
			return this.totalCount;
		}
		if (index == 2) {
			return this.items;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = MethodResult.class;
			info.name = "GetAccountFilesAndFoldersResult";
			info.namespace = "lannolix.com";
		}
		if (index == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalCount";
			info.namespace = "lannolix.com";
		}
		if (index == 2) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "items";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
