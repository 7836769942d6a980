package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "GetGuidResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getGuidResult"
})
public class GetGuidResponse {

    // Element name must match the GetGuidResult element in the response, which is also the
    // @WebResult name on getGuid.
    @XmlElement(name = "GetGuidResult")
    protected String getGuidResult;

    /**
     * Gets the value of the getGuidResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetGuidResult() {
        return getGuidResult;
    }

    /**
     * Sets the value of the getGuidResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetGuidResult(String value) {
        // No check is made; null simply leaves the element absent when marshalled.
        this.getGuidResult = value;
    }

}
