package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipi di operazioni previste
 */
@XmlType(name = "Tipo_Operazione_Type")
@XmlEnum
public enum TipoOperazioneType {


    /**
     * Fusione
     * 
     */
    A,

    /**
     * Scissione totale
     * 
     */
    B,

    /**
     * Scissione parziale
     * 
     */
    C,

    /**
     * Distacco totale
     * 
     */
    D,

    /**
     * Distacco parziale
     * 
     */
    E,

    /**
     * Trasformazione societaria
     * 
     */
    F,

    /**
     * Conferimento azienda e affitto o usufrutto
     * 
     */
    G,

    /**
     * Conferimento avente ad oggetto pluralita’ di rami d’azienda
     * 
     */
    H,

    /**
     * Acquisizione totalitaria
     * 
     */
    I,

    /**
     * Liquidazione totale
     * 
     */
    J,

    /**
     * Liquidazione parziale
     * 
     */
    K,

    /**
     * Non corrisponde ai casi precedenti
     * 
     */
    L;

    /**
     * The XML value is the constant name itself, a single letter from A to L, so renaming a
     * constant changes the marshalled value.
     */
    public final String value() {
        // The XML value and the name are the same, so no @XmlEnumValue is used. Adding one to a
        // constant would make value() disagree with the marshalled text.
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown letter and NullPointerException for
     * null. The match is case sensitive.
     */
    public static TipoOperazioneType fromValue(String v) {
        // The input is not trimmed, so " A" fails instead of mapping to A.
        return valueOf(v);
    }

}
