package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "insertCustomersResult"
})
@XmlRootElement(name = "InsertCustomersResponse", namespace = "http://wki.weboffice.eu/services/04")
public class InsertCustomersResponse {

    // Optional result; the field stays null when the element is absent.
    @XmlElementRef(name = "InsertCustomersResult", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<InsertCustomersResult> insertCustomersResult;

    /**
     * Gets the value of the insertCustomersResult property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link InsertCustomersResult }{@code >}
     */
    public JAXBElement<InsertCustomersResult> getInsertCustomersResult() {
        return insertCustomersResult;
    }

    /**
     * Sets the value of the insertCustomersResult property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link InsertCustomersResult }{@code >}
     */
    public void setInsertCustomersResult(JAXBElement<InsertCustomersResult> value) {
        this.insertCustomersResult = value;
    }

}
