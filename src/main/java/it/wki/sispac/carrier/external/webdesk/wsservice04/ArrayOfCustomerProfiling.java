package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfCustomerProfiling complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCustomerProfiling", propOrder = {
    "customerProfiling"
})
public class ArrayOfCustomerProfiling {

    // Entries are nillable, so the unmarshalled list can hold null CustomerProfiling items and
    // iteration must allow for them.
    @XmlElement(name = "CustomerProfiling", nillable = true)
    protected List<CustomerProfiling> customerProfiling;

    /**
     * Gets the value of the customerProfiling property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customerProfiling property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomerProfiling().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomerProfiling }
     * 
     * 
     */
    public List<CustomerProfiling> getCustomerProfiling() {
        // This getter never returns null, because the list is made empty on first access. It is
        // the only way to add entries, since no setter exists.
        if (customerProfiling == null) {
            customerProfiling = new ArrayList<CustomerProfiling>();
        }
        return this.customerProfiling;
    }

}
