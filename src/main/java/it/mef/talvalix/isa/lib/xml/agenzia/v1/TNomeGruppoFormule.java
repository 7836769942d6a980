/*
 * Names the formula groups as an XML enum whose text is each constant's name, so value() returns
 * name() and fromValue() parses it back.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TNomeGruppoFormule")
@XmlEnum
public enum TNomeGruppoFormule {

    LOGISTICA,
    MISTURE,
    REGRESSIONE_VALORE_AGGIUNTO_I,
    REGRESSIONE_RICAVI_I,
    REGRESSIONE_VALORE_AGGIUNTO_A,
    REGRESSIONE_RICAVI_A,
    INDICATORI_I,
    INDICATORI_A,
    CASSA_COMPENTEZA_I,
    CASSA_COMPENTEZA_INVERSA_I;

    public String value() {
        return name();
    }

    /**
     * valueOf matches the exact constant name, case included; an unknown string throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static TNomeGruppoFormule fromValue(String v) {
        return valueOf(v);
    }
    
}
