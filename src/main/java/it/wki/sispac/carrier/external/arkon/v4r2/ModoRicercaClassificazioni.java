package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ModoRicercaClassificazioni.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ModoRicercaClassificazioni"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="gruppi"/&gt;
 *     &lt;enumeration value="modelli"/&gt;
 *     &lt;enumeration value="sottomodelli"/&gt;
 *     &lt;enumeration value="tutti"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "ModoRicercaClassificazioni")
@XmlEnum
public enum ModoRicercaClassificazioni {

    /**
     * The XmlEnumValue strings are what travel on the wire. Renaming a constant is harmless, but
     * changing a string breaks matching with the schema values.
     */
    @XmlEnumValue("gruppi")
    GRUPPI("gruppi"), @XmlEnumValue("modelli")
    MODELLI("modelli"), @XmlEnumValue("sottomodelli")
    SOTTOMODELLI("sottomodelli"), @XmlEnumValue("tutti")

    TUTTI("tutti");
    private final String value;

    ModoRicercaClassificazioni(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Gruppi" is rejected.
     */
    public static ModoRicercaClassificazioni fromValue(String v) {
        for (ModoRicercaClassificazioni c : ModoRicercaClassificazioni.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unknown value throws, null included, because equals never matches null; the argument
        // becomes the exception message.
        throw new IllegalArgumentException(v);
    }

}
