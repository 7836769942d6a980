/*
 * Maps the XML texts M and F to enum constants by name. fromValue throws IllegalArgumentException
 * for any other text.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Sesso_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common")
@XmlEnum
public enum SessoType {

    M,
    F;

    public final String value() {
        return name();
    }

    public static SessoType fromValue(String v) {
        return valueOf(v);
    }
}
