package it.wki.external.mef.fatturab2b2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TipoDocumentoType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TipoDocumentoType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="TD01"/&gt;
 *     &lt;enumeration value="TD04"/&gt;
 *     &lt;enumeration value="TD05"/&gt;
 *     &lt;enumeration value="TD07"/&gt;
 *     &lt;enumeration value="TD08"/&gt;
 *     &lt;enumeration value="TD10"/&gt;
 *     &lt;enumeration value="TD11"/&gt;
 *     &lt;enumeration value="TD12"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "TipoDocumentoType")
@XmlEnum
public enum TipoDocumentoType {

    /**
     * The codes have gaps on purpose (no TD02, TD03, TD06, TD09), following the schema
     * enumeration; the names are the XML text.
     */
    TD01,
    TD04,
    TD05,
    TD07,
    TD08,
    TD10,
    TD11,
    TD12;

    public final String value() {
        return name();
    }

    public static TipoDocumentoType fromValue(String v) {
        // A code that is not listed, such as "TD02", throws IllegalArgumentException instead of
        // returning null.
        return valueOf(v);
    }

}
