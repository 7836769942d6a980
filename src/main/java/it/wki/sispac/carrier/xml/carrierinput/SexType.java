/*
 * Maps the XML enumeration SexType to two constants, M and F, whose names are also the XML text
 * values.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SexType")
@XmlEnum
public enum SexType {

    M,
    F;

    public String value() {
        return name();
    }

    public static SexType fromValue(String v) {
        return valueOf(v);
    }

}
