/*
 * Response wrapper for GetUrlWS, carrying the single string read from the GetUrlWSResult child
 * element.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getUrlWSResult"
})
@XmlRootElement(name = "GetUrlWSResponse")
public class GetUrlWSResponse {

    // Null when the element is missing from the response, so callers must check it before use.
    @XmlElement(name = "GetUrlWSResult")
    protected String getUrlWSResult;

    public String getGetUrlWSResult() {
        return getUrlWSResult;
    }

    public void setGetUrlWSResult(String value) {
        this.getUrlWSResult = value;
    }

}
