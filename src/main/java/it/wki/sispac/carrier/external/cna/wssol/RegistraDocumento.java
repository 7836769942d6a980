/*
 * Request body for sendDocWS, passed bare as its parameters part: one DocumentoFullWS plus the
 * pubblica and storicizza flags and a ticket, all bound by field.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistraDocumento")
public class RegistraDocumento {

    protected DocumentoFullWS documentoWS;
    /**
     * Boolean wrappers: left unset they stay null, and the is-getters hand that null back rather
     * than false.
     */
    protected Boolean pubblica;
    protected Boolean storicizza;
    protected String ticket;

    public DocumentoFullWS getDocumentoWS() {
        return documentoWS;
    }

    public void setDocumentoWS(DocumentoFullWS value) {
        this.documentoWS = value;
    }

    public Boolean isPubblica() {
        return pubblica;
    }

    public void setPubblica(Boolean value) {
        this.pubblica = value;
    }

    public Boolean isStoricizza() {
        return storicizza;
    }

    public void setStoricizza(Boolean value) {
        this.storicizza = value;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }
}
