/*
 * Binds an ACM operation from the carrier input: four settings in a fixed order, followed by three
 * request elements. Each request field holds its parsed element, or null when the element is
 * absent. Nothing here checks how many of the requests are set.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Operazione ACM: la versione e l'ambiente del servizio, il timeout, il tipo di chiamata ("saas" o standard) e una delle richieste.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcmType", propOrder = {
    "version",
    "environment",
    "timeout",
    "type",
    "getProductDocumentList",
    "markReading",
    "getCustomerMask"
})
public class AcmType {

    // The four settings have no @XmlElement, so they bind to elements named exactly like the
    // fields, in the order listed in propOrder.
    protected String version;
    protected String environment;
    // Integer rather than int, so a missing timeout stays null instead of becoming zero.
    protected Integer timeout;
    protected String type;
    @XmlElement(name = "get-product-document-list")
    protected GetProductDocumentListType getProductDocumentList;
    @XmlElement(name = "mark-reading")
    protected MarkReadingType markReading;
    @XmlElement(name = "get-customer-mask")
    protected CustomerMaskType getCustomerMask;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String value) {
        this.environment = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public GetProductDocumentListType getGetProductDocumentList() {
        return getProductDocumentList;
    }

    public void setGetProductDocumentList(GetProductDocumentListType value) {
        this.getProductDocumentList = value;
    }

    public MarkReadingType getMarkReading() {
        return markReading;
    }

    public void setMarkReading(MarkReadingType value) {
        this.markReading = value;
    }

    // The doubled "Get" comes from the field name getCustomerMask, which is bound to the element
    // get-customer-mask.
    public CustomerMaskType getGetCustomerMask() {
        return getCustomerMask;
    }

    public void setGetCustomerMask(CustomerMaskType value) {
        this.getCustomerMask = value;
    }
}
