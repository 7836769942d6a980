/*
 * JAXB wrapper that holds the excluded family members as repeated FamiliareEscluso elements; it
 * has no setter, so callers fill the list that the getter returns.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfFamiliareEscluso complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFamiliareEscluso", propOrder = { "familiareEscluso" })
public class ArrayOfFamiliareEscluso {

    // nillable lets a null entry in the list go out as a FamiliareEscluso element marked xsi:nil
    // instead of being dropped.
    @XmlElement(name = "FamiliareEscluso", nillable = true)
    protected List<FamiliareEscluso> familiareEscluso;

    public List<FamiliareEscluso> getFamiliareEscluso() {
        if (familiareEscluso == null) {
            familiareEscluso = new ArrayList<FamiliareEscluso>();
        }
        return this.familiareEscluso;
    }
}
