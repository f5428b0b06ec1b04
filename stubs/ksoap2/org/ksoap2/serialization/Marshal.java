// Stand-in for ksoap2's Marshal, written for this project: custom text form for a Java type (dates, GUIDs, numbers).
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public interface Marshal {
    /** Reads the value of the element the parser stands on (its START_TAG). */
    Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException;

    /** Writes the element content (not the tags) for obj. */
    void writeInstance(XmlSerializer writer, Object obj) throws IOException;

    /** Registers this marshal with envelope.addMapping(...). */
    void register(SoapSerializationEnvelope envelope);
}
