package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatusDocResultWS complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusDocResultWS", propOrder = {
    "infoResult"
})
public class StatusDocResultWS
    extends RispostaWS
{

    // Null when the response omits InfoResult, so callers should check before reading the list of
    // StatusDoc entries.
    @XmlElement(name = "InfoResult")
    protected ArrayOfStatusDoc infoResult;

    /**
     * Gets the value of the infoResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfStatusDoc }
     *     
     */
    public ArrayOfStatusDoc getInfoResult() {
        return infoResult;
    }

    /**
     * Sets the value of the infoResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfStatusDoc }
     *     
     */
    public void setInfoResult(ArrayOfStatusDoc value) {
        this.infoResult = value;
    }

}
