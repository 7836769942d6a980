/*
 * Three notification levels, mapped to and from XML by their constant names.
 */
package it.wki.sispac.carrier.external.bpservlet;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo della notifica inviata al servizio CarrierNotify.
 */
@XmlType(name = "notifyTYPE")
@XmlEnum
public enum NotifyTYPE {

    INFO,
    WARNING,
    ERROR;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf: unknown text throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static NotifyTYPE fromValue(String v) {
        return valueOf(v);
    }

}
