/*
 * JAXB wrapper for the family members that the service reports as written, one FamiliareInserito
 * element each; read them from the list the getter returns.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfFamiliareInserito complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFamiliareInserito", propOrder = { "familiareInserito" })
public class ArrayOfFamiliareInserito {

    @XmlElement(name = "FamiliareInserito", nillable = true)
    protected List<FamiliareInserito> familiareInserito;

    public List<FamiliareInserito> getFamiliareInserito() {
        // Creating the list on demand means an answer with no FamiliareInserito elements still
        // gives an empty list, not null.
        if (familiareInserito == null) {
            familiareInserito = new ArrayList<FamiliareInserito>();
        }
        return this.familiareInserito;
    }
}
