/*
 * Converts java.util.Date values to and from element text for a ksoap2 envelope. register ties the
 * type name "datetime" in the envelope's xsd namespace to Date, so the envelope calls readInstance
 * and writeInstance for those values. Reading hands the raw text to Helper.ConvertFromWebService,
 * and writing formats with Helper.getDateFormat.
 */
package com.lannolix.android.ws.wsprocess1;

import java.io.IOException;
import java.util.Date;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import com.lannolix.android.ws.Helper;

/**
 * The Class MarshalDate.
 */
public class MarshalDate implements Marshal
{

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.Marshal#readInstance(org.xmlpull.v1.XmlPullParser, java.lang.String, java.lang.String, org.ksoap2.serialization.PropertyInfo)
	 */
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException
	{
		// nextText reads the element's text only and throws if the element holds child elements.
		String text = parser.nextText();
		return Helper.ConvertFromWebService(text);

	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.Marshal#register(org.ksoap2.serialization.SoapSerializationEnvelope)
	 */
	public void register(SoapSerializationEnvelope smd)
	{
		smd.addMapping(smd.xsd, "datetime", Date.class,
				this);
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.Marshal#writeInstance(org.xmlpull.v1.XmlSerializer, java.lang.Object)
	 */
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException
	{
		// obj must be a Date; any other type fails the cast.
		writer.text(Helper.getDateFormat().format((Date) obj));

	}
}
