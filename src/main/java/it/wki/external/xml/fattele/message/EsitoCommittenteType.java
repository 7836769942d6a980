package it.wki.external.xml.fattele.message;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Buyer's outcome on an invoice: EC01 accepted, EC02 refused.
 */
@XmlType(name = "EsitoCommittenteType")
@XmlEnum
public enum EsitoCommittenteType {

    EC01,
    EC02;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException on unknown text and NullPointerException on null.
     */
    public static EsitoCommittenteType fromValue(String v) {
        return valueOf(v);
    }

}
