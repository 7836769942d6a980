/*
 * The XML text and the Java name are the same, so value() returns name() and fromValue() accepts
 * exactly FPA12 or FPR12.
 */
package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FormatoTrasmissioneType")
@XmlEnum
public enum FormatoTrasmissioneType {
    FPA12,
    FPR12;
 
    public final String value() {
        return name();
    }
 
    public static FormatoTrasmissioneType fromValue(String v) {
        return valueOf(v);
    }

}
