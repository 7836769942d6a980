/*
 * Wraps the repeated DipendenteGWImportato element as a list, filled by JAXB through the field.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDipendenteGWImportato complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDipendenteGWImportato", propOrder = { "dipendenteGWImportato" })
public class ArrayOfDipendenteGWImportato {

    // nillable: a null entry is written as a nil element, so it keeps its place.
    @XmlElement(name = "DipendenteGWImportato", nillable = true)
    protected List<DipendenteGWImportato> dipendenteGWImportato;

    public List<DipendenteGWImportato> getDipendenteGWImportato() {
        // Created lazily, so the getter never returns null; with no setter, callers add to the
        // returned live list.
        if (dipendenteGWImportato == null) {
            dipendenteGWImportato = new ArrayList<DipendenteGWImportato>();
        }
        return this.dipendenteGWImportato;
    }
}
