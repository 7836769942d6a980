/*
 * Restricts a marker to the two constants T and U, each bound in XML by its constant name.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Terreni_Urbano_Type")
@XmlEnum
public enum TerreniUrbanoType {

    T,
    U;

    public final String value() {
        return name();
    }

    /**
     * Case-sensitive lookup through valueOf: "T" gives T, while "t" or any other text throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static TerreniUrbanoType fromValue(String v) {
        return valueOf(v);
    }

}
