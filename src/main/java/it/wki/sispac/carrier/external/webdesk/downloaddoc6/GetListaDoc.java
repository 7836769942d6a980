package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credential",
    "customerFilter",
    "verificaStati",
    "adempimenti"
})
@XmlRootElement(name = "GetListaDoc")
public class GetListaDoc {

    // All four request parameters are optional JAXBElements. A null field omits the element; a
    // wrapper with a null value sends it as nil.
    @XmlElementRef(name = "Credential", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> credential;
    // The field is named customerFilter but holds a CustomersFilter2. The element declaration must
    // bind "CustomerFilter" to that type.
    @XmlElementRef(name = "CustomerFilter", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<CustomersFilter2> customerFilter;
    // A list of ints wrapped as one element. An empty ArrayOfint sends an empty list, which
    // differs from omitting the parameter.
    @XmlElementRef(name = "verificaStati", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfint> verificaStati;
    // Same encoding as verificaStati. A null field leaves the parameter out of the request.
    @XmlElementRef(name = "adempimenti", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfint> adempimenti;

    /**
     * Recupera il valore della proprietà credential.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public JAXBElement<Credential> getCredential() {
        return credential;
    }

    /**
     * Imposta il valore della proprietà credential.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public void setCredential(JAXBElement<Credential> value) {
        this.credential = value;
    }

    /**
     * Recupera il valore della proprietà customerFilter.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link CustomersFilter2 }{@code >}
     *     
     */
    public JAXBElement<CustomersFilter2> getCustomerFilter() {
        return customerFilter;
    }

    /**
     * Imposta il valore della proprietà customerFilter.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link CustomersFilter2 }{@code >}
     *     
     */
    public void setCustomerFilter(JAXBElement<CustomersFilter2> value) {
        this.customerFilter = value;
    }

    /**
     * Recupera il valore della proprietà verificaStati.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public JAXBElement<ArrayOfint> getVerificaStati() {
        return verificaStati;
    }

    /**
     * Imposta il valore della proprietà verificaStati.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public void setVerificaStati(JAXBElement<ArrayOfint> value) {
        this.verificaStati = value;
    }

    /**
     * Recupera il valore della proprietà adempimenti.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public JAXBElement<ArrayOfint> getAdempimenti() {
        return adempimenti;
    }

    /**
     * Imposta il valore della proprietà adempimenti.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public void setAdempimenti(JAXBElement<ArrayOfint> value) {
        this.adempimenti = value;
    }

}
