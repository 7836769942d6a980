/*
 * Maps one required PrimoModulo element followed by any number of further Modulo elements. The
 * first module is kept in its own field with its own type.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Lavoro_Dip_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class RedditiLavoroDipType {

    // Single and required. It is written before the Modulo list because of propOrder.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloLavoroDipType primoModulo;
    @XmlElement(name = "Modulo")
    protected List<ModuloLavoroDipType> modulo;

    public PrimoModuloLavoroDipType getPrimoModulo() {
        return primoModulo;
    }

    public void setPrimoModulo(PrimoModuloLavoroDipType value) {
        this.primoModulo = value;
    }

    // Creates the list on first use and returns the live list. An instance with no extra modules
    // gives an empty list, not null.
    public List<ModuloLavoroDipType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<>();
        }
        return this.modulo;
    }

}
