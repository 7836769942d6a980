package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfInt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type, elemento radice StatusDocumenti.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"ticket", "arrIdAnag"})
@XmlRootElement(name = "StatusDocumenti")
public class StatusDocumenti {

    // This field has no @XmlElement, so the element is named "ticket" in lower case, unlike
    // "ArrIdAnag".
    protected String ticket;
    // The ids are wrapped in ArrayOfInt rather than held in a Java list, so the XML keeps its
    // wrapper element. A null value drops the element entirely.
    @XmlElement(name = "ArrIdAnag")
    protected ArrayOfInt arrIdAnag;

    /**
     * Recupera il valore della proprietà ticket.
     * @return possible object is
     * {@link String }
     */
    public String getTicket() {
        return ticket;
    }

    /**
     * Imposta il valore della proprietà ticket.
     * @param value allowed object is
     * {@link String }
     */
    public void setTicket(String value) {
        this.ticket = value;
    }

    /**
     * Recupera il valore della proprietà arrIdAnag.
     * @return possible object is
     * {@link ArrayOfInt }
     */
    public ArrayOfInt getArrIdAnag() {
        // Returns null if the ids were never set.
        return arrIdAnag;
    }

    /**
     * Imposta il valore della proprietà arrIdAnag.
     * @param value allowed object is
     * {@link ArrayOfInt }
     */
    public void setArrIdAnag(ArrayOfInt value) {
        this.arrIdAnag = value;
    }

}
