package it.wki.external.mef.fatturab2b2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VersioneType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="VersioneType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="DAT20"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "VersioneType")
@XmlEnum
public enum VersioneType {

    /**
     * The single allowed version literal; the name is written to XML as is.
     */
    DAT20;

    public final String value() {
        return name();
    }

    public static VersioneType fromValue(String v) {
        // Only "DAT20" is accepted; any other string throws IllegalArgumentException.
        return valueOf(v);
    }

}
