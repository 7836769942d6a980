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
    "idAnagraficaDocumento"
})
@XmlRootElement(name = "StoricizzaDocumento")
public class StoricizzaDocumento {

    // Element name defaults to the lowercase field name "ticket".
    protected String ticket;
    // Primitive int, so an unset id is sent as 0 rather than omitted.
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;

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
     * Gets the value of the idAnagraficaDocumento property.
     * 
     */
    public int getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    /**
     * Sets the value of the idAnagraficaDocumento property.
     * 
     */
    public void setIdAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

}
