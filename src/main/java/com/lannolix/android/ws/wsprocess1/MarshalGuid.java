/*
 * Converts UUID values to and from element text, registered under "guid" in the envelope's xsd
 * namespace.
 */
package com.lannolix.android.ws.wsprocess1;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * The Class MarshalGuid.
 */
public class MarshalGuid implements Marshal
{

	@Override
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException
	{
		// UUID.fromString throws IllegalArgumentException on text that is not in the hyphenated
		// hex form.
		return UUID.fromString(parser.nextText());
	}

	@Override
	public void register(SoapSerializationEnvelope cm)
	{
		cm.addMapping(cm.xsd, "guid", UUID.class,
				this);

	}

	@Override
	public void writeInstance(XmlSerializer writer, Object value) throws IOException
	{
		// toString gives the 36-character hyphenated form, which readInstance can parse back.
		writer.text(value.toString());

	}

}
