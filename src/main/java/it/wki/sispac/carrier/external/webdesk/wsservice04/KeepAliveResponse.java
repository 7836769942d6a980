package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "keepAliveResult"
})
@XmlRootElement(name = "KeepAliveResponse", namespace = "http://wki.weboffice.eu/services/04")
public class KeepAliveResponse {

    // A wrapper Boolean: null means the element was absent, distinct from false.
    @XmlElement(name = "KeepAliveResult", namespace = "http://wki.weboffice.eu/services/04")
    protected Boolean keepAliveResult;

    /**
     * Gets the value of the keepAliveResult property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isKeepAliveResult() {
        // Returns null when the response had no KeepAliveResult; unboxing without a check throws.
        return keepAliveResult;
    }

    /**
     * Sets the value of the keepAliveResult property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setKeepAliveResult(Boolean value) {
        this.keepAliveResult = value;
    }

}
