/*
 * Marshals java.util.UUID values for xsd "guid" elements, reading and writing them as their
 * textual form.
 */
package com.lannolix.android.ws.mobile;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalGuid implements Marshal {

	public MarshalGuid() {

	}

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
		// Text that is not a valid UUID makes UUID.fromString throw IllegalArgumentException.
		return UUID.fromString(parser.nextText());
	}

	public void register(SoapSerializationEnvelope cm) {
		// Binds the xsd "guid" type name to UUID.class on the given envelope.
		cm.addMapping(cm.xsd, "guid", UUID.class, this);
	}

	public void writeInstance(XmlSerializer writer, Object obj)throws IOException {
		// Writes the standard hyphenated 36-character form that UUID.toString produces.
		writer.text(obj.toString());
	}
}
