/*
 * Maps the three roles to and from their XML strings; JAXB uses the @XmlEnumValue names, and value
 * and fromValue convert the same strings by hand.
 */
package it.wki.sispac.carrier.external.ark.service63;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EnumAnagrafiche.
 * The role of a subject on a document.
 */
@XmlType(name = "EnumAnagrafiche")
@XmlEnum
public enum EnumAnagrafiche {

    @XmlEnumValue("Contribuente")
    CONTRIBUENTE("Contribuente"),
    @XmlEnumValue("Destinatario")
    DESTINATARIO("Destinatario"),
    @XmlEnumValue("Fornitore")
    FORNITORE("Fornitore");
    private final String value;

    EnumAnagrafiche(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear case-sensitive scan: "Fornitore" returns FORNITORE, while "fornitore" or null throws
     * IllegalArgumentException with that value as message.
     */
    public static EnumAnagrafiche fromValue(String v) {
        for (EnumAnagrafiche c: EnumAnagrafiche.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
