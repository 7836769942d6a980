/*
 * JAXB wrapper for the repeated FamiliareEvento elements of one family member; the getter exposes
 * the backing list itself, not a copy.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfFamiliareEvento complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFamiliareEvento", propOrder = { "familiareEvento" })
public class ArrayOfFamiliareEvento {

    @XmlElement(name = "FamiliareEvento", nillable = true)
    protected List<FamiliareEvento> familiareEvento;

    public List<FamiliareEvento> getFamiliareEvento() {
        // The list is built on the first call, so the getter never returns null; an empty list
        // marshals as no FamiliareEvento elements at all.
        if (familiareEvento == null) {
            familiareEvento = new ArrayList<FamiliareEvento>();
        }
        return this.familiareEvento;
    }
}
