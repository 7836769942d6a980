/*
 * Holds one cost centre of a book document as code, denominazione and level. Unlike CentroCostoWS,
 * the second element is Denominazione rather than Descrizione.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CentroCostoLul complex type.
 * A cost centre of a book document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CentroCostoLul", propOrder = {
    "codice",
    "denominazione",
    "livello"
})
public class CentroCostoLul {

    @XmlElement(name = "Codice")
    protected String codice;
    // Plain strings with no checks; null leaves the element out of the XML.
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    // A primitive int, so an unset level marshals as 0 and the element is always written.
    @XmlElement(name = "Livello")
    protected int livello;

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

    public int getLivello() {
        return livello;
    }

    public void setLivello(int value) {
        this.livello = value;
    }
}
