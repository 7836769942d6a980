/*
 * JAXB enum for Sesso_Type in the common namespace; each constant's name is its XML value.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Sesso_Type.
 *
 */
@XmlType(name = "Sesso_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common")
@XmlEnum
public enum SessoType {

    M,
    F;

    public final String value() {
        return name();
    }

    /**
     * Unknown text throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static SessoType fromValue(String v) {
        return valueOf(v);
    }

}
