package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProvincieCroate.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ProvincieCroate"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="FU"/&gt;
 *     &lt;enumeration value="PL"/&gt;
 *     &lt;enumeration value="ZA"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "ProvincieCroate", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieCroate {

    /**
     * Each constant name is also its XML value. Renaming a constant changes the XML it reads and
     * writes.
     */
    FU,
    PL,
    ZA;

    /**
     * Returns the constant name, because the names are the same as the schema values.
     */
    public final String value() {
        return name();
    }

    /**
     * Delegates to valueOf. Any string outside the three codes throws IllegalArgumentException,
     * and null throws NullPointerException.
     */
    public static ProvincieCroate fromValue(String v) {
        return valueOf(v);
    }

}
