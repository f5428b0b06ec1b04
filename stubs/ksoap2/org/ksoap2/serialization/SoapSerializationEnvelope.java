// Stand-in for ksoap2's SoapSerializationEnvelope, written for this project: writes KvmSerializable
// objects as elements and reads replies into SoapObject/SoapPrimitive trees.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

@SuppressWarnings("rawtypes")
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** When true, no xsi:type attributes are written. */
    public boolean implicitTypes;
    /** When true, the body element declares its namespace as the default namespace. */
    public boolean dotNet;
    /** Kept for callers; reading never fails on unknown elements anyway. */
    public boolean avoidExceptionForUnknownProperty;

    private final Map<Class<?>, Object[]> mappings = new HashMap<Class<?>, Object[]>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void addMapping(String namespace, String name, Class<?> clazz) {
        addMapping(namespace, name, clazz, null);
    }

    /** Maps a class to an XML type name; the marshal, if any, writes its values. */
    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        mappings.put(clazz, new Object[] {namespace, name, null, marshal});
    }

    /**
     * Returns {namespace, type name, null, Marshal or null} for the class of instance (or for type,
     * a Class, when instance is null). A SoapObject gives its own namespace and name; String,
     * Integer, Long and Boolean give xsd types; other unmapped classes give all nulls.
     */
    public Object[] getInfo(Object type, Object instance) {
        if (instance instanceof SoapObject) {
            SoapObject so = (SoapObject) instance;
            return new Object[] {so.getNamespace(), so.getName(), null, null};
        }
        Object key = instance != null ? instance.getClass() : type;
        Object[] mapped = mappings.get(key);
        if (mapped != null) {
            return mapped.clone();
        }
        String name = key == String.class ? "string" : key == Integer.class ? "int"
                : key == Long.class ? "long" : key == Boolean.class ? "boolean" : null;
        return new Object[] {name == null ? null : xsd, name, null, null};
    }

    /** Writes bodyOut as the Body's element, named by getInfo (a SoapObject's own name). */
    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        if (!(bodyOut instanceof KvmSerializable)) {
            super.writeBody(writer);
            return;
        }
        Object[] qName = getInfo(null, bodyOut);
        String ns = (String) qName[0];
        String name = (String) qName[1];
        if (name == null) {
            throw new IOException("no element name mapped for " + bodyOut.getClass().getName());
        }
        if (dotNet && ns != null) {
            writer.setPrefix("", ns);
        }
        writer.startTag(ns, name);
        writeObjectBody(writer, (KvmSerializable) bodyOut);
        writer.endTag(ns, name);
    }

    /** Writes each property as a child element; a null info.namespace means the parent's namespace. */
    public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
        Hashtable table = new Hashtable();
        String parentNs = writer.getNamespace();
        int count = obj.getPropertyCount();
        for (int i = 0; i < count; i++) {
            PropertyInfo info = new PropertyInfo();
            obj.getPropertyInfo(i, table, info);
            Object value = obj.getProperty(i);
            String ns = info.namespace != null ? info.namespace : parentNs;
            writer.startTag(ns, info.name);
            writeProperty(writer, value, info);
            writer.endTag(ns, info.name);
        }
    }

    /** Writes the attributes and content of a property's element (its tags are already open). */
    protected void writeProperty(XmlSerializer writer, Object value, PropertyInfo info) throws IOException {
        if (value == null) {
            writer.attribute(xsi, "nil", "true");
            return;
        }
        Object[] qName = getInfo(null, value);
        if (!implicitTypes && qName[0] != null && qName[1] != null) {
            writer.attribute(xsi, "type", writer.getPrefix((String) qName[0], true) + ":" + qName[1]);
        }
        writeElement(writer, value, info, qName[3]);
    }

    // Private, but the project's envelopes call it by reflection under exactly this signature.
    private void writeElement(XmlSerializer writer, Object value, PropertyInfo info, Object marshal) throws IOException {
        if (marshal != null) {
            ((Marshal) marshal).writeInstance(writer, value);
        } else if (value instanceof KvmSerializable) {
            writeObjectBody(writer, (KvmSerializable) value);
        } else {
            String text = value.toString();
            if (text != null) {
                writer.text(text);
            }
        }
    }

    /** Reads the Body's first element, on which the parser stands, into a SoapObject. */
    @Override
    protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        // This stub always turns replies into SoapObject and SoapPrimitive trees and never
        // consults mappings or marshals when reading. ksoap2 uses them to build mapped classes and
        // typed values.
        SoapObject result = new SoapObject(parser.getNamespace(), parser.getName());
        readSerializable(parser, result);
        return result;
    }

    /**
     * From target's START_TAG to its END_TAG: its attributes go on target, each child element
     * becomes a property: null for xsi:nil="true", a SoapObject when it has child elements, a
     * SoapPrimitive when it has text (not whitespace only), else an empty SoapObject.
     */
    protected void readSerializable(XmlPullParser parser, SoapObject target) throws IOException, XmlPullParserException {
        readAttributes(parser, target);
        readContent(parser, target);
    }

    private static void readAttributes(XmlPullParser parser, AttributeContainer target) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            String ns = parser.getAttributeNamespace(i);
            if (!"xmlns".equals(name) && !name.startsWith("xmlns:") && !"http://www.w3.org/2000/xmlns/".equals(ns)) {
                target.addAttribute(new AttributeInfo(ns, name, parser.getAttributeValue(i)));
            }
        }
    }

    /** Reads child elements into target up to its END_TAG and returns its own text. */
    private String readContent(XmlPullParser parser, SoapObject target) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                target.addProperty(readChild(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                return text.toString();
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }

    private PropertyInfo readChild(XmlPullParser parser) throws IOException, XmlPullParserException {
        PropertyInfo info = new PropertyInfo();
        info.namespace = parser.getNamespace();
        info.name = parser.getName();
        // This stub does not resolve href/id multi-references, while ksoap2 does.
        String nil = parser.getAttributeValue(xsi, "nil");
        SoapObject obj = new SoapObject(info.namespace, info.name);
        readAttributes(parser, obj);
        String text = readContent(parser, obj);
        if ("true".equals(nil) || "1".equals(nil)) {
            info.value = null;
        } else if (obj.getPropertyCount() == 0 && text.trim().length() > 0) {
            SoapPrimitive primitive = new SoapPrimitive(info.namespace, info.name, text);
            for (int i = 0; i < obj.getAttributeCount(); i++) {
                AttributeInfo a = new AttributeInfo();
                obj.getAttributeInfo(i, a);
                primitive.addAttribute(a);
            }
            info.value = primitive;
        } else {
            info.value = obj;
        }
        info.type = info.value == null ? Object.class : info.value.getClass();
        return info;
    }
}
