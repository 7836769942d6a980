/*
 * Enum of allowed transmission-format codes, mapping the XML text COR10 to the constant COR_10.
 */
package it.wki.external.mef.corrcontainer70;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FormatoTrasmissioneType", namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/corrispettivi/dati/v1.0")
@XmlEnum
public enum FormatoTrasmissioneType {

    @XmlEnumValue("COR10")
    COR_10("COR10");
    private final String value;

    FormatoTrasmissioneType(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match on the XML text. "COR10" returns
     * COR_10, while "cor10" or null throws IllegalArgumentException carrying the input.
     */
    public static FormatoTrasmissioneType fromValue(String v) {
        for (FormatoTrasmissioneType c: FormatoTrasmissioneType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
