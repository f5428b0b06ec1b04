// Stand-in for ksoap2's MarshalFloat, written for this project: xsd float, double and decimal as Float, Double, BigDecimal.
package org.ksoap2.serialization;

import java.io.IOException;
import java.math.BigDecimal;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalFloat implements Marshal {
    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        String text = parser.nextText().trim();
        if ("float".equals(name)) {
            return Float.valueOf(text);
        }
        if ("double".equals(name)) {
            return Double.valueOf(text);
        }
        // Any other name reads as BigDecimal in this stub, while ksoap2 throws a RuntimeException
        // for names other than float, double or decimal.
        return new BigDecimal(text);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // xsd:decimal has no exponent form, so BigDecimal is written in plain notation.
        writer.text(obj instanceof BigDecimal ? ((BigDecimal) obj).toPlainString() : obj.toString());
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "float", Float.class, this);
        envelope.addMapping(envelope.xsd, "double", Double.class, this);
        envelope.addMapping(envelope.xsd, "decimal", BigDecimal.class, this);
    }
}
