package it.wki.sispac.carrier.external.cribis.response.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the repeated CompanyItem elements, and list order follows document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "companyItem"
})
public class Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList {

    // No setter is generated. The list is created lazily on first access, and JAXB adds to it
    // through the field.
    @XmlElement(name = "CompanyItem", namespace = "", required = true)
    protected List<Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList$CompanyItem> companyItem;

    /**
     * Gets the value of the companyItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the companyItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompanyItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList$CompanyItem }
     * 
     * 
     */
    public List<Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList$CompanyItem> getCompanyItem() {
        // Lazy creation means an empty or missing CompanyList never yields null from the getter.
        // It yields an empty list instead.
        if (companyItem == null) {
            companyItem = new ArrayList<Dbtx$TransactionRs$Response$GetCompanySearch$CompanyList$CompanyItem>();
        }
        // This is the live list, so changes made by callers change this object and what is
        // marshalled next.
        return this.companyItem;
    }

}
