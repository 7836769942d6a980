/*
 * Response wrapper for GetStatistiche, whose single field carries the measures list read from the
 * GetStatisticheResult child element.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getStatisticheResult"
})
@XmlRootElement(name = "GetStatisticheResponse")
public class GetStatisticheResponse {

    // Null after unmarshalling when the response has no GetStatisticheResult element.
    @XmlElement(name = "GetStatisticheResult")
    protected ArrayOfWKIMisureDelServizio getStatisticheResult;

    public ArrayOfWKIMisureDelServizio getGetStatisticheResult() {
        return getStatisticheResult;
    }

    public void setGetStatisticheResult(ArrayOfWKIMisureDelServizio value) {
        this.getStatisticheResult = value;
    }

}
