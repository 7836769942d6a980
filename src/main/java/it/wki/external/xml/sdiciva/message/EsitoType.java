package it.wki.external.xml.sdiciva.message;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Outcome of a transmitted file: ES01 accepted, ES02 accepted with remarks, ES03 rejected.
 */
@XmlType(name = "EsitoType")
@XmlEnum
public enum EsitoType {

    ES01,
    ES02,
    ES03;

    public String value() {
        return name();
    }

    /**
     * Exact, case-sensitive match on ES01, ES02 or ES03; anything else throws
     * IllegalArgumentException.
     */
    public static EsitoType fromValue(String v) {
        return valueOf(v);
    }

}
