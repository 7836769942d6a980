/*
 * JAXB enum for the gravita attribute, with four constants. Each keeps its exact XML string, and
 * value() and fromValue() convert between the constant and that string.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "gravitaType")
@XmlEnum
public enum GravitaType {

    @XmlEnumValue("assente")
    ASSENTE("assente"),
    @XmlEnumValue("anomalia")
    ANOMALIA("anomalia"),
    @XmlEnumValue("confermabile")
    CONFERMABILE("confermabile"),
    @XmlEnumValue("scarto")
    SCARTO("scarto");
    private final String value;

    GravitaType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the input against each stored string in declaration order, exactly and with case
     * mattering. "scarto" gives SCARTO, while "SCARTO", an unknown value or null throws
     * IllegalArgumentException.
     */
    public static GravitaType fromValue(String v) {
        for (GravitaType c : GravitaType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
