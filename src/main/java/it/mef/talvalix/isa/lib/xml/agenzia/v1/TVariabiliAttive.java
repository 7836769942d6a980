package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabiliAttive complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabiliAttive">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabileAttiva" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TVariabileAttiva" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabiliAttive", propOrder = {
    "variabileAttiva"
})
public class TVariabiliAttive {

    // At least one entry is required by the schema. That rule is not checked when writing.
    @XmlElement(required = true)
    protected List<TVariabileAttiva> variabileAttiva;

    /**
     * Gets the value of the variabileAttiva property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variabileAttiva property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getVariabileAttiva().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TVariabileAttiva }
     * 
     * 
     */
    public List<TVariabileAttiva> getVariabileAttiva() {
        // The getter never returns null. It creates and keeps an empty list on first access, and
        // that list is live.
        if (variabileAttiva == null) {
            variabileAttiva = new ArrayList<TVariabileAttiva>();
        }
        return this.variabileAttiva;
    }

}
