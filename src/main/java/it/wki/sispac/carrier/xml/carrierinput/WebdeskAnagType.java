package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Kind of subject of a Webdesk customer: F a physical person, G a legal person.
 */
@XmlType(name = "WebdeskAnagType")
@XmlEnum
public enum WebdeskAnagType {

    F,
    G;

    public String value() {
        return name();
    }

    /**
     * Matches F or G exactly, with case. Other text throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static WebdeskAnagType fromValue(String v) {
        return valueOf(v);
    }

}
