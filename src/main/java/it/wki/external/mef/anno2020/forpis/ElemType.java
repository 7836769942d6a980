package it.wki.external.mef.anno2020.forpis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Elem_Type complex type.
 * <p>
 * <p>Il seguente frammento di schema specifica il contenuto

 * <pre>{@code
 * <complexType name="Elem_Type">
 *   <sequence>
 *     <element name="Elemento" type="{urn:xml.isa.talvalix.it}ElemIsa_Type" maxOccurs="unbounded"/>
 *   </sequence>
 * </complexType>
 * }</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Elem_Type", propOrder = {
        "elemento"
})
public class ElemType {

    // required only shapes the generated schema; unmarshalling does not reject input that lacks
    // Elemento unless schema validation is turned on.
    @XmlElement(name = "Elemento", required = true)
    protected List<ElemIsaType> elemento;

    /**
     * Gets the value of the elemento property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elemento property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElemento().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ElemIsaType }
     *
     * @return List<ElemIsaType>
     */
    public List<ElemIsaType> getElemento() {
        // The list is created lazily, so a document with no Elemento elements gives an empty list
        // here, not null, even though the schema requires at least one.
        if (elemento == null) {
            elemento = new ArrayList<ElemIsaType>();
        }
        return this.elemento;
    }


}
