/*
 * Wraps a list of ModuloAltriRedditiType entries, one per Modulo element, that JAXB fills through
 * the field.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Type", propOrder = {
    "modulo"
})
@XmlSeeAlso({
    DatiContabiliType.QuadroD.class
})
public class AltriRedditiType {

    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloAltriRedditiType> modulo;

    // Creates the list on first call and returns the live list, so callers add or remove entries
    // on it directly; there is no setter, and an empty list marshals no Modulo elements.
    public List<ModuloAltriRedditiType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<ModuloAltriRedditiType>();
        }
        return this.modulo;
    }
}
