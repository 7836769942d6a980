/*
 * Holds the repeated Modulo elements of one group as a list of ModuloTerrenoType, which JAXB fills
 * on unmarshalling.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Terreni_Type", propOrder = {
    "modulo"
})
public class RedditiTerreniType {

    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloTerrenoType> modulo;

    // Creates the list on the first call and returns the live list, not a copy. There is no
    // setter, so callers change its contents through this list.
    public List<ModuloTerrenoType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<>();
        }
        return this.modulo;
    }

}
