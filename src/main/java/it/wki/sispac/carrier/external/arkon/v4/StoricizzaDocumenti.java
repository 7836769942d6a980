package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfInt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ticket" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ArrIdAnag" type="ArrayOfInt" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ticket",
    "arrIdAnag"
})
@XmlRootElement(name = "StoricizzaDocumenti")
public class StoricizzaDocumenti {

    // No @XmlElement here, so JAXB maps this field to an element named exactly "ticket", matching
    // the schema; renaming the field renames the element on the wire.
    protected String ticket;
    // The explicit name keeps the capitalised "ArrIdAnag" element name while the Java field stays
    // camel-cased; without it JAXB would expect "arrIdAnag" and silently drop the value on
    // unmarshal.
    @XmlElement(name = "ArrIdAnag")
    protected ArrayOfInt arrIdAnag;

    /**
     * Recupera il valore della proprietà ticket.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTicket() {
        // Null when the element was absent, since the schema allows minOccurs 0.
        return ticket;
    }

    /**
     * Imposta il valore della proprietà ticket.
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
     * Recupera il valore della proprietà arrIdAnag.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getArrIdAnag() {
        // Null when the request carried no ArrIdAnag element; callers must not assume an empty
        // array.
        return arrIdAnag;
    }

    /**
     * Imposta il valore della proprietà arrIdAnag.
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
