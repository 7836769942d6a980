/*
 * JAXB binding for an element that wraps a sequence of Customer entries. The getter returns the
 * live list, so callers add to it rather than setting it.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfCustomer complex type: a list of Customer items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCustomer", propOrder = {
    "customer"
})
public class ArrayOfCustomer {

    @XmlElement(name = "Customer", nillable = true)
    protected List<Customer> customer;

    // If no Customer element was read, the first call creates an empty list, so callers can
    // iterate without a null check.
    public List<Customer> getCustomer() {
        if (customer == null) {
            customer = new ArrayList<Customer>();
        }
        return this.customer;
    }

}
