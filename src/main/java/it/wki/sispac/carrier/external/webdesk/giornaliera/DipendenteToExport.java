package it.wki.sispac.carrier.external.webdesk.giornaliera;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DipendenteToExport complex type: an employee, by registration number and tax code, whose sheet is read or whose receipt is confirmed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteToExport", propOrder = { "cf", "matricola" })
public class DipendenteToExport {

    // CF is wrapped, so it can be left out (null field) or sent as xsi:nil. The QName must be CF
    // in this namespace.
    @XmlElementRef(name = "CF", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cf;
    // Matricola is a plain String. A null value omits the element, and it can never be sent as
    // nil.
    @XmlElement(name = "Matricola")
    protected String matricola;

    public JAXBElement<String> getCF() {
        return cf;
    }

    public void setCF(JAXBElement<String> value) {
        this.cf = value;
    }

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }
}
