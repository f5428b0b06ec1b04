/*
 * Typed result object that adds no fields of its own. Reading, property access and property counts
 * all come from MethodResultContract. The envelope's classNames table maps the lannolix.com
 * MethodResult element to this class, so get() builds it for that element name.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MethodResult extends MethodResultContract implements KvmSerializable {

	public MethodResult() {
	}

	// Extended SoapObject
	public MethodResult(AttributeContainer _soapObject, ExtendedSoapSerializationEnvelope context) {
		// The superclass constructor runs first, even when the container is null, so it must
		// handle null input itself.
		super(_soapObject, context);
		if (_soapObject == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) _soapObject;
	}

	@Override
	public Object getProperty(int index) {
		@SuppressWarnings("unused")
		int superCount = super.getPropertyCount();
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		// Adds zero own properties, so indexes are exactly those of MethodResultContract.
		return 0 + super.getPropertyCount();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		@SuppressWarnings("unused")
		int superCount = super.getPropertyCount();
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
