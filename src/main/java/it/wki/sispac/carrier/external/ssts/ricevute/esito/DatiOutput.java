/*
 * JAXB bean returned by esitoInvii: two status strings and a repeated dettaglioEsito element
 * collected into a list.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Risposta alla richiesta degli esiti.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datiOutput", propOrder = {
    "esitoChiamata",
    "descrizioneEsito",
    "dettaglioEsito"
})
public class DatiOutput {

    protected String esitoChiamata;
    protected String descrizioneEsito;
    protected List<DettaglioEsito> dettaglioEsito;

    public String getEsitoChiamata() {
        return esitoChiamata;
    }

    public void setEsitoChiamata(String value) {
        this.esitoChiamata = value;
    }

    public String getDescrizioneEsito() {
        return descrizioneEsito;
    }

    public void setDescrizioneEsito(String value) {
        this.descrizioneEsito = value;
    }

    // Creates the list on first call, so it never returns null and an empty response yields an
    // empty list. There is no setter, so callers add to the returned live list, which JAXB fills
    // directly through the field.
    public List<DettaglioEsito> getDettaglioEsito() {
        if (dettaglioEsito == null) {
            dettaglioEsito = new ArrayList<DettaglioEsito>();
        }
        return this.dettaglioEsito;
    }
}
