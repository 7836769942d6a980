/*
 * XML enumeration of the overall return codes of ScaricaEsitiFatture.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ScaricaEsitiFattureCodes")
@XmlEnum
public enum ScaricaEsitiFattureCodes {

    OK("OK"),
    /**
     * The annotation maps the constant to "GenericException". OK maps by name.
     */
    @XmlEnumValue("GenericException")
    GENERIC_EXCEPTION("GenericException");
    private final String value;

    ScaricaEsitiFattureCodes(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup. Unknown text or null throws IllegalArgumentException.
     */
    public static ScaricaEsitiFattureCodes fromValue(String v) {
        for (ScaricaEsitiFattureCodes c: ScaricaEsitiFattureCodes.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
