/*
 * Binds the family unit of a customer to XML by its fields, in propOrder order: a plain customer
 * code and an optional wrapper around the list of members.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the NucleoFamiliare complex type: the family unit of a customer, with the internal code of the customer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NucleoFamiliare", propOrder = { "codiceInterno", "nucleo" })
public class NucleoFamiliare {

    // Plain element: null when absent on input, and left out of the output when null.
    @XmlElement(name = "CodiceInterno")
    protected String codiceInterno;
    // Held as JAXBElement so that a Nucleo sent as nil can be told from one left out, which leaves
    // the field null.
    @XmlElementRef(name = "Nucleo", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfFamiliare> nucleo;

    public String getCodiceInterno() {
        return codiceInterno;
    }

    public void setCodiceInterno(String value) {
        this.codiceInterno = value;
    }

    public JAXBElement<ArrayOfFamiliare> getNucleo() {
        return nucleo;
    }

    public void setNucleo(JAXBElement<ArrayOfFamiliare> value) {
        this.nucleo = value;
    }
}
