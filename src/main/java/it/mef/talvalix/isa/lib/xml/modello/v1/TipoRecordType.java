/*
 * Enumeration of record codes P, Q and R. Each is written to and read from XML as its constant
 * name.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoRecordType")
@XmlEnum
public enum TipoRecordType {

    P,
    Q,
    R;

    public String value() {
        return name();
    }

    /**
     * Relies on valueOf, so "Q" yields Q, while "q" or any other text throws
     * IllegalArgumentException.
     */
    public static TipoRecordType fromValue(String v) {
        return valueOf(v);
    }

}
