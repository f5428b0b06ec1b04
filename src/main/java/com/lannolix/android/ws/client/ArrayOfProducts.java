/*
 * A list of Enums.Products values read from a SOAP array. Here the elements are not built by the
 * envelope; instead the string form of each complex child is passed to Enums.Products.fromString.
 * The serializer reads the entries back by index and is told that every one is a Products value.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArrayOfProducts extends
		Vector<Enums.Products> implements KvmSerializable {

	public ArrayOfProducts() {
	}

	public ArrayOfProducts(AttributeContainer soapObject,
			final ExtendedSoapSerializationEnvelope __envelope) {
		super();
		if (soapObject == null) {
			return;
		}
		SoapObject container = (SoapObject) soapObject;
		int size = container.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = container.getProperty(i0);
			// Only non-null AttributeContainer children are converted, and the others are skipped
			// without leaving a gap.
			if (obj != null && obj instanceof AttributeContainer) {
				this
						.add(Enums.Products.fromString(container.getProperty(i0).toString()));
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) {
		// An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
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
		info.name = "Products";
		// The element type is the enum class itself, and the index is ignored.
		info.type = Enums.Products.class;
		info.namespace = "lannolix.com";
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		
	}

}
