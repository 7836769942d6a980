package it.wki.external.mef.fatturab2b2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeducibileType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DeducibileType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="SI"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "DeducibileType")
@XmlEnum
public enum DeducibileType {

    /**
     * The only allowed value; the constant name is the XML text itself, so renaming it changes the
     * document format.
     */
    SI;

    public final String value() {
        return name();
    }

    public static DeducibileType fromValue(String v) {
        // valueOf is case-sensitive and throws IllegalArgumentException for anything but "SI", and
        // NullPointerException for null.
        return valueOf(v);
    }

}
