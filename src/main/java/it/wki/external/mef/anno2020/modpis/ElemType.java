package it.wki.external.mef.anno2020.modpis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elenco degli elementi dell&#39;indicatore sintetico di affidabilita&#39; fiscale (ISA) : valore 
 * 
 * <p>Classe Java per Elem_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Elem_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Elemento" type="{urn:xml.isa.talvalix.it}ElemIsa_Type" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Elem_Type", propOrder = {
    "elemento"
})
public class ElemType {

    // The schema needs at least one Elemento, but the list may be empty in Java. In that case
    // marshalling writes no Elemento.
    @XmlElement(name = "Elemento", required = true)
    protected List<ElemIsaType> elemento;

    /**
     * Gets the value of the elemento property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elemento property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElemento().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ElemIsaType }
     * 
     * 
     */
    public List<ElemIsaType> getElemento() {
        // Lazy creation means callers never get null. An object built by JAXB without any Elemento
        // still gets an empty list.
        if (elemento == null) {
            elemento = new ArrayList<ElemIsaType>();
        }
        // This returns the live list, not a copy. Callers add items through it, which is why there
        // is no setter.
        return this.elemento;
    }

}
