// Stand-in for ksoap2's AttributeInfo, written for this project: one XML attribute (namespace, name, value).
package org.ksoap2.serialization;

public class AttributeInfo {
    private String namespace;
    private String name;
    private Object value;

    public AttributeInfo() {
    }

    public AttributeInfo(String namespace, String name, Object value) {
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

    public Object getValue() {
        return value;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
