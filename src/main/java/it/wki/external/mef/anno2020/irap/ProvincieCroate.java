/*
 * Constant names double as the XML values. fromValue uses valueOf, so unknown or differently cased
 * text throws IllegalArgumentException and null throws NullPointerException.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieCroate", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieCroate {

    FU,
    PL,
    ZA;

    public final String value() {
        return name();
    }

    public static ProvincieCroate fromValue(String v) {
        return valueOf(v);
    }

}
