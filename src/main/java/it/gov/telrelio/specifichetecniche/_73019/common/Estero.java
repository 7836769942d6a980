/*
 * JAXB enum for the Estero schema type, whose only allowed value is EE.
 */
package it.gov.telrelio.specifichetecniche._73019.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Estero")
@XmlEnum
public enum Estero {

    EE;

    public String value() {
        return name();
    }

    public static Estero fromValue(String v) {
        // Any text other than EE throws IllegalArgumentException.
        return valueOf(v);
    }

}
