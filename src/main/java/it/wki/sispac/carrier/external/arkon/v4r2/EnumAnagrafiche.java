/*
 * Binds an XML string enumeration to Java constants, each holding the exact text that appears on
 * the wire.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EnumAnagrafiche")
@XmlEnum
public enum EnumAnagrafiche {

    @XmlEnumValue("Cliente")
    CLIENTE("Cliente"),
    @XmlEnumValue("Titolare")
    TITOLARE("Titolare"),
    @XmlEnumValue("Contribuente")
    CONTRIBUENTE("Contribuente"),
    @XmlEnumValue("Destinatario")
    DESTINATARIO("Destinatario"),
    @XmlEnumValue("Fornitore")
    FORNITORE("Fornitore"),
    @XmlEnumValue("NonDefinito")
    NON_DEFINITO("NonDefinito");
    private final String value;

    
    private EnumAnagrafiche(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant and compares the text exactly, so case matters: "cliente" finds nothing
     * and throws IllegalArgumentException carrying the input. A null input matches no constant and
     * throws as well.
     */
    public static EnumAnagrafiche fromValue(String v) {
        for (EnumAnagrafiche c: EnumAnagrafiche.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
