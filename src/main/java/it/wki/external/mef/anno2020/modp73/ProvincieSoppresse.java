package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProvincieSoppresse.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ProvincieSoppresse"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="FO"/&gt;
 *     &lt;enumeration value="PS"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "ProvincieSoppresse", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieSoppresse {

    /**
     * A type separate from ProvincieItaliane. The same code can't be converted between the two
     * enums without going through its string.
     */
    FO,
    PS;

    /**
     * Returns the name, which is the same as the schema value.
     */
    public final String value() {
        return name();
    }

    /**
     * Delegates to valueOf. Unknown input throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static ProvincieSoppresse fromValue(String v) {
        return valueOf(v);
    }

}
