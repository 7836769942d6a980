/*
 * Wraps the list of employees given as the dipendenti argument of esportaGiornaliera and
 * confermaRicezione.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDipendenteToExport complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDipendenteToExport", propOrder = { "dipendenteToExport" })
public class ArrayOfDipendenteToExport {

    // nillable: null entries go out as nil elements.
    @XmlElement(name = "DipendenteToExport", nillable = true)
    protected List<DipendenteToExport> dipendenteToExport;

    public List<DipendenteToExport> getDipendenteToExport() {
        // Lazily created, so the getter is never null; fill the returned list in place, as there
        // is no setter.
        if (dipendenteToExport == null) {
            dipendenteToExport = new ArrayList<DipendenteToExport>();
        }
        return this.dipendenteToExport;
    }
}
