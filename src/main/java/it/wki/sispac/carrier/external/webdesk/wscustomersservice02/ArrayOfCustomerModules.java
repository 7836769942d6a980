/*
 * Request list for IWSCustomersService02.insertCustomers, holding one CustomerModules item per
 * customer.
 */
package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfCustomerModules complex type: a list of CustomerModules items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCustomerModules", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = {
    "customerModules"
})
public class ArrayOfCustomerModules {

    // Because the item is nillable, a null entry is sent as xsi:nil rather than skipped.
    @XmlElement(name = "CustomerModules", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", nillable = true)
    protected List<CustomerModules> customerModules;

    // Creates the list lazily, so it never returns null; with no setter, callers fill the request
    // by adding to the returned list.
    public List<CustomerModules> getCustomerModules() {
        if (customerModules == null) {
            customerModules = new ArrayList<CustomerModules>();
        }
        return this.customerModules;
    }
}
