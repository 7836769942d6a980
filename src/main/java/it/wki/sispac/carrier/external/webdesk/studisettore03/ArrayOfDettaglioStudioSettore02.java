/*
 * Wraps the repeated DettaglioStudioSettore02 entries of a sector-study payload. Callers read or
 * add entries through the live list the getter returns, which is created empty on first access, so
 * it is never null.
 */
package it.wki.sispac.carrier.external.webdesk.studisettore03;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDettaglioStudioSettore02 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDettaglioStudioSettore02", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "dettaglioStudioSettore02" })
public class ArrayOfDettaglioStudioSettore02 {

    // A null entry marshals as xsi:nil, and an xsi:nil entry unmarshals as a null list element.
    @XmlElement(name = "DettaglioStudioSettore02", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", nillable = true)
    protected List<DettaglioStudioSettore02> dettaglioStudioSettore02;

    public List<DettaglioStudioSettore02> getDettaglioStudioSettore02() {
        if (dettaglioStudioSettore02 == null) {
            dettaglioStudioSettore02 = new ArrayList<DettaglioStudioSettore02>();
        }
        return this.dettaglioStudioSettore02;
    }
}
