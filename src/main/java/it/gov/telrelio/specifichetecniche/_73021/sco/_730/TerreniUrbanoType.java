/*
 * Maps two XML enumeration values to Java constants of the same names.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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
     * The lookup is an exact match: "T" maps, "t" throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static TerreniUrbanoType fromValue(String v) {
        return valueOf(v);
    }

}
