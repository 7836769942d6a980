/*
 * JAXB bean returned by the esito operation, with the elements Esito, Notifica and Errore in that
 * order.
 */
package it.wki.sispac.carrier.external.sdicoop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Risposta alla richiesta di esito: l'esito, l'eventuale notifica, o l'errore.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaEsitoType", propOrder = {
    "esito",
    "notifica",
    "errore"
})
public class RispostaEsitoType {

    @XmlElement(name = "Esito", required = true)
    protected String esito;
    // A nested NotificaType that is optional, so getNotifica() returns null when the response has
    // no Notifica element, and callers must check before reading the file.
    @XmlElement(name = "Notifica")
    protected NotificaType notifica;
    // Optional text that is null when the element is absent; the class does not tie it to any
    // value of esito.
    @XmlElement(name = "Errore")
    protected String errore;

    public String getEsito() {
        return esito;
    }

    public void setEsito(String value) {
        this.esito = value;
    }

    public NotificaType getNotifica() {
        return notifica;
    }

    public void setNotifica(NotificaType value) {
        this.notifica = value;
    }

    public String getErrore() {
        return errore;
    }

    public void setErrore(String value) {
        this.errore = value;
    }

}
