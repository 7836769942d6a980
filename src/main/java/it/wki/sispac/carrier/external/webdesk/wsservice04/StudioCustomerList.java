package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "study",
    "filter",
    "sorting",
    "page",
    "nRecord"
})
@XmlRootElement(name = "StudioCustomerList", namespace = "http://wki.weboffice.eu/services/04")
public class StudioCustomerList {

    // These request elements live in the service namespace, unlike the data-contract namespace
    // used by the result types.
    @XmlElementRef(name = "study", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> study;
    @XmlElementRef(name = "filter", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Filters> filter;
    // Null omits sorting from the request, leaving the order to the server.
    @XmlElement(namespace = "http://wki.weboffice.eu/services/04")
    @XmlSchemaType(name = "string")
    protected SortingSearch sorting;
    // Null omits page from the request; the base for page numbering is not fixed by this class.
    @XmlElement(namespace = "http://wki.weboffice.eu/services/04")
    protected Integer page;
    // The field nRecord maps to the element "nRecord" and its accessors are getNRecord and
    // setNRecord; renaming the field changes the element name.
    @XmlElement(namespace = "http://wki.weboffice.eu/services/04")
    protected Integer nRecord;

    /**
     * Recupera il valore della proprietà study.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public JAXBElement<Credential> getStudy() {
        return study;
    }

    /**
     * Imposta il valore della proprietà study.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public void setStudy(JAXBElement<Credential> value) {
        this.study = value;
    }

    /**
     * Recupera il valore della proprietà filter.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Filters }{@code >}
     *     
     */
    public JAXBElement<Filters> getFilter() {
        return filter;
    }

    /**
     * Imposta il valore della proprietà filter.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Filters }{@code >}
     *     
     */
    public void setFilter(JAXBElement<Filters> value) {
        this.filter = value;
    }

    /**
     * Recupera il valore della proprietà sorting.
     * 
     * @return
     *     possible object is
     *     {@link SortingSearch }
     *     
     */
    public SortingSearch getSorting() {
        return sorting;
    }

    /**
     * Imposta il valore della proprietà sorting.
     * 
     * @param value
     *     allowed object is
     *     {@link SortingSearch }
     *     
     */
    public void setSorting(SortingSearch value) {
        this.sorting = value;
    }

    /**
     * Recupera il valore della proprietà page.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPage() {
        return page;
    }

    /**
     * Imposta il valore della proprietà page.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPage(Integer value) {
        this.page = value;
    }

    /**
     * Recupera il valore della proprietà nRecord.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNRecord() {
        return nRecord;
    }

    /**
     * Imposta il valore della proprietà nRecord.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNRecord(Integer value) {
        this.nRecord = value;
    }

}
