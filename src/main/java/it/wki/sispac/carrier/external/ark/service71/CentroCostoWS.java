/*
 * Holds one cost centre as code, description and level, marshalled by field in that order under
 * the 1/0/0 namespace.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CentroCostoWS complex type.
 * A cost centre of a pay slip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CentroCostoWS", namespace = "http://arkm.wki.it/arkws/1/0/0/", propOrder = {
    "codice",
    "descrizione",
    "livello"
})
public class CentroCostoWS {

    // The code and description are unchecked strings; a null one leaves its element out of the
    // XML.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    // A primitive int, so an unset level is 0 and is still written as a Livello element with 0;
    // the element cannot be left out.
    @XmlElement(name = "Livello")
    protected int livello;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public int getLivello() {
        return livello;
    }

    public void setLivello(int value) {
        this.livello = value;
    }
}
