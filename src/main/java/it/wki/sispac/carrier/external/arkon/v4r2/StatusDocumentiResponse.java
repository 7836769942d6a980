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
    "statusDocumentiResult"
})
@XmlRootElement(name = "StatusDocumentiResponse")
public class StatusDocumentiResponse {

    // Null if the response body has no StatusDocumentiResult element; the status list then sits
    // inside it under InfoResult.
    @XmlElement(name = "StatusDocumentiResult")
    protected StatusDocResultWS statusDocumentiResult;

    /**
     * Gets the value of the statusDocumentiResult property.
     * 
     * @return
     *     possible object is
     *     {@link StatusDocResultWS }
     *     
     */
    public StatusDocResultWS getStatusDocumentiResult() {
        return statusDocumentiResult;
    }

    /**
     * Sets the value of the statusDocumentiResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusDocResultWS }
     *     
     */
    public void setStatusDocumentiResult(StatusDocResultWS value) {
        this.statusDocumentiResult = value;
    }

}
