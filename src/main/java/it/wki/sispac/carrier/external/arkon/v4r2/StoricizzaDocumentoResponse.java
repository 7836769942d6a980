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
    "storicizzaDocumentoResult"
})
@XmlRootElement(name = "StoricizzaDocumentoResponse")
public class StoricizzaDocumentoResponse {

    // Typed as the base RispostaWS, so it carries only the general outcome.
    @XmlElement(name = "StoricizzaDocumentoResult")
    protected RispostaWS storicizzaDocumentoResult;

    /**
     * Gets the value of the storicizzaDocumentoResult property.
     * 
     * @return
     *     possible object is
     *     {@link RispostaWS }
     *     
     */
    public RispostaWS getStoricizzaDocumentoResult() {
        return storicizzaDocumentoResult;
    }

    /**
     * Sets the value of the storicizzaDocumentoResult property.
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
