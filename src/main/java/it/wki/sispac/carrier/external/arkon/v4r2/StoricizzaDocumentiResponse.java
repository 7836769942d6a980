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
    "storicizzaDocumentiResult"
})
@XmlRootElement(name = "StoricizzaDocumentiResponse")
public class StoricizzaDocumentiResponse {

    // The result is the plain RispostaWS base type, so it carries only the fields that type
    // defines and no per-document data.
    @XmlElement(name = "StoricizzaDocumentiResult")
    protected RispostaWS storicizzaDocumentiResult;

    /**
     * Gets the value of the storicizzaDocumentiResult property.
     * 
     * @return
     *     possible object is
     *     {@link RispostaWS }
     *     
     */
    public RispostaWS getStoricizzaDocumentiResult() {
        return storicizzaDocumentiResult;
    }

    /**
     * Sets the value of the storicizzaDocumentiResult property.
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
