package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per anonymous complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://wki.weboffice.eu/services/04}study" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "study"
})
@XmlRootElement(name = "Authenticate", namespace = "http://wki.weboffice.eu/services/04")
public class Authenticate
{

    // The element is referenced with @XmlElementRef instead of mapped directly, so a JAXBElement
    // wrapper is needed. A null field omits the element, and a wrapper marked nil sends it as
    // xsi:nil. Setting the bare Credential here would lose that distinction.
    @XmlElementRef(name = "study", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> study;

    /**
     * Recupera il valore della proprietà study.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link Credential }{@code >}
     * 
     */
    public JAXBElement<Credential> getStudy()
    {
        // This may be null when the response carried no study element.
        return study;
    }

    /**
     * Imposta il valore della proprietà study.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link Credential }{@code >}
     * 
     */
    public void setStudy(JAXBElement<Credential> value)
    {
        // The wrapper's QName must match the study element in the services/04 namespace, or
        // marshalling will not map it to this property.
        this.study = value;
    }

}
