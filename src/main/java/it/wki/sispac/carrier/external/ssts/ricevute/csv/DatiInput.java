/*
 * JAXB request bean for dettaglioErrori: five strings written in propOrder order under their field
 * names.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.csv;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Richiesta della ricevuta di un invio, per protocollo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datiInput", propOrder = {
    "pinCode",
    "protocollo",
    "opzionale1",
    "opzionale2",
    "opzionale3"
})
public class DatiInput {

    // Three classes named DatiInput exist, in the csv, esito and pdf packages. They are distinct
    // types, so each service needs the one from its own package, even where the fields match, as
    // here with the pdf version.
    protected String pinCode;
    protected String protocollo;
    // Plain strings with no defaults; whatever the caller leaves unset stays null.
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
