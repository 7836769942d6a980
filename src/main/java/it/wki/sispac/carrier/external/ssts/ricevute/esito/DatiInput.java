/*
 * JAXB request bean for esitoInvii: seven strings written in propOrder order under their field
 * names. Null fields are left out of the XML.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Richiesta degli esiti: di un protocollo o degli invii tra dataInizio e dataFine (gg-mm-aaaa).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datiInput", propOrder = {
    "pinCode",
    "protocollo",
    "dataInizio",
    "dataFine",
    "opzionale1",
    "opzionale2",
    "opzionale3"
})
public class DatiInput {

    protected String pinCode;
    // The class does not enforce that protocollo or the date pair is set, nor that only one of
    // them is; that choice is left to the caller and the service.
    protected String protocollo;
    // Dates are plain strings, so nothing checks their format or that dataInizio comes before
    // dataFine. A caller holding a java.time date must build the string itself, for example with a
    // DateTimeFormatter.
    protected String dataInizio;
    protected String dataFine;
    protected String opzionale1;
    protected String opzionale2;
    protected String opzionale3;

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String value) {
        this.pinCode = value;
    }

    public String getProtocollo() {
        return protocollo;
    }

    public void setProtocollo(String value) {
        this.protocollo = value;
    }

    public String getDataInizio() {
        return dataInizio;
    }

    public void setDataInizio(String value) {
        this.dataInizio = value;
    }

    public String getDataFine() {
        return dataFine;
    }

    public void setDataFine(String value) {
        this.dataFine = value;
    }

    public String getOpzionale1() {
        return opzionale1;
    }

    public void setOpzionale1(String value) {
        this.opzionale1 = value;
    }

    public String getOpzionale2() {
        return opzionale2;
    }

    public void setOpzionale2(String value) {
        this.opzionale2 = value;
    }

    public String getOpzionale3() {
        return opzionale3;
    }

    public void setOpzionale3(String value) {
        this.opzionale3 = value;
    }
}
