/*
 * JAXB wrapper for a repeated GGDip02 element, the list of employee sheets under Dipendenti.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera.ggw;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfGGDip02 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfGGDip02", propOrder = { "gGDip02" })
public class ArrayOfGGDip02 {

    // Entries may be nil, so the list can hold null elements.
    @XmlElement(name = "GGDip02", nillable = true)
    protected List<GGDip02> gGDip02;

    // Creates the list on first use, so this never returns null. The live list is returned, so
    // callers add sheets to it directly; there is no setter.
    public List<GGDip02> getGGDip02() {
        if (gGDip02 == null) {
            gGDip02 = new ArrayList<GGDip02>();
        }
        return this.gGDip02;
    }
}
