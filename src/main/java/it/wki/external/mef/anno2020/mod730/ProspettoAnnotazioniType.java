package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access: JAXB binds the list field directly, and there is no setter for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Annotazioni_Type", propOrder = {
    "moduloAnnotazioni"
})
public class ProspettoAnnotazioniType {

    // required=true, yet a null or empty list marshals with no Modulo_Annotazioni elements at all;
    // only schema validation would flag that.
    @XmlElement(name = "Modulo_Annotazioni", required = true)
    protected List<ModuloAnnotazioniType> moduloAnnotazioni;

    /**
     * Gets the value of the moduloAnnotazioni property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moduloAnnotazioni property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getModuloAnnotazioni().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ModuloAnnotazioniType }
     * 
     * 
     */
    public List<ModuloAnnotazioniType> getModuloAnnotazioni() {
        // Created on first access, so the result is never null, even when the input had no
        // modules.
        if (moduloAnnotazioni == null) {
            moduloAnnotazioni = new ArrayList<ModuloAnnotazioniType>();
        }
        // The live list is returned: adding a ModuloAnnotazioniType here adds one
        // Modulo_Annotazioni element to the output.
        return this.moduloAnnotazioni;
    }

}
