/*
 * Holds the payroll company sent with a pay slip as three strings: code, tax code and name. JAXB
 * binds them field by field in the propOrder sequence.
 */
package it.wki.sispac.carrier.external.ark.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DittaWS complex type.
 * The payroll company of a pay slip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DittaWS", propOrder = {
    "codiceDitta",
    "codiceFiscale",
    "denominazione"
})
public class DittaWS {

    // Each of these strings may stay null, and JAXB then leaves its element out of the request. A
    // null value and an empty string therefore reach the service differently.
    @XmlElement(name = "CodiceDitta")
    protected String codiceDitta;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "Denominazione")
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
