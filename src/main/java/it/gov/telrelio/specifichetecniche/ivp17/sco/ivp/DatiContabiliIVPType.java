/*
 * Wraps the repeated Modulo elements of one communication in a single list, kept in document
 * order.
 */
package it.gov.telrelio.specifichetecniche.ivp17.sco.ivp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati contabili della comunicazione: un modulo per mese o trimestre.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiContabili_IVP_Type", propOrder = {
    "modulo"
})
public class DatiContabiliIVPType {

    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloIVPType> modulo;

    // Created lazily and returned live, so callers add modules through it. There is no setter, and
    // an empty list writes no Modulo element.
    public List<ModuloIVPType> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<ModuloIVPType>();
        }
        return this.modulo;
    }
}
