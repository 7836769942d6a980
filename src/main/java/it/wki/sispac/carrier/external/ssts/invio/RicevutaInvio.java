/*
 * JAXB bean returned by inviaFileMtom. Each of its seven String fields maps by field access to an
 * element of the same name, in the order given by propOrder.
 */
package it.wki.sispac.carrier.external.ssts.invio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Ricevuta di accoglienza di un file inviato.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ricevutaInvio", propOrder = {
    "protocollo",
    "codiceEsito",
    "descrizioneEsito",
    "idErrore",
    "dataAccoglienza",
    "nomeFileAllegato",
    "dimensioneFileAllegato"
})
public class RicevutaInvio {

    protected String protocollo;
    protected String codiceEsito;
    protected String descrizioneEsito;
    // Null when the response has no idErrore element; the class sets no default for any field.
    protected String idErrore;
    // Kept as raw text; the class neither parses nor checks the date, so any conversion is up to
    // the caller.
    protected String dataAccoglienza;
    protected String nomeFileAllegato;
    // Also text: a size arrives as, say, the string 2048 and must be converted by the caller with
    // Integer.parseInt or similar. The caller must also handle null when the element is missing.
    protected String dimensioneFileAllegato;

    public String getProtocollo() {
        return protocollo;
    }

    public void setProtocollo(String value) {
        this.protocollo = value;
    }

    public String getCodiceEsito() {
        return codiceEsito;
    }

    public void setCodiceEsito(String value) {
        this.codiceEsito = value;
    }

    public String getDescrizioneEsito() {
        return descrizioneEsito;
    }

    public void setDescrizioneEsito(String value) {
        this.descrizioneEsito = value;
    }

    public String getIdErrore() {
        return idErrore;
    }

    public void setIdErrore(String value) {
        this.idErrore = value;
    }

    public String getDataAccoglienza() {
        return dataAccoglienza;
    }

    public void setDataAccoglienza(String value) {
        this.dataAccoglienza = value;
    }

    public String getNomeFileAllegato() {
        return nomeFileAllegato;
    }

    public void setNomeFileAllegato(String value) {
        this.nomeFileAllegato = value;
    }

    public String getDimensioneFileAllegato() {
        return dimensioneFileAllegato;
    }

    public void setDimensioneFileAllegato(String value) {
        this.dimensioneFileAllegato = value;
    }
}
