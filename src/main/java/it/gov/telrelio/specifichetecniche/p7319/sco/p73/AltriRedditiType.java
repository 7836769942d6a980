/*
 * Wraps the repeating Modulo elements of Altri_Redditi_Type, each unmarshalled into a
 * ModuloAltriRedditiType.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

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

    // Creates the list on first call and returns the live list; with no setter, callers change the
    // contents by adding to or removing from it.
    public List<ModuloAltriRedditiType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<ModuloAltriRedditiType>();
        }
        return this.modulo;
    }

}
