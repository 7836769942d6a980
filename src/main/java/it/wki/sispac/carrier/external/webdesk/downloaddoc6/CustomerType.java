package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo di cliente
 * 
 * <p>
 * Java class for CustomerType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="CustomerType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="PhysicalPerson"/>
 *     &lt;enumeration value="LegalPerson"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CustomerType", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
@XmlEnum
public enum CustomerType {

    /**
     * The XmlEnumValue strings must match the schema text exactly, case included, or unmarshalling
     * fails.
     */
    @XmlEnumValue("None")
    NONE("None"), @XmlEnumValue("PhysicalPerson")
    PHYSICAL_PERSON("PhysicalPerson"), @XmlEnumValue("LegalPerson")
    LEGAL_PERSON("LegalPerson");
    /**
     * Holds the schema string, which differs from the constant name (PHYSICAL_PERSON is written as
     * PhysicalPerson).
     */
    private final String value;

    private CustomerType(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; "physicalperson" is not accepted.
     */
    public static CustomerType fromValue(String v) {
        for (CustomerType c : CustomerType.values()) {
            // Calling equals on the constant's value makes a null argument fail the match rather
            // than throw here.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown or null input throws IllegalArgumentException, carrying the rejected value as
        // the message.
        throw new IllegalArgumentException(v);
    }
}
