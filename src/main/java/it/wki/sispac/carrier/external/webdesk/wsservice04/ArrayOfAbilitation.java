package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfAbilitation complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAbilitation", propOrder = {
    "abilitation"
})
public class ArrayOfAbilitation {

    // Entries are nillable, so the list may contain null elements after unmarshalling, and callers
    // must check each one.
    @XmlElement(name = "Abilitation", nillable = true)
    protected List<Abilitation> abilitation;

    /**
     * Gets the value of the abilitation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the abilitation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAbilitation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Abilitation }
     * 
     * 
     */
    public List<Abilitation> getAbilitation() {
        // The list is created lazily, so this getter never returns null. Calling it on an
        // otherwise empty object makes an empty list, which then marshals as no Abilitation
        // entries.
        if (abilitation == null) {
            abilitation = new ArrayList<Abilitation>();
        }
        return this.abilitation;
    }

}
