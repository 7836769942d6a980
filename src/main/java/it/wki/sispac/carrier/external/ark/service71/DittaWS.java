/*
 * Identifies the company a pay slip belongs to with four strings: codiceDitta, codiceFiscale,
 * partitaIVA and denominazione, marshalled in that order under the 1/0/0 namespace. It is passed
 * to registraCedolino.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DittaWS complex type.
 * The company a pay slip belongs to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DittaWS", namespace = "http://arkm.wki.it/arkws/1/0/0/", propOrder = {
    "codiceDitta",
    "codiceFiscale",
    "partitaIVA",
    "denominazione"
})
public class DittaWS {

    // All four fields are strings, so leading zeros in codes survive. None is validated, and a
    // null field leaves its element out.
    @XmlElement(name = "CodiceDitta")
    protected String codiceDitta;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Kept as given, spaces or country prefix included; no format is enforced here.
    @XmlElement(name = "PartitaIVA")
    protected String partitaIVA;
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

    public String getPartitaIVA() {
        return partitaIVA;
    }

    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }
}
