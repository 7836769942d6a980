/*
 * Holds the OK and KO literals of TEsito, whose wire text is the constant name itself, so
 * fromValue can rely on valueOf.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TEsito.
 * 
 */
@XmlType(name = "TEsito")
@XmlEnum
public enum TEsito {

    OK,
    KO;

    public final String value() {
        return name();
    }

    public static TEsito fromValue(String v) {
        return valueOf(v);
    }

}
