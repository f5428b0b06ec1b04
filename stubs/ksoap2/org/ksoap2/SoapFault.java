// Stand-in for ksoap2's SoapFault, written for this project: a SOAP 1.1 Fault read from a reply body.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
    private static final long serialVersionUID = 1L;

    public String faultcode;
    public String faultstring;
    public String faultactor;
    /**
     * A kdom node whose only child is the parsed &lt;detail&gt; element (null when the fault has none),
     * so detail.getChild(0) is the detail element and its first element child is the fault contract.
     * Whitespace-only text directly under &lt;detail&gt; is dropped.
     */
    public Node detail;

    public SoapFault() {
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    /** Reads the Fault element the parser stands on; leaves the parser on its END_TAG. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.next();
        for (toTag(parser); parser.getEventType() == XmlPullParser.START_TAG; toTag(parser)) {
            String name = parser.getName();
            if ("detail".equals(name)) {
                detail = new Node();
                Element element = detail.createElement(parser.getNamespace(), name);
                element.parse(parser); // consumes </detail> and moves one token past it
                for (int i = element.getChildCount() - 1; i >= 0; i--) {
                    if (element.isText(i) && element.getText(i).trim().length() == 0) {
                        element.removeChild(i);
                    }
                }
                detail.addChild(Node.ELEMENT, element);
                continue;
            }
            if ("faultcode".equals(name)) {
                faultcode = parser.nextText();
            } else if ("faultstring".equals(name)) {
                faultstring = parser.nextText();
            } else if ("faultactor".equals(name)) {
                faultactor = parser.nextText();
            } else {
                // This stub skips any other child, while ksoap2 throws a RuntimeException on a tag
                // it does not expect.
                SoapEnvelope.skipElement(parser);
            }
            parser.next();
        }
        parser.require(XmlPullParser.END_TAG, null, "Fault");
    }

    private static void toTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (int e = parser.getEventType(); e != XmlPullParser.START_TAG && e != XmlPullParser.END_TAG; e = parser.next()) {
            if (e == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }
}
