/*
 * Enumeration whose XML form is a lowercase string stored in each constant, so the Java names and
 * the XML text differ in case. The value and fromValue methods convert between the two forms.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipologiaType")
@XmlEnum
public enum TipologiaType {

    @XmlEnumValue("formale")
    FORMALE("formale"),
    @XmlEnumValue("bloccante")
    BLOCCANTE("bloccante"),
    @XmlEnumValue("warning")
    WARNING("warning"),
    @XmlEnumValue("confronto")
    CONFRONTO("confronto");
    private final String value;

    TipologiaType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the four constants in order and compares their stored strings. For example, "warning"
     * returns WARNING, but "WARNING" matches nothing and throws IllegalArgumentException carrying
     * the input. A null argument also reaches the throw, because equals(null) is false.
     */
    public static TipologiaType fromValue(String v) {
        for (TipologiaType c : TipologiaType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
