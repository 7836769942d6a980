/*
 * Carries a branch as two strings, Codice and Denominazione, bound by field to the FilialeLul XML
 * type in the order propOrder fixes. DocumentLulWS holds one in its Filiale element.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FilialeLul complex type.
 * The branch of the company a book document belongs to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilialeLul", propOrder = {
    "codice",
    "denominazione"
})
public class FilialeLul {

    // Either field left null is omitted from the output.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Denominazione")
    protected String denominazione;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }
}
