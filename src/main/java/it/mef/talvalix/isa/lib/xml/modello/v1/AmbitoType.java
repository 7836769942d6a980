/*
 * JAXB enum for the ambitoType attribute. Each constant keeps the exact XML string it maps to, and
 * value() and fromValue() convert between the constant and that string.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ambitoType")
@XmlEnum
public enum AmbitoType {

    @XmlEnumValue("generale")
    GENERALE("generale"),
    @XmlEnumValue("specifico")
    SPECIFICO("specifico");
    private final String value;

    AmbitoType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order and compares the stored string exactly, so case matters.
     * "generale" gives GENERALE, but "Generale", an unknown value or null throws
     * IllegalArgumentException carrying the input.
     */
    public static AmbitoType fromValue(String v) {
        for (AmbitoType c : AmbitoType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
