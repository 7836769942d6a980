/*
 * Carries the cover-page data of one IRAP declaration as a JAXB bean bound by field access, with
 * elements written in propOrder order. Every value except the representative is kept as a plain
 * string. The accessors store and return values unchanged, so formats and lengths are whatever the
 * caller supplies.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Frontespizio della dichiarazione IRAP: contribuente, regione, periodo d'imposta, dati del
 * soggetto diverso dalle persone fisiche, rappresentante e firma.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_IRAP_Type", propOrder = {
    "codiceFiscale",
    "codiceRegione",
    "regione",
    "denominazione",
    "dataInizioPeriodo",
    "dataFinePeriodo",
    "stato",
    "naturaGiuridica",
    "situazione",
    "rappresentante",
    "firmaDichiarazione"
})
public class FrontespizioIRAPType {

    // This field is marked required, yet the setter accepts null; a null value is simply left out
    // when marshalling.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    // Region code and region name are independent fields; nothing here derives one from the other.
    @XmlElement(name = "CodiceRegione", required = true)
    protected String codiceRegione;
    @XmlElement(name = "Regione", required = true)
    protected String regione;
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    // The period dates are strings, not date types, so no parsing and no check that the start
    // comes before the end happens here.
    @XmlElement(name = "DataInizioPeriodo", required = true)
    protected String dataInizioPeriodo;
    @XmlElement(name = "DataFinePeriodo", required = true)
    protected String dataFinePeriodo;
    @XmlElement(name = "Stato")
    protected String stato;
    @XmlElement(name = "NaturaGiuridica")
    protected String naturaGiuridica;
    @XmlElement(name = "Situazione")
    protected String situazione;
    // This is the only nested object; the getter returns the stored reference, so changes made
    // through it affect this frontespizio.
    @XmlElement(name = "Rappresentante")
    protected RappresentanteType rappresentante;
    @XmlElement(name = "FirmaDichiarazione")
    protected String firmaDichiarazione;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getCodiceRegione() {
        return codiceRegione;
    }

    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    public String getRegione() {
        return regione;
    }

    public void setRegione(String value) {
        this.regione = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    public String getDataInizioPeriodo() {
        return dataInizioPeriodo;
    }

    // Accepts any string, including an empty one, with no check against dataFinePeriodo.
    public void setDataInizioPeriodo(String value) {
        this.dataInizioPeriodo = value;
    }

    public String getDataFinePeriodo() {
        return dataFinePeriodo;
    }

    public void setDataFinePeriodo(String value) {
        this.dataFinePeriodo = value;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String value) {
        this.stato = value;
    }

    public String getNaturaGiuridica() {
        return naturaGiuridica;
    }

    public void setNaturaGiuridica(String value) {
        this.naturaGiuridica = value;
    }

    public String getSituazione() {
        return situazione;
    }

    public void setSituazione(String value) {
        this.situazione = value;
    }

    public RappresentanteType getRappresentante() {
        return rappresentante;
    }

    // Passing null removes the Rappresentante element from the marshalled output.
    public void setRappresentante(RappresentanteType value) {
        this.rappresentante = value;
    }

    public String getFirmaDichiarazione() {
        return firmaDichiarazione;
    }

    // The value is stored as-is; the element is optional, so null omits it.
    public void setFirmaDichiarazione(String value) {
        this.firmaDichiarazione = value;
    }
}
