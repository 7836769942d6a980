/*
 * XML enumeration of the return codes of one per-invoice outcome within ScaricaEsitiFatture.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ScaricaEsitiFatturaCodes")
@XmlEnum
public enum ScaricaEsitiFatturaCodes {

    OK("OK"),
    /**
     * Needed because the constant name differs from the XML text. OK matches by name.
     */
    @XmlEnumValue("GenericException")
    GENERIC_EXCEPTION("GenericException");
    private final String value;

    ScaricaEsitiFatturaCodes(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares with equals, so the match is case-sensitive. An unknown value or null throws
     * IllegalArgumentException.
     */
    public static ScaricaEsitiFatturaCodes fromValue(String v) {
        for (ScaricaEsitiFatturaCodes c: ScaricaEsitiFatturaCodes.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
