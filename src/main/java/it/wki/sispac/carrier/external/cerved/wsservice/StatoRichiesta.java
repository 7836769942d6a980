package it.wki.sispac.carrier.external.cerved.wsservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * State of a booked request, in the order it goes through: booked, in progress, done, failed.
 */
@XmlType(name = "statoRichiesta")
@XmlEnum
public enum StatoRichiesta {

    PRENOTATA,
    IN_LAVORAZIONE,
    EVASA,
    ERRATA;

    public String value() {
        return name();
    }

    /**
     * Exact names only. Other values throw IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static StatoRichiesta fromValue(String v) {
        return valueOf(v);
    }

}
