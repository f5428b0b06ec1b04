/*
 * A ksoap2 Marshal that converts java.util.Date values to and from element text. It must be
 * registered on an envelope before use. After that, the envelope reads dates with
 * Helper.ConvertFromWebService and writes them with Helper.getDateFormat.
 */
package com.lannolix.android.ws.cm;

import java.io.IOException;
import java.util.Date;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import com.lannolix.android.ws.Helper;

public class MarshalDate implements Marshal {
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
		return Helper.ConvertFromWebService(parser.nextText());
	}

	public void register(SoapSerializationEnvelope cm) {
		// Maps the xsd type name "datetime" to Date so the envelope sends matching elements
		// through this marshal.
		cm.addMapping(cm.xsd, "datetime", Date.class, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		// The cast assumes the envelope only passes Date objects, which the mapping above ensures.
		writer.text(Helper.getDateFormat().format((Date)obj));
	}
}
