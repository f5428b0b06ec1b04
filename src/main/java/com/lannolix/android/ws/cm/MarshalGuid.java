/*
 * A ksoap2 Marshal that converts UUID values to and from element text. Once registered on an
 * envelope, it parses GUIDs from the text and writes them back as their string form.
 */
package com.lannolix.android.ws.cm;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalGuid implements Marshal {
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
		// UUID.fromString throws IllegalArgumentException when the text is not in the five-group
		// hyphenated form.
		return UUID.fromString(parser.nextText());
	}

	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping(cm.xsd, "guid", UUID.class, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		// UUID.toString gives the same hyphenated form that readInstance parses, so written values
		// read back unchanged.
		writer.text(obj.toString());
	}
}
