/*
 * Request object marshalled as the root element CreateAzienda, carrying a ticket string, an
 * AziendaWS and an OperatoreWS in that order.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ticket",
    "azienda",
    "operatoreWS"
})
@XmlRootElement(name = "CreateAzienda")
public class CreateAzienda {

    // These three fields have no @XmlElement, so JAXB uses the field names as they stand, ticket,
    // azienda and operatoreWS, as element names.
    protected String ticket;
    protected AziendaWS azienda;
    protected OperatoreWS operatoreWS;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }

    public AziendaWS getAzienda() {
        return azienda;
    }

    public void setAzienda(AziendaWS value) {
        this.azienda = value;
    }

    public OperatoreWS getOperatoreWS() {
        return operatoreWS;
    }

    public void setOperatoreWS(OperatoreWS value) {
        this.operatoreWS = value;
    }

}
