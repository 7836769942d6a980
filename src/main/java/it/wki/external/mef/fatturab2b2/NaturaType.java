package it.wki.external.mef.fatturab2b2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NaturaType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="NaturaType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="N1"/&gt;
 *     &lt;enumeration value="N2"/&gt;
 *     &lt;enumeration value="N3"/&gt;
 *     &lt;enumeration value="N4"/&gt;
 *     &lt;enumeration value="N5"/&gt;
 *     &lt;enumeration value="N6"/&gt;
 *     &lt;enumeration value="N7"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "NaturaType")
@XmlEnum
public enum NaturaType {

    /**
     * Each name is the XML literal; adding a value here without the schema allowing it produces
     * documents that fail validation.
     */
    N1,
    N2,
    N3,
    N4,
    N5,
    N6,
    N7;

    public final String value() {
        return name();
    }

    public static NaturaType fromValue(String v) {
        // Exact, case-sensitive match: "n1" throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
