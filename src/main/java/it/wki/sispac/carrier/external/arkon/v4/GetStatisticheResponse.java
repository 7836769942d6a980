package it.wki.sispac.carrier.external.arkon.v4;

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
	"getStatisticheResult"
})
@XmlRootElement(name = "GetStatisticheResponse")
public class GetStatisticheResponse {

    // Null if the result element is absent from the response, so check before reading it.
    @XmlElement(name = "GetStatisticheResult")
    protected ArrayOfWKIMisureDelServizio getStatisticheResult;

    /**
     * Recupera il valore della proprietà getStatisticheResult.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWKIMisureDelServizio }
     *     
     */
    public ArrayOfWKIMisureDelServizio getGetStatisticheResult() {
        // Returns the held wrapper directly, not a copy.
        return getStatisticheResult;
    }

    /**
     * Imposta il valore della proprietà getStatisticheResult.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWKIMisureDelServizio }
     *     
     */
    public void setGetStatisticheResult(ArrayOfWKIMisureDelServizio value) {
        this.getStatisticheResult = value;
    }

}
