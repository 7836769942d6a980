package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabiliControllo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabiliControllo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabileControllo" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabiliControllo", propOrder = {
    "variabileControllo"
})
public class TVariabiliControllo {

    // Element text values in document order. Duplicates are kept, and at least one is expected by
    // the schema.
    @XmlElement(required = true)
    protected List<String> variabileControllo;

    /**
     * Gets the value of the variabileControllo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variabileControllo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getVariabileControllo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getVariabileControllo() {
        // Lazy creation means the getter never returns null. Items added to the returned list are
        // marshalled.
        if (variabileControllo == null) {
            variabileControllo = new ArrayList<String>();
        }
        return this.variabileControllo;
    }

}
