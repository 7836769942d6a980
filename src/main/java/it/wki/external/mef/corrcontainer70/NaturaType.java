/*
 * Enum of the codes N1 to N6, whose XML text is exactly the constant name.
 */
package it.wki.external.mef.corrcontainer70;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NaturaType", namespace = "http://wki/corrispettivi/v1.0")
@XmlEnum
public enum NaturaType {

    N1,
    N2,
    N3,
    N4,
    N5,
    N6;

    public final String value() {
        return name();
    }

    /**
     * Uses Enum.valueOf: "N3" gives N3, an unknown name throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static NaturaType fromValue(String v) {
        return valueOf(v);
    }

}
