/*
 * Maps the four XML literals of the Stato schema type to Java constants, each keeping its wire
 * text in value; JAXB reads and writes the @XmlEnumValue text, and fromValue does the same
 * text-to-constant lookup in code.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Stato.
 * 
 */
@XmlType(name = "Stato")
@XmlEnum
public enum Stato {

    @XmlEnumValue("Attivo")
    ATTIVO("Attivo"),
    @XmlEnumValue("Sospeso")
    SOSPESO("Sospeso"),
    @XmlEnumValue("Disattivo")
    DISATTIVO("Disattivo"),
    @XmlEnumValue("SospesoDisattivo")
    SOSPESO_DISATTIVO("SospesoDisattivo");
    private final String value;

    Stato(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "attivo" or null finds no constant and throws
     * IllegalArgumentException.
     */
    public static Stato fromValue(String v) {
        for (Stato c: Stato.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
