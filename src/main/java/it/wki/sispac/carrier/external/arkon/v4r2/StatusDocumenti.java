package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ticket",
    "arrIdAnag"
})
@XmlRootElement(name = "StatusDocumenti")
public class StatusDocumenti {

    // No @XmlElement, so the element name defaults to the field name "ticket" in lowercase, unlike
    // the capitalised ArrIdAnag beside it.
    protected String ticket;
    // The id list travels as one wrapper object; a null value omits the element entirely instead
    // of sending an empty list.
    @XmlElement(name = "ArrIdAnag")
    protected ArrayOfInt arrIdAnag;

    /**
     * Gets the value of the ticket property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTicket() {
        return ticket;
    }

    /**
     * Sets the value of the ticket property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTicket(String value) {
        this.ticket = value;
    }

    /**
     * Gets the value of the arrIdAnag property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getArrIdAnag() {
        return arrIdAnag;
    }

    /**
     * Sets the value of the arrIdAnag property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInt }
     *     
     */
    public void setArrIdAnag(ArrayOfInt value) {
        this.arrIdAnag = value;
    }

}
