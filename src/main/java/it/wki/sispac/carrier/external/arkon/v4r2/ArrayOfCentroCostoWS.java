package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArrayOfCentroCostoWS complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfCentroCostoWS">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CentroCostoWS" type="CentroCostoWS" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCentroCostoWS", propOrder = {
    "centroCostoWS"
})
public class ArrayOfCentroCostoWS {

    // Nillable items mean the list may hold null entries for xsi:nil elements; iterate with null
    // checks.
    @XmlElement(name = "CentroCostoWS", nillable = true)
    protected List<CentroCostoWSSchema2> centroCostoWS;

    /**
     * Gets the value of the centroCostoWS property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the centroCostoWS property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCentroCostoWS().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CentroCostoWSSchema2 }
     * 
     * 
     */
    public List<CentroCostoWSSchema2> getCentroCostoWS() {
        // Created lazily, so the getter never returns null; an empty list and an absent element
        // look the same to callers.
        if (centroCostoWS == null) {
            centroCostoWS = new ArrayList<CentroCostoWSSchema2>();
        }
        // The live list is returned; any change made to it is marshalled, and no setter exists.
        return this.centroCostoWS;
    }

}
