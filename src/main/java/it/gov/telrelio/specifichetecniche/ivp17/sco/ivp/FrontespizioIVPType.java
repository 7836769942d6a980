/*
 * Binds the Frontespizio_IVP_Type of one communication as fifteen text elements, written in
 * propOrder sequence. Only CodiceFiscale, AnnoImposta and PartitaIVA are marked required; the rest
 * may be null and are then left out. Every value, including the date in DataImpegno, is stored as
 * the unparsed XML text, and nothing here checks its format.
 */
package it.gov.telrelio.specifichetecniche.ivp17.sco.ivp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Frontespizio della comunicazione: contribuente, liquidazione di gruppo, dichiarante, impegno alla presentazione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_IVP_Type", propOrder = {
    "codiceFiscale",
    "annoImposta",
    "partitaIVA",
    "pivaControllante",
    "ultimoMese",
    "liquidazioneGruppo",
    "cfDichiarante",
    "codiceCaricaDichiarante",
    "codiceFiscaleSocieta",
    "firmaDichiarazione",
    "cfIntermediario",
    "impegnoPresentazione",
    "dataImpegno",
    "firmaIntermediario",
    "flagConferma"
})
public class FrontespizioIVPType {

    // Marked required, yet the setter accepts null, so nothing in this class enforces the flag.
    // The same holds for AnnoImposta and PartitaIVA.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    // The year is held as text, so a value such as 2017 is never converted to a number and no
    // range is checked.
    @XmlElement(name = "AnnoImposta", required = true)
    protected String annoImposta;
    @XmlElement(name = "PartitaIVA", required = true)
    protected String partitaIVA;
    // The Java name pivaControllante differs in case from the element name PIVAControllante.
    // propOrder lists Java field names, so renaming this field means updating propOrder too.
    @XmlElement(name = "PIVAControllante")
    protected String pivaControllante;
    // Optional, and stored as given with no check against a month range.
    @XmlElement(name = "UltimoMese")
    protected String ultimoMese;
    @XmlElement(name = "LiquidazioneGruppo")
    protected String liquidazioneGruppo;
    @XmlElement(name = "CFDichiarante")
    protected String cfDichiarante;
    @XmlElement(name = "CodiceCaricaDichiarante")
    protected String codiceCaricaDichiarante;
    @XmlElement(name = "CodiceFiscaleSocieta")
    protected String codiceFiscaleSocieta;
    // FirmaDichiarazione, like FirmaIntermediario, is held as text; no boolean conversion happens.
    @XmlElement(name = "FirmaDichiarazione")
    protected String firmaDichiarazione;
    @XmlElement(name = "CFIntermediario")
    protected String cfIntermediario;
    @XmlElement(name = "ImpegnoPresentazione")
    protected String impegnoPresentazione;
    // A String rather than a date type, so whatever date format the XML carries passes through
    // unchanged in both directions.
    @XmlElement(name = "DataImpegno")
    protected String dataImpegno;
    @XmlElement(name = "FirmaIntermediario")
    protected String firmaIntermediario;
    // The last entry in propOrder, so it is always the final element written.
    @XmlElement(name = "FlagConferma")
    protected String flagConferma;

    // Plain accessors. JAXB uses field access here, so logic added to these methods would not run
    // during marshalling or unmarshalling.
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getAnnoImposta() {
        return annoImposta;
    }

    public void setAnnoImposta(String value) {
        this.annoImposta = value;
    }

    public String getPartitaIVA() {
        return partitaIVA;
    }

    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
    }

    public String getPivaControllante() {
        return pivaControllante;
    }

    public void setPivaControllante(String value) {
        this.pivaControllante = value;
    }

    public String getUltimoMese() {
        return ultimoMese;
    }

    public void setUltimoMese(String value) {
        this.ultimoMese = value;
    }

    public String getLiquidazioneGruppo() {
        return liquidazioneGruppo;
    }

    public void setLiquidazioneGruppo(String value) {
        this.liquidazioneGruppo = value;
    }

    public String getCfDichiarante() {
        return cfDichiarante;
    }

    public void setCfDichiarante(String value) {
        this.cfDichiarante = value;
    }

    public String getCodiceCaricaDichiarante() {
        return codiceCaricaDichiarante;
    }

    public void setCodiceCaricaDichiarante(String value) {
        this.codiceCaricaDichiarante = value;
    }

    public String getCodiceFiscaleSocieta() {
        return codiceFiscaleSocieta;
    }

    public void setCodiceFiscaleSocieta(String value) {
        this.codiceFiscaleSocieta = value;
    }

    public String getFirmaDichiarazione() {
        return firmaDichiarazione;
    }

    public void setFirmaDichiarazione(String value) {
        this.firmaDichiarazione = value;
    }

    public String getCfIntermediario() {
        return cfIntermediario;
    }

    public void setCfIntermediario(String value) {
        this.cfIntermediario = value;
    }

    public String getImpegnoPresentazione() {
        return impegnoPresentazione;
    }

    public void setImpegnoPresentazione(String value) {
        this.impegnoPresentazione = value;
    }

    public String getDataImpegno() {
        return dataImpegno;
    }

    public void setDataImpegno(String value) {
        this.dataImpegno = value;
    }

    public String getFirmaIntermediario() {
        return firmaIntermediario;
    }

    public void setFirmaIntermediario(String value) {
        this.firmaIntermediario = value;
    }

    public String getFlagConferma() {
        return flagConferma;
    }

    public void setFlagConferma(String value) {
        this.flagConferma = value;
    }
}
