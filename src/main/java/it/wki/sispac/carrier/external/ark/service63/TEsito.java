/*
 * Two-value call outcome, OK or KO, each bound to XML text spelt the same as the constant.
 */
package it.wki.sispac.carrier.external.ark.service63;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TEsito.
 * Outcome of a call.
 */
@XmlType(name = "TEsito")
@XmlEnum
public enum TEsito {

    @XmlEnumValue("OK")
    OK("OK"),
    @XmlEnumValue("KO")
    KO("KO");
    private final String value;

    TEsito(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose text equals v exactly, so "KO" gives KO. Any other text,
     * lowercase or null included, throws IllegalArgumentException.
     */
    public static TEsito fromValue(String v) {
        for (TEsito c: TEsito.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
