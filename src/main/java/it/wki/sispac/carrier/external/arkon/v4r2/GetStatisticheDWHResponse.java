/*
 * Response wrapper for GetStatisticheDWH, whose single field is filled by unmarshalling a
 * GetStatisticheDWHResponse element.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getStatisticheDWHResult"
})
@XmlRootElement(name = "GetStatisticheDWHResponse")
public class GetStatisticheDWHResponse {

    // The XML element name starts with a capital letter and the field does not, so the explicit
    // name is needed for binding. The field stays null if the element is absent.
    @XmlElement(name = "GetStatisticheDWHResult")
    protected ArrayOfWKIMisureDelServizio getStatisticheDWHResult;

    public ArrayOfWKIMisureDelServizio getGetStatisticheDWHResult() {
        return getStatisticheDWHResult;
    }

    public void setGetStatisticheDWHResult(ArrayOfWKIMisureDelServizio value) {
        this.getStatisticheDWHResult = value;
    }

}
