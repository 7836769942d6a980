/*
 * Binds one employee that the setup accepted, known only by its registration number.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DipendenteGWImportato complex type: an employee set up.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteGWImportato", propOrder = { "matricola" })
public class DipendenteGWImportato {

    // Null if Matricola is left out; nil gives a wrapper whose value is null, so check both before
    // using the number.
    @XmlElementRef(name = "Matricola", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> matricola;

    // Returns the wrapper, not the string.
    public JAXBElement<String> getMatricola() {
        return matricola;
    }

    public void setMatricola(JAXBElement<String> value) {
        this.matricola = value;
    }
}
