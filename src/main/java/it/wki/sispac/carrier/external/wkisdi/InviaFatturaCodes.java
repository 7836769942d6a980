/*
 * XML enumeration of the return codes of InviaFattura.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InviaFatturaCodes")
@XmlEnum
public enum InviaFatturaCodes {

    OK("OK"),
    /**
     * The Java constant name differs from the XML text, so the annotation supplies
     * "GenericException". OK needs none because its name matches.
     */
    @XmlEnumValue("GenericException")
    GENERIC_EXCEPTION("GenericException");
    private final String value;

    InviaFatturaCodes(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive exact match. Any other text, null included, throws IllegalArgumentException.
     */
    public static InviaFatturaCodes fromValue(String v) {
        for (InviaFatturaCodes c: InviaFatturaCodes.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
