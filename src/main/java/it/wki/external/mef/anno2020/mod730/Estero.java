/*
 * Enumerates the single value EE of the common Estero XML enumeration.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Estero", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum Estero {

    EE;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for any string other than "EE", and
     * NullPointerException for null.
     */
    public static Estero fromValue(String v) {
        return valueOf(v);
    }

}
