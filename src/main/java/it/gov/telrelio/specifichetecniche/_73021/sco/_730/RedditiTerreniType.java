package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Terreni_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Terreni_Type", propOrder = {
    "modulo"
})
public class RedditiTerreniType {

    // The schema requires Modulo, but the list starts null and is only created by the getter. An
    // instance that is never touched marshals with no Modulo element.
    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloTerrenoType> modulo;

    /**
     * Gets the value of the modulo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modulo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModulo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ModuloTerrenoType }
     * 
     * 
     */
    public List<ModuloTerrenoType> getModulo() {
        // The getter never returns null. Callers add to the returned list directly, because
        // changes show up in the object.
        if (modulo == null) {
            modulo = new ArrayList<ModuloTerrenoType>();
        }
        return this.modulo;
    }

}
