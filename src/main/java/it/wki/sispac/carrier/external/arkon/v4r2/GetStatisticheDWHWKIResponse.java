/*
 * Response wrapper for the GetStatisticheDWH_WKI call, holding the measures list unmarshalled from
 * its GetStatisticheDWH_WKIResult child.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getStatisticheDWHWKIResult"
})
@XmlRootElement(name = "GetStatisticheDWH_WKIResponse")
public class GetStatisticheDWHWKIResponse {

    // The explicit name keeps the underscore and the capital letter of the XML element. Without
    // it, JAXB would look for getStatisticheDWHWKIResult and leave the field null.
    @XmlElement(name = "GetStatisticheDWH_WKIResult")
    protected ArrayOfWKIMisureDelServizio getStatisticheDWHWKIResult;

    public ArrayOfWKIMisureDelServizio getGetStatisticheDWHWKIResult() {
        return getStatisticheDWHWKIResult;
    }

    public void setGetStatisticheDWHWKIResult(ArrayOfWKIMisureDelServizio value) {
        this.getStatisticheDWHWKIResult = value;
    }

}
