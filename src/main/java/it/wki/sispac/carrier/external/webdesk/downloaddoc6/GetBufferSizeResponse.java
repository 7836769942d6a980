package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getBufferSizeResult"
})
@XmlRootElement(name = "GetBufferSizeResponse")
public class GetBufferSizeResponse {

    // Boxed result. Null if the response lacked the element, so do not unbox it without a check.
    @XmlElement(name = "GetBufferSizeResult")
    protected Integer getBufferSizeResult;

    /**
     * Recupera il valore della proprietà getBufferSizeResult.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getGetBufferSizeResult() {
        return getBufferSizeResult;
    }

    /**
     * Imposta il valore della proprietà getBufferSizeResult.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setGetBufferSizeResult(Integer value) {
        this.getBufferSizeResult = value;
    }

}
