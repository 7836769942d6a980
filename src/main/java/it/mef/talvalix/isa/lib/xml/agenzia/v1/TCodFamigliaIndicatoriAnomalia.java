/*
 * Lists the seven anomaly-indicator family codes. With @XmlEnum and no per-constant values, the
 * XML text of each constant equals its name.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TCodFamigliaIndicatoriAnomalia")
@XmlEnum
public enum TCodFamigliaIndicatoriAnomalia {

    GESTIONE_CARATTERISTICA,
    GESTIONE_BENI_STRUMENTALI,
    GESTIONE_EXTRA_CARATTERISTICA,
    REDDITIVITA,
    AUTONOMI,
    ATTIVITA_NON_INERENTI,
    INDICATORI_SPECIFICI;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown string and NullPointerException for
     * null. Matching is case-sensitive, so for example "redditivita" fails.
     */
    public static TCodFamigliaIndicatoriAnomalia fromValue(String v) {
        return valueOf(v);
    }

}
