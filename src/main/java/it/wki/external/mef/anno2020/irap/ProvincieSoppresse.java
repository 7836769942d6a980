/*
 * Holds the suppressed province codes as a separate JAXB enum in the common namespace, so they map
 * to their own XML type.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Province soppresse
 *
 */
@XmlType(name = "ProvincieSoppresse", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieSoppresse {


    /**
     * Forlì-Cesena
     * 
     */
    FO,

    /**
     * Pesaro-Urbino
     * 
     */
    PS;

    public final String value() {
        return name();
    }

    /**
     * As with valueOf, unknown text throws IllegalArgumentException.
     */
    public static ProvincieSoppresse fromValue(String v) {
        return valueOf(v);
    }

}
