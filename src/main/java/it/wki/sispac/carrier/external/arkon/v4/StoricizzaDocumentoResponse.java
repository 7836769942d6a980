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
 *         &lt;element name="StoricizzaDocumentoResult" type="RispostaWS" minOccurs="0"/>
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
    "storicizzaDocumentoResult"
})
@XmlRootElement(name = "StoricizzaDocumentoResponse")
public class StoricizzaDocumentoResponse {

    // Mirrors the plural response class but binds "StoricizzaDocumentoResult"; the two names
    // differ only by one letter and must not be swapped.
    @XmlElement(name = "StoricizzaDocumentoResult")
    protected RispostaWS storicizzaDocumentoResult;

    /**
     * Recupera il valore della proprietà storicizzaDocumentoResult.
     * 
     * @return
     *     possible object is
     *     {@link RispostaWS }
     *     
     */
    public RispostaWS getStoricizzaDocumentoResult() {
        // Null when the result element was absent, since the schema allows minOccurs 0.
        return storicizzaDocumentoResult;
    }

    /**
     * Imposta il valore della proprietà storicizzaDocumentoResult.
     * 
     * @param value
     *     allowed object is
     *     {@link RispostaWS }
     *     
     */
    public void setStoricizzaDocumentoResult(RispostaWS value) {
        this.storicizzaDocumentoResult = value;
    }

}
