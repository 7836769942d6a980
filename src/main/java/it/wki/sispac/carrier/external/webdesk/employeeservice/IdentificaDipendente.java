/*
 * Identifies one employee for the employee service. All three parts are optional JAXB element
 * references, so the caller chooses which of them to send.
 */
package it.wki.sispac.carrier.external.webdesk.employeeservice;

import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the IdentificaDipendente complex type: the employee, by its employer (selected by
 * code) and its tax code or registration number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentificaDipendente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = {
    "codiceFiscale",
    "matricola",
    "selezionaPerCodice"
})
public class IdentificaDipendente {

    // A null field leaves CodiceFiscale out of the request, while a JAXBElement whose value is
    // null is written as a nil element instead.
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    @XmlElementRef(name = "Matricola", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> matricola;
    // Wraps the FiltroClienteCodice type from the shared package. propOrder puts it after
    // CodiceFiscale and Matricola on the wire, whatever order the setters run in.
    @XmlElementRef(name = "SelezionaPerCodice", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteCodice> selezionaPerCodice;

    // The getters hand back the stored JAXBElement itself, so changing its value changes this
    // request as well.
    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }

    public JAXBElement<String> getMatricola() {
        return matricola;
    }

    public void setMatricola(JAXBElement<String> value) {
        this.matricola = value;
    }

    public JAXBElement<FiltroClienteCodice> getSelezionaPerCodice() {
        return selezionaPerCodice;
    }

    public void setSelezionaPerCodice(JAXBElement<FiltroClienteCodice> value) {
        this.selezionaPerCodice = value;
    }
}
