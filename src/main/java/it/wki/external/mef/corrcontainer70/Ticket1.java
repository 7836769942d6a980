/*
 * Root Ticket element in the wki namespace, wrapping a list of TicketType details.
 */
package it.wki.external.mef.corrcontainer70;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dettaglio"
})
@XmlRootElement(name = "Ticket", namespace = "http://wki/corrispettivi/v1.0")
public class Ticket1 {

    @XmlElement(name = "Dettaglio", required = true)
    protected List<TicketType> dettaglio;

    // Lazy list getter: the first call creates an empty list, and later calls return that same
    // instance for callers to fill.
    public List<TicketType> getDettaglio() {
        if (dettaglio == null) {
            dettaglio = new ArrayList<TicketType>();
        }
        return this.dettaglio;
    }

}
