/*
 * JAXB wrapper for a repeated Familiare element; the list is reached only through getFamiliare,
 * which returns the live list, so callers add to it directly.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfFamiliare complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFamiliare", propOrder = { "familiare" })
public class ArrayOfFamiliare {

    @XmlElement(name = "Familiare", nillable = true)
    protected List<Familiare> familiare;

    public List<Familiare> getFamiliare() {
        // The list is created on first access, so the getter never returns null.
        if (familiare == null) {
            familiare = new ArrayList<Familiare>();
        }
        return this.familiare;
    }
}
