/*
 * Reads and writes UUID values as element text under the xsd guid type name.
 */
package com.lannolix.android.ws.emailrelay;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalGuid implements Marshal 
{

	@Override
	public Object readInstance(XmlPullParser parser, String namespace,
			String name, PropertyInfo expected) throws IOException,
			XmlPullParserException {
		
		// Malformed text makes fromString throw IllegalArgumentException.
		return UUID.fromString(parser.nextText());
	}

	@Override
	public void register(SoapSerializationEnvelope cm) 
	{
		cm.addMapping(cm.xsd, "guid", UUID.class, this);
		
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException
	{
		// Writes the standard 36-character hyphenated form.
		writer.text(obj.toString());
	}

	
	
	

}
