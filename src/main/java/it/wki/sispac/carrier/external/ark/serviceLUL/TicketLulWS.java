package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TicketLulWS complex type.
 * Authentication ticket of a book (libro unico) session, sent back with every registration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketLulWS", propOrder = {
    "idTicket"
})
public class TicketLulWS extends RispostaWS {

    // The element is capitalised IdTicket, unlike service71's idTicket. Inherited RispostaWS
    // elements come first on the wire.
    @XmlElement(name = "IdTicket")
    protected String idTicket;

    public String getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(String value) {
        this.idTicket = value;
    }
}
