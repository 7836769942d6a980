/*
 * Wraps the cost-centre entries that UploadRequest03 sends as CentriDiCosto. There is no setter,
 * so callers add entries to the live list the getter returns.
 */
package it.wki.sispac.carrier.external.webdesk.publisher04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfUpdCentroDiCosto complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfUpdCentroDiCosto", propOrder = { "updCentroDiCosto" })
public class ArrayOfUpdCentroDiCosto {

    // A null entry in the list is written as an empty element with xsi:nil rather than skipped.
    @XmlElement(name = "UpdCentroDiCosto", nillable = true)
    protected List<UpdCentroDiCosto> updCentroDiCosto;

    public List<UpdCentroDiCosto> getUpdCentroDiCosto() {
        if (updCentroDiCosto == null) {
            updCentroDiCosto = new ArrayList<UpdCentroDiCosto>();
        }
        return this.updCentroDiCosto;
    }
}
