/*
 * Maps the repeated Modulo children of a Comunicazione_Amministratore_Type node to a list.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comunicazione_Amministratore_Type", propOrder = {
    "modulo"
})
public class ComunicazioneAmministratoreType {

    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloComunicazioneType> modulo;

    // Creates the list on first call and returns it live, so callers add entries to it directly
    // because there is no setter.
    public List<ModuloComunicazioneType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<>();
        }
        return this.modulo;
    }

}
