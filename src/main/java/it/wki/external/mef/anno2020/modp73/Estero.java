package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo semplice che costituisce la lista di valori ammessi per l'informazione sugli indirizzi esteri dei soggetti non residenti
 */
@XmlType(name = "Estero", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum Estero {

    /**
     * EE is the only allowed value. Any other string makes fromValue throw
     * IllegalArgumentException, and null throws NullPointerException.
     */
    EE;

    /**
     * Returns the constant name, which is identical to the XML literal.
     */
    public final String value() {
        return name();
    }

    public static Estero fromValue(String v) {
        return valueOf(v);
    }

}
