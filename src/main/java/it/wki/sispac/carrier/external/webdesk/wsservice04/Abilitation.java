package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Abilitation complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Abilitation", propOrder = {
    "active",
    "idAbilitation"
})
public class Abilitation {

    // Active is a plain XmlElement rather than a JAXBElement, so a null here means the element is
    // left out on marshalling. An explicit nil value cannot be told apart from absence.
    @XmlElement(name = "Active")
    protected Boolean active;
    // IdAbilitation is wrapped in a JAXBElement so an absent element (null field) stays distinct
    // from one sent as nil (an element with its nil flag set). Setting a bare String is not
    // possible.
    @XmlElementRef(name = "IdAbilitation", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> idAbilitation;

    /**
     * Gets the value of the active property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setActive(Boolean value) {
        this.active = value;
    }

    /**
     * Gets the value of the idAbilitation property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getIdAbilitation() {
        return idAbilitation;
    }

    /**
     * Sets the value of the idAbilitation property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setIdAbilitation(JAXBElement<String> value) {
        this.idAbilitation = value;
    }

}
