/*
 * Reply that each WebServiceBpointSoap operation returns: the esito flag, the esitoDes string and
 * a ticket string, bound by field.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultWS")
public class ResultWS {

    /**
     * Boolean wrapper, so isEsito returns null when the reply has no esito element;
     * Boolean.TRUE.equals(isEsito()) tests it without the NullPointerException that unboxing would
     * raise.
     */
    protected Boolean esito;
    protected String esitoDes;
    protected String ticket;

    public Boolean isEsito() {
        return esito;
    }

    public void setEsito(Boolean value) {
        this.esito = value;
    }

    public String getEsitoDes() {
        return esitoDes;
    }

    public void setEsitoDes(String value) {
        this.esitoDes = value;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }
}
