/*
 * Wraps repeated CentroCostoWS elements in a JAXB-bound list that has no setter.
 */
package it.wki.sispac.carrier.external.ark.service62;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfCentroCostoWS complex type.
 * The cost centres of a pay slip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCentroCostoWS", propOrder = {
    "centroCostoWS"
})
public class ArrayOfCentroCostoWS {

    // Each entry becomes one CentroCostoWS element, in list order.
    @XmlElement(name = "CentroCostoWS")
    protected List<CentroCostoWS> centroCostoWS;

    // Creates the list on first call, so it never returns null; callers add entries to the
    // returned live list.
    public List<CentroCostoWS> getCentroCostoWS() {
        if (centroCostoWS == null) {
            centroCostoWS = new ArrayList<CentroCostoWS>();
        }
        return this.centroCostoWS;
    }

}
