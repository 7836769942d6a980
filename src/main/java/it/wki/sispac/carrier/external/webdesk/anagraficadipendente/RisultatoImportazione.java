/*
 * Result of importaDipendenti: the rejected employees, if any, wrapped in an optional JAXBElement.
 */
package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the RisultatoImportazione complex type: the employees an import left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RisultatoImportazione", propOrder = { "scartati" })
public class RisultatoImportazione {

    // Null when the Scartati element is absent from the response. A present wrapper may still be
    // nil, so check both before reading getValue().
    @XmlElementRef(name = "Scartati", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfDipendenteScartato> scartati;

    // Returns the wrapper itself; the list of DipendenteScartato entries is reached through
    // getValue().
    public JAXBElement<ArrayOfDipendenteScartato> getScartati() {
        return scartati;
    }

    public void setScartati(JAXBElement<ArrayOfDipendenteScartato> value) {
        this.scartati = value;
    }
}
