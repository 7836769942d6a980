package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per StudioCustomerListResult complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StudioCustomerListResult", propOrder = {
    "customers",
    "nPages",
    "nRecord",
    "page"
})
public class StudioCustomerListResult {

    // Unlike the request, the result's elements use capitalised names (Customers, NPages, NRecord,
    // Page) in the data-contract namespace.
    @XmlElementRef(name = "Customers", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfCustomerProfiling> customers;
    // NPages is the total number of pages, and page plus nPages together drive paging; both may be
    // null if the server omits them.
    @XmlElement(name = "NPages")
    protected Integer nPages;
    @XmlElement(name = "NRecord")
    protected Integer nRecord;
    @XmlElement(name = "Page")
    protected Integer page;

    /**
     * Recupera il valore della proprietà customers.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfCustomerProfiling }{@code >}
     *     
     */
    public JAXBElement<ArrayOfCustomerProfiling> getCustomers() {
        return customers;
    }

    /**
     * Imposta il valore della proprietà customers.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfCustomerProfiling }{@code >}
     *     
     */
    public void setCustomers(JAXBElement<ArrayOfCustomerProfiling> value) {
        this.customers = value;
    }

    /**
     * Recupera il valore della proprietà nPages.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNPages() {
        return nPages;
    }

    /**
     * Imposta il valore della proprietà nPages.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNPages(Integer value) {
        this.nPages = value;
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

}
