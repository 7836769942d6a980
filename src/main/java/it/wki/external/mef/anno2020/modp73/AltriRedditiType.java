package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Type complex type.
 * 
 * <p>Il seguente schema frammento specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Altri_Redditi_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Modulo" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Type", propOrder = {
    "modulo"
})
@XmlSeeAlso({
    // XmlSeeAlso adds DatiContabiliType.QuadroD to the JAXB context whenever this class is bound,
    // so the nested type is known without being registered separately.
    DatiContabiliType.QuadroD.class
})
public class AltriRedditiType {

    // The schema requires at least one Modulo, with no upper limit. The list starts out null, so
    // always go through getModulo.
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
     * Gli oggetti seguenti sono consentiti per questa proprietà. 
     * </p>
     * 
     * <ul>
     * <li> {@link ModuloAltriRedditiType }
     * </ul>
     * 
     * 
     * @return
     *     The value of the modulo property.
     */
    public List<ModuloAltriRedditiType> getModulo() {
        // The list is created lazily, so callers never see null. Once called, the getter returns
        // the same live list, and entries added to it are marshalled in insertion order.
        if (modulo == null) {
            modulo = new ArrayList<ModuloAltriRedditiType>();
        }
        return this.modulo;
    }

}
