package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfModuloAttivo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfModuloAttivo", propOrder = {
    "moduloAttivo"
})
public class ArrayOfModuloAttivo {

    // Entries are nillable, so null ModuloAttivo items may be present in the list and need a check
    // before use.
    @XmlElement(name = "ModuloAttivo", nillable = true)
    protected List<ModuloAttivo> moduloAttivo;

    /**
     * Gets the value of the moduloAttivo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moduloAttivo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModuloAttivo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ModuloAttivo }
     * 
     * 
     */
    public List<ModuloAttivo> getModuloAttivo() {
        // This getter never returns null, because the list is made empty when first requested.
        // Callers change this object by changing the returned list.
        if (moduloAttivo == null) {
            moduloAttivo = new ArrayList<ModuloAttivo>();
        }
        return this.moduloAttivo;
    }

}
