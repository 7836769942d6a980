/*
 * Callers build it only through its three setters, and JAXB marshals it straight from the fields,
 * since field access needs no getters. The elements go out as Dipendente, SelezionaPerCodice and
 * SelezionaPerDatiFiscali, in that order.
 */
package it.wki.sispac.carrier.external.webdesk.paghe04;

import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per IdentificaPerPubblicazione complex type: the customer (by code or by tax
 * data) and the employee a payroll document is published to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentificaPerPubblicazione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = {
    "dipendente",
    "selezionaPerCodice",
    "selezionaPerDatiFiscali"
})
public class IdentificaPerPubblicazione {

    // Every member is a JAXBElement, so a null field drops its element from the message, while a
    // wrapper whose nil flag is set writes xsi:nil.
    @XmlElementRef(name = "Dipendente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<Dipendente> dipendente;
    // The two customer selectors are independent fields: the class lets both, one or neither be
    // set and leaves that choice to the caller.
    @XmlElementRef(name = "SelezionaPerCodice", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteCodice> selezionaPerCodice;
    @XmlElementRef(name = "SelezionaPerDatiFiscali", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteFiscale> selezionaPerDatiFiscali;

    // Stores the wrapper reference as given; null removes Dipendente from the next marshalled
    // message.
    public void setDipendente(JAXBElement<Dipendente> value) {
        this.dipendente = value;
    }

    public void setSelezionaPerCodice(JAXBElement<FiltroClienteCodice> value) {
        this.selezionaPerCodice = value;
    }

    public void setSelezionaPerDatiFiscali(JAXBElement<FiltroClienteFiscale> value) {
        this.selezionaPerDatiFiscali = value;
    }

}
