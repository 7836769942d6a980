package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfManagedCustomer complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfManagedCustomer", propOrder = {
    "managedCustomer"
})
public class ArrayOfManagedCustomer {

    // Entries are nillable, so the unmarshalled list can contain null ManagedCustomer items that
    // callers must skip or handle.
    @XmlElement(name = "ManagedCustomer", nillable = true)
    protected List<ManagedCustomer> managedCustomer;

    /**
     * Gets the value of the managedCustomer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the managedCustomer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getManagedCustomer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ManagedCustomer }
     * 
     * 
     */
    public List<ManagedCustomer> getManagedCustomer() {
        // The empty list is created on first access, so this getter never returns null. The
        // returned list is live and there is no setter.
        if (managedCustomer == null) {
            managedCustomer = new ArrayList<ManagedCustomer>();
        }
        return this.managedCustomer;
    }

}
