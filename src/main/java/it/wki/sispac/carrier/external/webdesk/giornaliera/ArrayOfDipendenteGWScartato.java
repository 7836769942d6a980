/*
 * Wraps the repeated DipendenteGWScartato element as a list, bound by field.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDipendenteGWScartato complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDipendenteGWScartato", propOrder = { "dipendenteGWScartato" })
public class ArrayOfDipendenteGWScartato {

    // Entries may be null, written as nil elements, so code walking the list must check each one.
    @XmlElement(name = "DipendenteGWScartato", nillable = true)
    protected List<DipendenteGWScartato> dipendenteGWScartato;

    // Never returns null: an empty list is made on the first call, and changes to it are what gets
    // marshalled.
    public List<DipendenteGWScartato> getDipendenteGWScartato() {
        if (dipendenteGWScartato == null) {
            dipendenteGWScartato = new ArrayList<DipendenteGWScartato>();
        }
        return this.dipendenteGWScartato;
    }
}
