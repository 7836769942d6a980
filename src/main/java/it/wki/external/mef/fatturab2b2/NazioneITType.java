package it.wki.external.mef.fatturab2b2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NazioneITType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="NazioneITType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="IT"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "NazioneITType")
@XmlEnum
public enum NazioneITType {

    /**
     * The single allowed value, so this type can only ever express IT.
     */
    IT;

    public final String value() {
        return name();
    }

    public static NazioneITType fromValue(String v) {
        // Any code other than "IT" throws IllegalArgumentException; null throws
        // NullPointerException.
        return valueOf(v);
    }

}
