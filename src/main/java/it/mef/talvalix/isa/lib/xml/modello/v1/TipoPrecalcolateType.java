/*
 * Enumeration of the three allowed values of tipoPrecalcolateType. The XML text of each value is
 * exactly its constant name.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoPrecalcolateType")
@XmlEnum
public enum TipoPrecalcolateType {

    SPECIFICO,
    RESIDUALE,
    NON_DISPONIBILI;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf. An unknown or differently cased string throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static TipoPrecalcolateType fromValue(String v) {
        return valueOf(v);
    }

}
