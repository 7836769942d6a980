package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ReportContatoreCliente02 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportContatoreCliente02", propOrder = {
    "anno",
    "codiceFiscaleCliente",
    "codici"
})
@XmlSeeAlso({
    ReportContatoreCliente03 .class
})
public class ReportContatoreCliente02
    extends ReportContatoreCliente
{

    // Inherited elements are written first, then Anno, CodiceFiscaleCliente and Codici, following
    // this class's propOrder.
    @XmlElementRef(name = "Anno", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> anno;
    // Wrapped so that a nil value stays distinguishable from an absent element.
    @XmlElementRef(name = "CodiceFiscaleCliente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscaleCliente;
    // The list is wrapped twice: the JAXBElement may be null or nil, and ArrayOfstring holds the
    // actual items.
    @XmlElementRef(name = "Codici", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfstring> codici;

    /**
     * Recupera il valore della proprietà anno.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public JAXBElement<Integer> getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public void setAnno(JAXBElement<Integer> value) {
        this.anno = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscaleCliente.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceFiscaleCliente() {
        return codiceFiscaleCliente;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceFiscaleCliente(JAXBElement<String> value) {
        this.codiceFiscaleCliente = value;
    }

    /**
     * Recupera il valore della proprietà codici.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public JAXBElement<ArrayOfstring> getCodici() {
        // Check the wrapper, its value and the inner list in turn before iterating.
        return codici;
    }

    /**
     * Imposta il valore della proprietà codici.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public void setCodici(JAXBElement<ArrayOfstring> value) {
        this.codici = value;
    }

}
