/*
 * Wraps the employees sent to ImportaDipendenti as one XML element that holds repeated Dipendente
 * children.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDipendente complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDipendente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "dipendente" })
public class ArrayOfDipendente {

    // Because the element is nillable, a null entry in the list is written as a nil Dipendente
    // element rather than dropped.
    @XmlElement(name = "Dipendente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", nillable = true)
    protected List<Dipendente> dipendente;

    // Creates the list on first use and returns the live list. There is no setter, so callers add
    // employees through this list.
    public List<Dipendente> getDipendente() {
        if (dipendente == null) {
            dipendente = new ArrayList<Dipendente>();
        }
        return this.dipendente;
    }
}
