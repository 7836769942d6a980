package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfCustomersFilter2 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCustomersFilter2", propOrder = {
    "customersFilter2"
})
public class ArrayOfCustomersFilter2 {

    // Entries are nillable, so the list may hold null CustomersFilter2 items, and each one needs
    // checking before it is read.
    @XmlElement(name = "CustomersFilter2", nillable = true)
    protected List<CustomersFilter2> customersFilter2;

    /**
     * Gets the value of the customersFilter2 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customersFilter2 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomersFilter2().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomersFilter2 }
     * 
     * 
     */
    public List<CustomersFilter2> getCustomersFilter2() {
        // The list is created lazily, so this getter never returns null. Callers fill it in place
        // because there is no setter.
        if (customersFilter2 == null) {
            customersFilter2 = new ArrayList<CustomersFilter2>();
        }
        return this.customersFilter2;
    }

}
