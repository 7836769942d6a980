/*
 * Maps the three XML literals of the Tipologia schema type to Java constants that keep their wire
 * text in value, which both JAXB and fromValue use.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Tipologia.
 * 
 */
@XmlType(name = "Tipologia")
@XmlEnum
public enum Tipologia {

    @XmlEnumValue("Studio")
    STUDIO("Studio"),
    @XmlEnumValue("Azienda")
    AZIENDA("Azienda"),
    @XmlEnumValue("Associazione")
    ASSOCIAZIONE("Associazione");
    private final String value;

    Tipologia(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; unknown text or null throws IllegalArgumentException.
     */
    public static Tipologia fromValue(String v) {
        for (Tipologia c: Tipologia.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
