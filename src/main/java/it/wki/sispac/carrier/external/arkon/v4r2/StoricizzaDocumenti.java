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
@XmlRootElement(name = "StoricizzaDocumenti")
public class StoricizzaDocumenti {

    // Element name defaults to the field name "ticket", since no @XmlElement overrides it.
    protected String ticket;
    // A null wrapper drops the element from the request rather than sending an empty id list.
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
