/*
 * Request object marshalled as the root element DeleteDocumenti, with the same shape as
 * DeStoricizzaDocumenti: a ticket string, then an ArrayOfInt under ArrIdAnag.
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
@XmlRootElement(name = "DeleteDocumenti")
public class DeleteDocumenti {

    protected String ticket;
    // The setter keeps the caller's ArrayOfInt reference as is. Whatever that object holds at
    // marshalling time is what gets sent.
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
