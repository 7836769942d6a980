package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfAttivita complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttivita", propOrder = {
    "attivita"
})
public class ArrayOfAttivita {

    // Entries are nillable, so after unmarshalling the list may contain null items alongside real
    // Attivita objects.
    @XmlElement(name = "Attivita", nillable = true)
    protected List<Attivita> attivita;

    /**
     * Gets the value of the attivita property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attivita property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttivita().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Attivita }
     * 
     * 
     */
    public List<Attivita> getAttivita() {
        // This getter never returns null. It creates an empty list on first call, and callers add
        // to that live list because there is no setter.
        if (attivita == null) {
            attivita = new ArrayList<Attivita>();
        }
        return this.attivita;
    }

}
