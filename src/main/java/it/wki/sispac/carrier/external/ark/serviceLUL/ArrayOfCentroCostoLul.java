/*
 * Wraps the cost centres of a book document as a repeated CentroCostoLul element, in this
 * package's default namespace.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfCentroCostoLul complex type.
 * The cost centres of a book document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCentroCostoLul", propOrder = {
    "centroCostoLul"
})
public class ArrayOfCentroCostoLul {

    @XmlElement(name = "CentroCostoLul")
    protected List<CentroCostoLul> centroCostoLul;

    // Live list with no setter. It is created empty on first access, so callers always get a list
    // they can add to and never null.
    public List<CentroCostoLul> getCentroCostoLul() {
        if (centroCostoLul == null) {
            centroCostoLul = new ArrayList<CentroCostoLul>();
        }
        return this.centroCostoLul;
    }
}
