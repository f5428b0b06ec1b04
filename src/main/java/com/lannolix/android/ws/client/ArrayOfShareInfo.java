/*
 * A ShareInfo list that ksoap2 can fill from, and write to, a SOAP array. The constructor that
 * takes an envelope visits each child of the SoapObject, lets the envelope build a ShareInfo from
 * every complex one and appends the results in order. The KvmSerializable methods expose those
 * elements by position.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfShareInfo extends
		Vector<ShareInfo> implements KvmSerializable {

	public ArrayOfShareInfo() {
	}

	public ArrayOfShareInfo(AttributeContainer soapObject,
			final ExtendedSoapSerializationEnvelope __envelope) {
		super();
		// A null argument yields an empty list, and anything other than a SoapObject throws
		// ClassCastException at the cast below.
		if (soapObject == null) {
			return;
		}
		SoapObject container = (SoapObject) soapObject;
		int size = container.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = container.getProperty(i0);
			// Null children and children that are not AttributeContainer are not added, so size()
			// can be lower than the child count.
			if (obj != null && obj instanceof AttributeContainer) {
				this
						.add((ShareInfo) __envelope
								.get(
										(AttributeContainer) container.getProperty(i0),
										ShareInfo.class));
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) {
		return this.get(index);
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount() {
		return this.size();
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo info) {
		// The index is ignored, and all elements are described alike.
		info.name = "ShareInfo";
		info.type = ShareInfo.class;
		info.namespace = "lannolix.com";
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		
	}

}
