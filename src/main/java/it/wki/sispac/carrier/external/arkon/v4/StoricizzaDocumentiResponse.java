package it.wki.sispac.carrier.external.arkon.v4;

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
 *         &lt;element name="StoricizzaDocumentiResult" type="RispostaWS" minOccurs="0"/>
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
    "storicizzaDocumentiResult"
})
@XmlRootElement(name = "StoricizzaDocumentiResponse")
public class StoricizzaDocumentiResponse {

    // The element name must match the service's "StoricizzaDocumentiResult" exactly, or
    // unmarshalling leaves this field null.
    @XmlElement(name = "StoricizzaDocumentiResult")
    protected RispostaWS storicizzaDocumentiResult;

    /**
     * Recupera il valore della proprietà storicizzaDocumentiResult.
     * 
     * @return
     *     possible object is
     *     {@link RispostaWS }
     *     
     */
    public RispostaWS getStoricizzaDocumentiResult() {
        // Null both when the service omitted the result and when the element name failed to match,
        // so a null here does not by itself prove an empty reply.
        return storicizzaDocumentiResult;
    }

    /**
     * Imposta il valore della proprietà storicizzaDocumentiResult.
     * 
     * @param value
     *     allowed object is
     *     {@link RispostaWS }
     *     
     */
    public void setStoricizzaDocumentiResult(RispostaWS value) {
        this.storicizzaDocumentiResult = value;
    }

}
