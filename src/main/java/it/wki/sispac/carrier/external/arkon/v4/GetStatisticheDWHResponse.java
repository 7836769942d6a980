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
	"getStatisticheDWHResult"
})
@XmlRootElement(name = "GetStatisticheDWHResponse")
public class GetStatisticheDWHResponse {

    // Null when the response has no result element; callers must check before reading the list.
    @XmlElement(name = "GetStatisticheDWHResult")
    protected ArrayOfWKIMisureDelServizio getStatisticheDWHResult;

    /**
     * Recupera il valore della proprietà getStatisticheDWHResult.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWKIMisureDelServizio }
     *     
     */
    public ArrayOfWKIMisureDelServizio getGetStatisticheDWHResult() {
        // Returns the wrapper held by this object, not a copy.
        return getStatisticheDWHResult;
    }

    /**
     * Imposta il valore della proprietà getStatisticheDWHResult.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWKIMisureDelServizio }
     *     
     */
    public void setGetStatisticheDWHResult(ArrayOfWKIMisureDelServizio value) {
        this.getStatisticheDWHResult = value;
    }

}
