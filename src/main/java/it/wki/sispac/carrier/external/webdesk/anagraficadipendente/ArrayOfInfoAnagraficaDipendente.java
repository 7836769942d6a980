/*
 * Wraps employee registry records. The read operations return it, and sincronizzaAnagrafica takes
 * it as input, one InfoAnagraficaDipendente element per entry.
 */
package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfInfoAnagraficaDipendente complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInfoAnagraficaDipendente", propOrder = { "infoAnagraficaDipendente" })
public class ArrayOfInfoAnagraficaDipendente {

    // nillable allows null entries, sent or received as nil elements.
    @XmlElement(name = "InfoAnagraficaDipendente", nillable = true)
    protected List<InfoAnagraficaDipendente> infoAnagraficaDipendente;

    // Gives the same live list on every call; the first call on an unfilled wrapper stores a new
    // empty ArrayList.
    public List<InfoAnagraficaDipendente> getInfoAnagraficaDipendente() {
        if (infoAnagraficaDipendente == null) {
            infoAnagraficaDipendente = new ArrayList<InfoAnagraficaDipendente>();
        }
        return this.infoAnagraficaDipendente;
    }
}
