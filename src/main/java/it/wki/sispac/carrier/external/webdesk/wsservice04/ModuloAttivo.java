package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ModuloAttivo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModuloAttivo", propOrder = {
    "adempimento",
    "codiceAdempimento"
})
public class ModuloAttivo {

    // Wrapped so that a missing Adempimento and a nil one stay distinguishable.
    @XmlElementRef(name = "Adempimento", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> adempimento;
    // Boxed Integer: null means the element is absent, which differs from a code of zero.
    @XmlElement(name = "CodiceAdempimento")
    protected Integer codiceAdempimento;

    /**
     * Recupera il valore della proprietà adempimento.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getAdempimento() {
        return adempimento;
    }

    /**
     * Imposta il valore della proprietà adempimento.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setAdempimento(JAXBElement<String> value) {
        this.adempimento = value;
    }

    /**
     * Recupera il valore della proprietà codiceAdempimento.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCodiceAdempimento() {
        return codiceAdempimento;
    }

    /**
     * Imposta il valore della proprietà codiceAdempimento.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCodiceAdempimento(Integer value) {
        // Null omits CodiceAdempimento from the output rather than sending zero.
        this.codiceAdempimento = value;
    }

}
