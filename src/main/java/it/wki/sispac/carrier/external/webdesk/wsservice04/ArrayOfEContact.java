package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEContact complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEContact", propOrder = {
    "eContact"
})
public class ArrayOfEContact {

    // Entries are nillable, so null EContact items can occur in the list after unmarshalling.
    @XmlElement(name = "EContact", nillable = true)
    protected List<EContact> eContact;

    /**
     * Gets the value of the eContact property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the eContact property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEContact().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EContact }
     * 
     * 
     */
    public List<EContact> getEContact() {
        // This getter never returns null, because an empty live list is made on first call.
        // Additions to that list are marshalled with this object.
        if (eContact == null) {
            eContact = new ArrayList<EContact>();
        }
        return this.eContact;
    }

}
