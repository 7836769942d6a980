/*
 * JAXB bean returned by dettaglioErrori, with two status strings and the CSV content as bytes.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.csv;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Dettaglio degli errori di un invio, in formato CSV.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datiOutput", propOrder = {
    "esitoChiamata",
    "descrizioneEsito",
    "csv"
})
public class DatiOutput {

    protected String esitoChiamata;
    protected String descrizioneEsito;
    // byte[] maps to base64Binary and is decoded into raw bytes on unmarshal. The getter returns
    // this same array, so changes made to it change the bean.
    protected byte[] csv;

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

    public byte[] getCsv() {
        return csv;
    }

    public void setCsv(byte[] value) {
        this.csv = value;
    }
}
