package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Estero.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="Estero"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;length value="2" /&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "Estero", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum Estero {
    /**
     * This is the only constant, matching the two-character string restriction.
     */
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
