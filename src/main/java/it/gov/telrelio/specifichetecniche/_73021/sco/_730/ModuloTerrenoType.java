package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Terreno
 * 
 * <p>Java class for Modulo_Terreno_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Terreno_Type", propOrder = {
    "terreno"
})
public class ModuloTerrenoType {

    // Required by the schema, but nothing here stops the list from being empty in memory.
    @XmlElement(name = "Terreno", required = true)
    protected List<TerrenoType> terreno;

    /**
     * Gets the value of the terreno property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the terreno property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTerreno().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TerrenoType }
     * 
     * 
     */
    public List<TerrenoType> getTerreno() {
        // Lazy creation; callers never receive null.
        if (terreno == null) {
            terreno = new ArrayList<TerrenoType>();
        }
        // Live list; the Terreno elements are written in this order.
        return this.terreno;
    }

}
