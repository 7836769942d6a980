/*
 * Binds the two accepted texts, LOG and XML, each to the constant of the same name, with value()
 * and fromValue() converting between them by hand.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "XMLtoPJErrorFormatType")
@XmlEnum
public enum XMLtoPJErrorFormatType {
    @XmlEnumValue("LOG")
    LOG("LOG"),
    @XmlEnumValue("XML")
    XML("XML");
    private final String value;
    XMLtoPJErrorFormatType(String v) { value = v; }
    public String value() { return value; }
    /**
     * Exact, case-sensitive match: "xml" or null throws IllegalArgumentException rather than
     * returning a default.
     */
    public static XMLtoPJErrorFormatType fromValue(String v) {
        for (XMLtoPJErrorFormatType c: XMLtoPJErrorFormatType.values()) { if (c.value.equals(v)) { return c; } }
        throw new IllegalArgumentException(v);
    }
}
