// Stand-in for ksoap2's AttributeContainer, written for this project: the XML attributes of an element or object.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class AttributeContainer {
    private final List<AttributeInfo> attributeList = new ArrayList<AttributeInfo>();

    public AttributeContainer() {
    }

    public int getAttributeCount() {
        return attributeList.size();
    }

    /** Copies the attribute at index into info. */
    public void getAttributeInfo(int index, AttributeInfo info) {
        AttributeInfo a = attributeList.get(index);
        info.setNamespace(a.getNamespace());
        info.setName(a.getName());
        info.setValue(a.getValue());
    }

    public void addAttribute(AttributeInfo info) {
        attributeList.add(info);
    }
}
