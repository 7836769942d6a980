/*
 * Request object marshalled as the root element DeStoricizzaDocumenti, sending a ticket string
 * followed by an ArrIdAnag element that holds an ArrayOfInt.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ticket",
    "arrIdAnag"
})
@XmlRootElement(name = "DeStoricizzaDocumenti")
public class DeStoricizzaDocumenti {

    protected String ticket;
    // Only this field gets an explicit capitalised element name. The ticket field is written under
    // its lower-case field name, and the order, ticket then ArrIdAnag, comes from propOrder.
    @XmlElement(name = "ArrIdAnag")
    protected ArrayOfInt arrIdAnag;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }

    public ArrayOfInt getArrIdAnag() {
        return arrIdAnag;
    }

    public void setArrIdAnag(ArrayOfInt value) {
        this.arrIdAnag = value;
    }

}
