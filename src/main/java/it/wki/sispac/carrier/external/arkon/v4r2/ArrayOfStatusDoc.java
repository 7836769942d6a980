package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArrayOfStatusDoc complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfStatusDoc", propOrder = {
    "statusDoc"
})
public class ArrayOfStatusDoc {

    // Each list item is written as a StatusDoc element, and nillable lets a null item be kept as
    // an xsi:nil element.
    @XmlElement(name = "StatusDoc", nillable = true)
    protected List<StatusDoc> statusDoc;

    /**
     * Gets the value of the statusDoc property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the statusDoc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStatusDoc().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StatusDoc }
     * 
     * 
     * @return
     *     The value of the statusDoc property.
     */
    public List<StatusDoc> getStatusDoc() {
        // The list is created lazily, so an absent StatusDoc sequence reads as an empty list and
        // never as null.
        if (statusDoc == null) {
            statusDoc = new ArrayList<StatusDoc>();
        }
        // The live list is returned, so changes made by the caller show up directly when the
        // object is marshalled.
        return this.statusDoc;
    }

}
