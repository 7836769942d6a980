package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Type", propOrder = {"modulo"})
@XmlSeeAlso({DatiContabiliType.QuadroD.class})
public class AltriRedditiType {

    // The list maps repeated Modulo elements, one entry per occurrence. required = true marks at
    // least one as expected by the schema.
    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloAltriRedditiType> modulo;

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
     * {@link ModuloAltriRedditiType }
     */
    public List<ModuloAltriRedditiType> getModulo() {
        // The list is created lazily, so callers never receive null, even when no Modulo was read.
        if (modulo == null) {
            // An empty list marshals as no Modulo elements at all.
            modulo = new ArrayList<>();
        }
        // This returns the live list. Adding to or removing from it changes what is marshalled,
        // which is why there is no setter.
        return this.modulo;
    }

}
