/*
 * Maps the receipt as eight optional strings written in a fixed sequence, from
 * crypt-pincode-base64 through dimensione-file-allegato, so reordering propOrder changes the
 * output. The fields bind directly, the getters and setters add nothing, and no value is decoded,
 * parsed or cross-checked, so the outcome code, error id, date and file size all reach the caller
 * as raw element text.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Ricevuta di accoglienza di un invio ssts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSTSType", propOrder = {
    "cryptPincodeBase64",
    "protocollo",
    "codiceEsito",
    "descrizioneEsito",
    "idErrore",
    "dataAccoglienza",
    "nomeFileAllegato",
    "dimensioneFileAllegato"
})
public class SSTSType {

    // Kept as the base64 text received; nothing here decodes it.
    @XmlElement(name = "crypt-pincode-base64")
    protected String cryptPincodeBase64;
    @XmlElement(name = "protocollo")
    protected String protocollo;
    // codice-esito is a string, so an outcome code keeps any leading zeros: 001 stays 001 rather
    // than becoming 1.
    @XmlElement(name = "codice-esito")
    protected String codiceEsito;
    @XmlElement(name = "descrizione-esito")
    protected String descrizioneEsito;
    @XmlElement(name = "id-errore")
    protected String idErrore;
    @XmlElement(name = "data-accoglienza")
    protected String dataAccoglienza;
    @XmlElement(name = "nome-file-allegato")
    protected String nomeFileAllegato;
    // The size is text too, not a number; any arithmetic on it needs the caller to parse it first.
    @XmlElement(name = "dimensione-file-allegato")
    protected String dimensioneFileAllegato;

    public String getCryptPincodeBase64() {
        return cryptPincodeBase64;
    }

    public void setCryptPincodeBase64(String value) {
        this.cryptPincodeBase64 = value;
    }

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
