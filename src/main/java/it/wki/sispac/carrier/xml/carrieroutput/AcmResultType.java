/*
 * JAXB binding for a result carrying a product document list and a customer mask string, both
 * optional and written in that order.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcmResultType", propOrder = {
    "productDocumentList",
    "customerMask"
})
public class AcmResultType {

    // Typed as ProductDocumentListType, so its inner structure is bound by that class; null when
    // the element is absent.
    @XmlElement(name = "product-document-list")
    protected ProductDocumentListType productDocumentList;
    // The customer-mask element is held as a single string.
    @XmlElement(name = "customer-mask")
    protected String customerMask;

    public ProductDocumentListType getProductDocumentList() {
        return productDocumentList;
    }

    public void setProductDocumentList(ProductDocumentListType value) {
        this.productDocumentList = value;
    }

    public String getCustomerMask() {
        return customerMask;
    }

    public void setCustomerMask(String value) {
        this.customerMask = value;
    }
}
