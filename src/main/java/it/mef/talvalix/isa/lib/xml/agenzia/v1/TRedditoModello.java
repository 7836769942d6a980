/*
 * Lists income kinds for XML binding; the XML text equals the constant name, so value() and
 * fromValue() are just name() and valueOf().
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TRedditoModello")
@XmlEnum
public enum TRedditoModello {

    IMPRESA,
    AUTONOMO,
    DOPPIO_REDDITO;

    public String value() {
        return name();
    }

    public static TRedditoModello fromValue(String v) {
        return valueOf(v);
    }

}
