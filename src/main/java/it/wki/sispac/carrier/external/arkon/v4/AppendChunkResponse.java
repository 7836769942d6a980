package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "appendChunkResult" })
@XmlRootElement(name = "AppendChunkResponse")
public class AppendChunkResponse {

    // If the result is null the element is left out, so readers must check this getter for null
    // before using it.
    @XmlElement(name = "AppendChunkResult")
    protected RispostaWS appendChunkResult;

    /**
     * Gets the value of the appendChunkResult property.
     * 
     * @return possible object is {@link RispostaWS }
     * 
     */
    public RispostaWS getAppendChunkResult() {
        return appendChunkResult;
    }

    /**
     * Sets the value of the appendChunkResult property.
     * 
     * @param value allowed object is {@link RispostaWS }
     * 
     */
    public void setAppendChunkResult(RispostaWS value) {
        this.appendChunkResult = value;
    }

}
