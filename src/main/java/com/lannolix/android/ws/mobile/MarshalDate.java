/*
 * Marshals java.util.Date values for xsd "datetime" elements. They are read through
 * Helper.ConvertFromWebService and written with Helper's date format.
 */
package com.lannolix.android.ws.mobile;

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

	public MarshalDate() {

	}

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {


		// Consumes the element's text and leaves the parser at its end tag.
		return Helper.ConvertFromWebService(parser.nextText());
	}

	public void register(SoapSerializationEnvelope cm) {
		// Binds the xsd "datetime" type name to Date.class on the given envelope.
		cm.addMapping(cm.xsd,"datetime", Date.class, this);
	}

	public void writeInstance(XmlSerializer writer, Object obj)throws IOException {
		// Casts to Date, so any other value throws ClassCastException.
		writer.text(Helper.getDateFormat().format((Date) obj));
	}
}
