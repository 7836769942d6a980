/*
 * Collects the DettaglioLinee entries of a FatturaPA 1.1 body, one per line element in document
 * order, in a list reachable only through its getter.
 */
package it.wki.external.mef.fatturapa11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiBeniServiziType", propOrder = {
    "dettaglioLinee"
})
public class DatiBeniServiziType {

    @XmlElement(name = "DettaglioLinee")
    protected List<DettaglioLineeType> dettaglioLinee;

    public List<DettaglioLineeType> getDettaglioLinee() {
        // Lazy creation gives an empty list, not null, when no line element is present, and later
        // calls return the same list.
        if (dettaglioLinee == null) {
            dettaglioLinee = new ArrayList<DettaglioLineeType>();
        }
        return this.dettaglioLinee;
    }

}
