/*
 * Holds a company entry made of three strings (code, tax code and name), bound by JAXB straight
 * from the fields. Getters return what was set or read, and setters overwrite it without checks.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DittaWS")
public class DittaWS {

    protected String codiceDitta;
    /**
     * Stored as text, so a tax code keeps its letters and leading zeros.
     */
    protected String codiceFiscale;
    protected String denominazione;

    public String getCodiceDitta() {
        return codiceDitta;
    }

    public void setCodiceDitta(String value) {
        this.codiceDitta = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }
}
