package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProvincieSoppresse.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ProvincieSoppresse">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FO"/>
 *     &lt;enumeration value="PS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ProvincieSoppresse", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieSoppresse {

    /**
     * These codes are kept apart from ProvincieItaliane, so a value valid here is not accepted by
     * ProvincieItaliane.fromValue.
     */
    FO,
    PS;

    public String value() {
        return name();
    }

    public static ProvincieSoppresse fromValue(String v) {
        // Throws IllegalArgumentException for anything but FO or PS.
        return valueOf(v);
    }

}
