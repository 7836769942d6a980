/*
 * JAXB bean for one entry of the dettaglioEsito list: four strings and three counts. Each is bound
 * by field access to an element named like its field, in propOrder order.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Esito di un invio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dettaglioEsito", propOrder = {
    "protocollo",
    "dataInvio",
    "stato",
    "descrizione",
    "nInviati",
    "nAccolti",
    "nErrori"
})
public class DettaglioEsito {

    protected String protocollo;
    protected String dataInvio;
    // Stato is free text; the class defines no set of allowed values.
    protected String stato;
    protected String descrizione;
    // Primitive ints default to 0, so a missing count element reads as 0 and cannot be told apart
    // from an explicit zero. The getters' capital N names do not change the element names, which
    // come from the fields.
    protected int nInviati;
    protected int nAccolti;
    protected int nErrori;

    public String getProtocollo() {
        return protocollo;
    }

    public void setProtocollo(String value) {
        this.protocollo = value;
    }

    public String getDataInvio() {
        return dataInvio;
    }

    public void setDataInvio(String value) {
        this.dataInvio = value;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String value) {
        this.stato = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public int getNInviati() {
        return nInviati;
    }

    public void setNInviati(int value) {
        this.nInviati = value;
    }

    public int getNAccolti() {
        return nAccolti;
    }

    public void setNAccolti(int value) {
        this.nAccolti = value;
    }

    public int getNErrori() {
        return nErrori;
    }

    public void setNErrori(int value) {
        this.nErrori = value;
    }
}
