/*
 * Selects the company, by one optional code filter, for every operation of IWSGiornalieraWeb02,
 * each of which takes it as azienda.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the AziendaPerGiornaliera complex type: the company whose daily attendance sheet is exchanged, chosen by its code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AziendaPerGiornaliera", propOrder = { "selezionaPerCodice" })
public class AziendaPerGiornaliera {

    // The filter type is the one WSService04 shares; a null field leaves SelezionaPerCodice out,
    // so the request carries no selection.
    @XmlElementRef(name = "SelezionaPerCodice", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteCodice> selezionaPerCodice;

    // Gives the wrapper; the filter is its getValue.
    public JAXBElement<FiltroClienteCodice> getSelezionaPerCodice() {
        return selezionaPerCodice;
    }

    public void setSelezionaPerCodice(JAXBElement<FiltroClienteCodice> value) {
        this.selezionaPerCodice = value;
    }
}
