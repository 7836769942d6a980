/*
 * Binds OK and KO to the TipoEsito schema type in its own namespace; the wire text is the constant
 * name.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TipoEsito.
 * 
 */
@XmlType(name = "TipoEsito", namespace = "http://arkm.wki.it/arkws/1/0/0/")
@XmlEnum
public enum TipoEsitoSchema2 {

    OK,
    KO;

    public final String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown or lowercase text.
     */
    public static TipoEsitoSchema2 fromValue(String v) {
        return valueOf(v);
    }

}
