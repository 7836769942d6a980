package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProvincieCroate.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ProvincieCroate">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FU"/>
 *     &lt;enumeration value="PL"/>
 *     &lt;enumeration value="ZA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ProvincieCroate", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieCroate {

    /**
     * Constant names are the literal XML values, since no XmlEnumValue annotation maps them.
     */
    FU,
    PL,
    ZA;

    public String value() {
        return name();
    }

    public static ProvincieCroate fromValue(String v) {
        // valueOf throws IllegalArgumentException for any code not listed, and
        // NullPointerException for null.
        return valueOf(v);
    }

}
