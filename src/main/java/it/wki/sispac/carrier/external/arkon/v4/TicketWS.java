package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per TicketWS complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="TicketWS">
 *   &lt;complexContent>
 *     &lt;extension base="RispostaWS">
 *       &lt;sequence>
 *         &lt;element name="idTicket" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Language" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketWS", propOrder = {
    "idTicket",
    "language"
})
public class TicketWS
    extends RispostaWS
{

    // Bound by field name to "idTicket"; both elements are appended after the inherited RispostaWS
    // content, in the order given by propOrder.
    protected String idTicket;
    // The schema spells this element "Language" with a capital letter, so the explicit name is
    // required for it to bind.
    @XmlElement(name = "Language")
    protected String language;

    /**
     * Recupera il valore della proprietà idTicket.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdTicket() {
        // Null when the response carried no idTicket element.
        return idTicket;
    }

    /**
     * Imposta il valore della proprietà idTicket.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdTicket(String value) {
        this.idTicket = value;
    }

    /**
     * Recupera il valore della proprietà language.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Imposta il valore della proprietà language.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

}
