/*
 * Maps the XML strings T and U to enum constants with identical names.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Terreni_Urbano_Type")
@XmlEnum
public enum TerreniUrbanoType {

    T,
    U;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for any other text.
     */
    public static TerreniUrbanoType fromValue(String v) {
        return valueOf(v);
    }

}
