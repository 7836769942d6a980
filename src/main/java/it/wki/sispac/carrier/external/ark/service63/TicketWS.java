package it.wki.sispac.carrier.external.ark.service63;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TicketWS complex type.
 * Authentication ticket, sent back with every later call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketWS", propOrder = {
    "idTicket"
})
public class TicketWS extends RispostaWS {

    // Lowercase idTicket here; the service62 type reads IdTicket, and XML element names match
    // case-sensitively.
    @XmlElement(name = "idTicket")
    protected String idTicket;

    public String getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(String value) {
        this.idTicket = value;
    }
}
