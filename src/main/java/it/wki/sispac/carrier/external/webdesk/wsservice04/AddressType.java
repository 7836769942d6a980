package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddressType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AddressType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ResidenzaAnagrafica"/>
 *     &lt;enumeration value="SedeLegale"/>
 *     &lt;enumeration value="DomicilioFiscale"/>
 *     &lt;enumeration value="SedeOperativa"/>
 *     &lt;enumeration value="Altro"/>
 *     &lt;enumeration value="None"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AddressType")
@XmlEnum
public enum AddressType {

    @XmlEnumValue("ResidenzaAnagrafica")
    RESIDENZA_ANAGRAFICA("ResidenzaAnagrafica"),
    @XmlEnumValue("SedeLegale")
    SEDE_LEGALE("SedeLegale"),
    @XmlEnumValue("DomicilioFiscale")
    DOMICILIO_FISCALE("DomicilioFiscale"),
    @XmlEnumValue("SedeOperativa")
    SEDE_OPERATIVA("SedeOperativa"),
    @XmlEnumValue("Altro")
    ALTRO("Altro"),
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    AddressType(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * The lookup compares literals exactly and with case. An unknown literal or null throws
     * IllegalArgumentException instead of returning NONE.
     */
    public static AddressType fromValue(String v) {
        for (AddressType c: AddressType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
