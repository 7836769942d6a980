/*
 * JAXB bean returned by ricevutaPdf, with two status strings and the document as bytes.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.pdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Ricevuta PDF di un invio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datiOutput", propOrder = {
    "esitoChiamata",
    "descrizioneEsito",
    "pdf"
})
public class DatiOutput {

    protected String esitoChiamata;
    protected String descrizioneEsito;
    // Decoded from base64Binary into raw bytes. The getter hands back the stored array itself, and
    // the field is null when the response has no pdf element.
    protected byte[] pdf;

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

    public byte[] getPdf() {
        return pdf;
    }

    public void setPdf(byte[] value) {
        this.pdf = value;
    }
}
