/*
 * Wraps a required, repeated Modulo element as a list of ModuloUlterioriDatiType, with no setter.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ulteriori_Dati_Type", propOrder = {
    "modulo"
})
public class UlterioriDatiType {

    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloUlterioriDatiType> modulo;

    // Creates the list on the first call and returns the same live list afterwards, so callers add
    // modules to it directly. It never returns null.
    public List<ModuloUlterioriDatiType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<ModuloUlterioriDatiType>();
        }
        return this.modulo;
    }

}
