/*
 * A list of strings exchanged as a SOAP array through ksoap2. The constructor copies the toString
 * text of each complex child of a SoapObject into the list without calling the envelope. The
 * serializer reads the strings back by index, and each is described as a "string" element.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfString extends
		Vector<String> implements KvmSerializable {

	public ArrayOfString() {
	}

	public ArrayOfString(AttributeContainer soapObject,
			final ExtendedSoapSerializationEnvelope __envelope) {
		super();
		if (soapObject == null) {
			return;
		}
		SoapObject container = (SoapObject) soapObject;
		int size = container.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = container.getProperty(i0);
			// Children that are null or not AttributeContainer are left out, so with children a,
			// null, b the list holds the text of a and then of b.
			if (obj != null && obj instanceof AttributeContainer) {
				this
						.add(container.getProperty(i0).toString());
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index at or beyond size().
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
		// One description serves every index.
		info.name = "string";
		info.type = String.class;
		info.namespace = "lannolix.com";
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		
	}

}
