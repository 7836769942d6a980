package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabiliEsitoIA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabiliEsitoIA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabileEsitoIA" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TVariabileEsitoIA" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabiliEsitoIA", propOrder = {
    "variabileEsitoIA"
})
public class TVariabiliEsitoIA {

    // At least one entry is required by the schema. List order follows document order and is not
    // sorted by ordineCalcolo.
    @XmlElement(required = true)
    protected List<TVariabileEsitoIA> variabileEsitoIA;

    /**
     * Gets the value of the variabileEsitoIA property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variabileEsitoIA property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getVariabileEsitoIA().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TVariabileEsitoIA }
     * 
     * 
     */
    public List<TVariabileEsitoIA> getVariabileEsitoIA() {
        // Lazy creation means the getter never returns null. Changes to the returned list change
        // this object.
        if (variabileEsitoIA == null) {
            variabileEsitoIA = new ArrayList<TVariabileEsitoIA>();
        }
        return this.variabileEsitoIA;
    }

}
