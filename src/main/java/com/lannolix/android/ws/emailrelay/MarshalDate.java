/*
 * Reads and writes java.util.Date values as element text under the xsd datetime type name. Both
 * parsing and formatting are delegated to Helper.
 */
package com.lannolix.android.ws.emailrelay;

import java.io.IOException;
import java.util.Date;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import com.lannolix.android.ws.Helper;

public class MarshalDate implements Marshal 
{

	@Override
	public Object readInstance(XmlPullParser parser, String namespace,
			String name, PropertyInfo expected) throws IOException,
			XmlPullParserException {
		
		// nextText reads the element's text and stops on its end tag. The text is then passed to
		// Helper for conversion.
		return Helper.ConvertFromWebService(parser.nextText());
	}

	@Override
	public void register(SoapSerializationEnvelope cm) 
	{
		cm.addMapping(cm.xsd, "datetime", Date.class, this);
		
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException
	{
		// obj must be a Date, or the cast throws ClassCastException.
		writer.text(Helper.getDateFormat().format((Date)obj));
	}
	
	
	

}
