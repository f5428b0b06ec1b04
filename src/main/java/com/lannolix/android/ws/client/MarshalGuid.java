/*
 * Lets a ksoap2 envelope map the XSD type named "guid" to java.util.UUID once register is called.
 * Reading parses the element text with UUID.fromString, and writing emits the value's toString
 * form.
 */
package com.lannolix.android.ws.client;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalGuid implements Marshal {

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo propertyInfo) throws IOException, XmlPullParserException {
        // Malformed text throws IllegalArgumentException out of the read.
        return UUID.fromString(parser.nextText());
    }

    @Override
    public void register(SoapSerializationEnvelope cm) {
    	cm.addMapping(cm.xsd, "guid", UUID.class, this);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // For a UUID this gives the 36-character hyphenated form, which fromString accepts back.
        writer.text(obj.toString());
    }
 
}
