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
        "insertCustomerResult"
})
@XmlRootElement(name = "InsertCustomerResponse", namespace = "http://wki.weboffice.eu/services/04")
public class InsertCustomerResponse {

    // Null when the response has no InsertCustomerResult element.
    @XmlElement(name = "InsertCustomerResult", namespace = "http://wki.weboffice.eu/services/04")
    protected String insertCustomerResult;

    /**
     * Gets the value of the insertCustomerResult property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInsertCustomerResult() {
        return insertCustomerResult;
    }

    /**
     * Sets the value of the insertCustomerResult property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInsertCustomerResult(String value) {
        this.insertCustomerResult = value;
    }

}
