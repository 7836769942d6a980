/*
 * Maps the seven XML literals of the StatoDoc schema type to Java constants, each keeping its wire
 * text in value; JAXB reads and writes the @XmlEnumValue text, and fromValue does the same
 * text-to-constant lookup in code.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatoDoc.
 * 
 */
@XmlType(name = "StatoDoc")
@XmlEnum
public enum StatoDoc {

    @XmlEnumValue("Sconosciuto")
    SCONOSCIUTO("Sconosciuto"),
    @XmlEnumValue("Inoltrato")
    INOLTRATO("Inoltrato"),
    @XmlEnumValue("InLavorazione")
    IN_LAVORAZIONE("InLavorazione"),
    @XmlEnumValue("Conservato")
    CONSERVATO("Conservato"),
    @XmlEnumValue("InAttesaErogazione")
    IN_ATTESA_EROGAZIONE("InAttesaErogazione"),
    @XmlEnumValue("Erogabile")
    EROGABILE("Erogabile"),
    @XmlEnumValue("InvioAnnullato")
    INVIO_ANNULLATO("InvioAnnullato");
    private final String value;

    StatoDoc(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Scans values() in declaration order with exact, case-sensitive equals; text with no match,
     * null included, throws IllegalArgumentException carrying the input.
     */
    public static StatoDoc fromValue(String v) {
        for (StatoDoc c: StatoDoc.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
