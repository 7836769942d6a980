package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfUnmanagedCustomer complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfUnmanagedCustomer", propOrder = {
    "unmanagedCustomer"
})
public class ArrayOfUnmanagedCustomer {

    // Entries are nillable, so the unmarshalled list can hold null UnmanagedCustomer items that
    // need checking.
    @XmlElement(name = "UnmanagedCustomer", nillable = true)
    protected List<UnmanagedCustomer> unmanagedCustomer;

    /**
     * Gets the value of the unmanagedCustomer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the unmanagedCustomer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUnmanagedCustomer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UnmanagedCustomer }
     * 
     * 
     */
    public List<UnmanagedCustomer> getUnmanagedCustomer() {
        // The empty list is created on first access, so this getter never returns null. Changes to
        // the returned list are reflected in this object.
        if (unmanagedCustomer == null) {
            unmanagedCustomer = new ArrayList<UnmanagedCustomer>();
        }
        return this.unmanagedCustomer;
    }

}
