// Stand-in for ksoap2's SoapEnvelope, written for this project: writes and parses the SOAP 1.1 Envelope/Body frame.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {
    public static final int VER11 = 110;

    public final int version;
    /** XML Schema, schema-instance, SOAP encoding and SOAP 1.1 envelope namespaces. */
    public String xsd = "http://www.w3.org/2001/XMLSchema";
    public String xsi = "http://www.w3.org/2001/XMLSchema-instance";
    public String enc = "http://schemas.xmlsoap.org/soap/encoding/";
    public String env = "http://schemas.xmlsoap.org/soap/envelope/";
    /** The parsed reply body: the first element of Body, or a SoapFault. */
    public Object bodyIn;
    /** The request body to write. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
        // This stub accepts only VER11; ksoap2 also defines VER10 and VER12 and accepts them.
        if (version != VER11) {
            throw new IllegalArgumentException("only SOAP 1.1 (VER11) is supported");
        }
        this.version = version;
    }

    /** Writes v:Envelope (declaring the i = xsi, d = xsd, v = env prefixes) with a Body holding bodyOut. */
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", xsi);
        writer.setPrefix("d", xsd);
        writer.setPrefix("v", env);
        // This stub writes no Header element and gives enc no prefix, while ksoap2 declares c for
        // enc and writes a Header before Body.
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
        writer.endDocument();
    }

    /** Writes bodyOut inside Body; here only a kdom node is understood. */
    protected void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof Node) {
            ((Node) bodyOut).write(writer);
        }
    }

    /**
     * Reads a whole reply: Envelope, an optional Header (skipped), Body. Its first element becomes
     * bodyIn: a SoapFault for an envelope-namespace Fault, otherwise whatever readBody returns.
     * Throws XmlPullParserException when the document is not a SOAP 1.1 envelope.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && env.equals(parser.getNamespace())
                && "Header".equals(parser.getName())) {
            // This stub skips the Header, while ksoap2 keeps its elements in headerIn.
            skipElement(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, env, "Body");
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            if (env.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                SoapFault fault = new SoapFault();
                fault.parse(parser);
                bodyIn = fault;
            } else {
                bodyIn = readBody(parser);
            }
        }
    }

    /** Reads the body element the parser stands on; here as a kdom Element. */
    protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        Element element = new Node().createElement(parser.getNamespace(), parser.getName());
        element.parse(parser);
        return element;
    }

    /** From an element's START_TAG, skips to its END_TAG. */
    protected static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (int depth = 1; depth > 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }
}
