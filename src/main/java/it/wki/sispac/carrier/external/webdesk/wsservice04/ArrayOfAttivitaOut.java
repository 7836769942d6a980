package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfAttivitaOut complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttivitaOut", propOrder = {
    "attivitaOut"
})
public class ArrayOfAttivitaOut {

    // Entries are nillable, so null items can appear in the unmarshalled list and must be checked
    // before use.
    @XmlElement(name = "AttivitaOut", nillable = true)
    protected List<AttivitaOut> attivitaOut;

    /**
     * Gets the value of the attivitaOut property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attivitaOut property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttivitaOut().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttivitaOut }
     * 
     * 
     */
    public List<AttivitaOut> getAttivitaOut() {
        // The empty list is made on first access, so this getter never returns null. Changes to
        // the returned list go directly into this object.
        if (attivitaOut == null) {
            attivitaOut = new ArrayList<AttivitaOut>();
        }
        return this.attivitaOut;
    }

}
