/*
 * Holds the rejected employees a response returns, one DipendenteScartato element each.
 */
package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDipendenteScartato complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDipendenteScartato", propOrder = { "dipendenteScartato" })
public class ArrayOfDipendenteScartato {

    // Entries may be null when the response marks a DipendenteScartato element nil.
    @XmlElement(name = "DipendenteScartato", nillable = true)
    protected List<DipendenteScartato> dipendenteScartato;

    // Returns the list JAXB filled, or a new empty one if none was bound.
    public List<DipendenteScartato> getDipendenteScartato() {
        // After an empty response the getter yields an empty list, never null.
        if (dipendenteScartato == null) {
            dipendenteScartato = new ArrayList<DipendenteScartato>();
        }
        return this.dipendenteScartato;
    }
}
