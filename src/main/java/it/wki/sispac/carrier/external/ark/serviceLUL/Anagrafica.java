/*
 * Four optional strings bound by JAXB through field access and written in the order Codice,
 * CodiceFiscale, PartitaIVA, Denominazione.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Anagrafica complex type.
 * The company a book document belongs to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Anagrafica", propOrder = {
    "codice",
    "codiceFiscale",
    "partitaIVA",
    "denominazione"
})
public class Anagrafica {

    // A null field omits its element and an empty string writes an empty one. Nothing here checks
    // format or length, so codes pass exactly as given.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // The field name partitaIVA is what propOrder lists, so renaming the field means updating
    // propOrder too, or JAXB rejects the class when the context is built.
    @XmlElement(name = "PartitaIVA")
    protected String partitaIVA;
    @XmlElement(name = "Denominazione")
    protected String denominazione;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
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
