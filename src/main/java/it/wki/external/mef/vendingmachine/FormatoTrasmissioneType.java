package it.wki.external.mef.vendingmachine;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per FormatoTrasmissioneType.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p>
 * <pre>
 * &lt;simpleType name="FormatoTrasmissioneType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="COR10"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "FormatoTrasmissioneType", namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/corrispettivi/dati/v1.0")
@XmlEnum
public enum FormatoTrasmissioneType {

    /**
     * The XML text "COR10" maps to the constant COR_10, so the Java name and the wire value
     * differ.
     */
    @XmlEnumValue("COR10")
    COR_10("COR10");
    private final String value;

    FormatoTrasmissioneType(String v) {
        value = v;
    }

    public final String value() {
        return value;
    }

    /**
     * This is an exact, case-sensitive match on the wire value. Any other string, including null,
     * throws IllegalArgumentException.
     */
    public static FormatoTrasmissioneType fromValue(String v) {
        for (FormatoTrasmissioneType c: FormatoTrasmissioneType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
