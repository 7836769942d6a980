/*
 * Enumerates label positions for XML binding; with no explicit XML values, each constant's name is
 * its XML text, which value() returns and fromValue() parses back.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TPosizioneEtichetta")
@XmlEnum
public enum TPosizioneEtichetta {

    SOPRA,
    SOTTO,
    CENTRO,
    DESTRA,
    SINISTRA,
    NOTAALTASINISTRA;

    public String value() {
        return name();
    }

    public static TPosizioneEtichetta fromValue(String v) {
        return valueOf(v);
    }

}
