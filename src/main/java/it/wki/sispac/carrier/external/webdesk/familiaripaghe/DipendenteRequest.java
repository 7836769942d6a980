/*
 * Selects one employee for a household read or a cancel by an optional tax code and an optional
 * registration number, both element references.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DipendenteRequest complex type: an employee asked for, by registration number or tax code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteRequest", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "codiceFiscale", "matricola" })
public class DipendenteRequest {

    // A null field leaves CodiceFiscale out, while a JAXBElement whose value is null sends an
    // explicit nil element.
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    // propOrder writes Matricola after CodiceFiscale, whatever order the setters run in.
    @XmlElementRef(name = "Matricola", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> matricola;

    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }

    // Returns the stored wrapper, or null when the element was never set.
    public JAXBElement<String> getMatricola() {
        return matricola;
    }

    public void setMatricola(JAXBElement<String> value) {
        this.matricola = value;
    }
}
