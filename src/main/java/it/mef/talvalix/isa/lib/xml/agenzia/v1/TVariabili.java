package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabili complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabili">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabile" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TVariabile" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabili", propOrder = {
    "variabile"
})
public class TVariabili {

    // The schema wants at least one variabile, but an empty list marshals to no elements, so
    // callers must add entries.
    @XmlElement(required = true)
    protected List<TVariabile> variabile;

    /**
     * Gets the value of the variabile property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variabile property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getVariabile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TVariabile }
     * 
     * 
     */
    public List<TVariabile> getVariabile() {
        // Creating the list here means callers always get a non-null live list. Changes to it are
        // stored in this object, which is why no setter exists.
        if (variabile == null) {
            variabile = new ArrayList<TVariabile>();
        }
        return this.variabile;
    }

}
