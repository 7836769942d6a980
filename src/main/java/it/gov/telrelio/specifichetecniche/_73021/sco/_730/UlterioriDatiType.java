/*
 * Wraps the repeatable Modulo element in a list that callers fill through the getter, since there
 * is no setter.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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

    
    // Never returns null. The first call creates the list, and later calls return that same live
    // instance.
    public List<ModuloUlterioriDatiType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<ModuloUlterioriDatiType>();
        }
        return this.modulo;
    }

}
