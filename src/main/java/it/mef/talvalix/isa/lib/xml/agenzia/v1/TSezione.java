/*
 * Distinguishes two sections, QUADRO and FRONTESPIZIO, as an XML enum whose text is the constant
 * name; fromValue() rejects any other string.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TSezione")
@XmlEnum
public enum TSezione {

    QUADRO,
    FRONTESPIZIO;

    public String value() {
        return name();
    }

    public static TSezione fromValue(String v) {
        return valueOf(v);
    }

}
