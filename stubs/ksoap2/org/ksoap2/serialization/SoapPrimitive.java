// Stand-in for ksoap2's SoapPrimitive, written for this project: a parsed element holding only text.
package org.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {
    private final String namespace;
    private final String name;
    private final Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** The element text, or null when there is no value. */
    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
