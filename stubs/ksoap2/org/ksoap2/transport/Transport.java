// Stand-in for ksoap2's Transport, written for this project: base of the SOAP transports (envelope to bytes and back).
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class Transport {
    public String url;
    /** Connect and read timeout in milliseconds. */
    public int timeout;
    /** When true, requestDump and responseDump are filled with the texts sent and received. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    protected Transport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * Sends envelope.bodyOut and sets envelope.bodyIn from the reply (a SoapFault for a fault).
     * headers may be null.
     */
    public abstract void call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
            throws IOException, XmlPullParserException;

    /** The envelope as UTF-8 XML, without an XML declaration. */
    protected byte[] createRequestData(SoapEnvelope envelope) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer writer = new KXmlSerializer();
        writer.setOutput(out, "UTF-8");
        envelope.write(writer);
        writer.flush();
        return out.toByteArray();
    }

    /** Parses a reply document into envelope.bodyIn; the encoding comes from the XML itself (UTF-8 by default). */
    protected void parseResponse(SoapEnvelope envelope, InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        envelope.parse(parser);
    }
}
