package it.wki.sispac.carrier.external.arkon.v4r2;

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
 *         &lt;element name="AppendChunkResult" type="RispostaWS" minOccurs="0"/>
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
    "appendChunkResult"
})
@XmlRootElement(name = "AppendChunkResponse")
public class AppendChunkResponse {

    // Null when the service omitted AppendChunkResult.
    @XmlElement(name = "AppendChunkResult")
    protected RispostaWS appendChunkResult;

    /**
     * Recupera il valore della proprietà appendChunkResult.
     * 
     * @return
     *     possible object is
     *     {@link RispostaWS }
     *     
     */
    public RispostaWS getAppendChunkResult() {
        // Null also if the element name stops matching, so check for it before reading the
        // RispostaWS fields.
        return appendChunkResult;
    }

    /**
     * Imposta il valore della proprietà appendChunkResult.
     * 
     * @param value
     *     allowed object is
     *     {@link RispostaWS }
     *     
     */
    public void setAppendChunkResult(RispostaWS value) {
        this.appendChunkResult = value;
    }

}
