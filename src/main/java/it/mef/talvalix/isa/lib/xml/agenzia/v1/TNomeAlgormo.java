/*
 * Maps each algorithm name used in the XML to an enum constant, keeping the exact XML text in
 * value so that value() and fromValue() convert in both directions.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TNomeAlgormo")
@XmlEnum
public enum TNomeAlgormo {

    /**
     * An explicit XML value is needed where the text has spaces and so cannot equal the constant
     * name; JAXB binds this text, not the name.
     */
    @XmlEnumValue("REDD NEG")
    REDD_NEG("REDD NEG"),
    @XmlEnumValue("MATCHING MODELLO 2AP")
    MATCHING_MODELLO_2_AP("MATCHING MODELLO 2AP"),
    /**
     * With no explicit XML value, JAXB uses the constant name, which here equals the stored
     * string.
     */
    MATCHING("MATCHING"),
    MATCHING_TERRITORIALE("MATCHING_TERRITORIALE"),
    MATCHING_TERRITORIALE_AQ("MATCHING_TERRITORIALE_AQ"),
    MATCHING_DIFFERENZIALE("MATCHING_DIFFERENZIALE"),
    MATCHING_ARCHIVIO_SPECIFICO("MATCHING_ARCHIVIO_SPECIFICO"),
    PONDERAZIONE("PONDERAZIONE"),
    @XmlEnumValue("PRIMO ANNO")
    PRIMO_ANNO("PRIMO ANNO"),
    @XmlEnumValue("MATCHING MODELLO 1AP")
    MATCHING_MODELLO_1_AP("MATCHING MODELLO 1AP"),
    @XmlEnumValue("ALGORITMO MEDIA")
    ALGORITMO_MEDIA("ALGORITMO MEDIA"),
    @XmlEnumValue("MATCHING CALCOLATA 1AP")
    MATCHING_CALCOLATA_1_AP("MATCHING CALCOLATA 1AP"),
    @XmlEnumValue("MATCHING CALCOLATA 2AP")
    MATCHING_CALCOLATA_2_AP("MATCHING CALCOLATA 2AP"),
    LOOKUP_TERRITORIALE("LOOKUP_TERRITORIALE");
    private final String value;

    TNomeAlgormo(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant and compares exactly, case included: "MATCHING MODELLO 2AP" gives
     * MATCHING_MODELLO_2_AP, but the constant name "MATCHING_MODELLO_2_AP" throws
     * IllegalArgumentException, as do null and any unknown string.
     */
    public static TNomeAlgormo fromValue(String v) {
        for (TNomeAlgormo c : TNomeAlgormo.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
