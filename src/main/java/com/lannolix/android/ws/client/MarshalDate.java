/*
 * Lets a ksoap2 envelope read and write java.util.Date values for the XSD type named "datetime",
 * once register has been called on that envelope. Reading passes the element's text to
 * Helper.ConvertFromWebService, and writing formats the Date with Helper.getDateFormat.
 */
package com.lannolix.android.ws.client;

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

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo propertyInfo) throws IOException, XmlPullParserException {
        // nextText returns the element's text and leaves the parser on its end tag.
        return Helper.ConvertFromWebService((parser.nextText()));
    }

    @Override
    public void register(SoapSerializationEnvelope cm) {
        cm.addMapping(cm.xsd, "datetime", Date.class, this);

    }

    @Override
    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // obj must be a Date. Reading and writing use different Helper methods, so both must agree
        // on one text format for a date to round-trip.
        writer.text(Helper.getDateFormat().format((Date) obj));
    }
 
}
