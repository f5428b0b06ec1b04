/*
 * A Vector of KeyValuePairOfStringBoolean elements that ksoap2 can read and write as a SOAP array.
 * The constructor that takes an envelope walks the children of a SoapObject in order and asks the
 * envelope to build one element from each complex child. getPropertyCount, getProperty and
 * getPropertyInfo then hand the same elements back to the serializer by position.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfKeyValuePairOfStringBoolean extends
		Vector<KeyValuePairOfStringBoolean> implements KvmSerializable {

	public ArrayOfKeyValuePairOfStringBoolean() {
	}

	public ArrayOfKeyValuePairOfStringBoolean(AttributeContainer soapObject,
			final ExtendedSoapSerializationEnvelope __envelope) {
		super();
		// A null input leaves an empty list, and the cast below throws ClassCastException for any
		// argument that is not a SoapObject.
		if (soapObject == null) {
			return;
		}
		SoapObject container = (SoapObject) soapObject;
		int size = container.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = container.getProperty(i0);
			// Children that are null or not AttributeContainer are skipped, so with five children
			// of which one is null, four elements are added.
			if (obj != null && obj instanceof AttributeContainer) {
				this
						.add((KeyValuePairOfStringBoolean) __envelope
								.get(
										(AttributeContainer) container.getProperty(i0),
										KeyValuePairOfStringBoolean.class));
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) {
		// Positions map straight onto the Vector, so an index outside 0..size()-1 throws
		// ArrayIndexOutOfBoundsException.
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
		// The index is ignored, and every element gets this name, class and namespace.
		info.name = "KeyValuePairOfStringBoolean";
		info.type = KeyValuePairOfStringBoolean.class;
		info.namespace = "lannolix.com";
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		
	}

}
