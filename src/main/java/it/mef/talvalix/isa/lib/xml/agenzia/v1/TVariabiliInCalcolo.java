package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabiliInCalcolo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabiliInCalcolo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabileInCalcolo" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TVariabileInCalcolo" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabiliInCalcolo", propOrder = {
    "variabileInCalcolo"
})
public class TVariabiliInCalcolo {

    // At least one entry is required by the schema. An empty list marshals to nothing.
    @XmlElement(required = true)
    protected List<TVariabileInCalcolo> variabileInCalcolo;

    /**
     * Gets the value of the variabileInCalcolo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variabileInCalcolo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getVariabileInCalcolo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TVariabileInCalcolo }
     * 
     * 
     */
    public List<TVariabileInCalcolo> getVariabileInCalcolo() {
        // Lazy creation means the getter never returns null. The list is kept in document order,
        // not sorted by ordinediCalcolo.
        if (variabileInCalcolo == null) {
            variabileInCalcolo = new ArrayList<TVariabileInCalcolo>();
        }
        return this.variabileInCalcolo;
    }

}
