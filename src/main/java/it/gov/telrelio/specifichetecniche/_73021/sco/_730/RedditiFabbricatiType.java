package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Fabbricati_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Fabbricati_Type", propOrder = {
    "modulo"
})
public class RedditiFabbricatiType {

    // At least one Modulo is required by the schema, yet an empty or null list still marshals with
    // no Modulo element and no error.
    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloFabbricatoType> modulo;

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
     * {@link ModuloFabbricatoType }
     * 
     * 
     */
    public List<ModuloFabbricatoType> getModulo() {
        // The list is created lazily, so the getter never returns null. An unmarshalled document
        // with no Modulo elements gives an empty list.
        if (modulo == null) {
            modulo = new ArrayList<ModuloFabbricatoType>();
        }
        return this.modulo;
    }

}
