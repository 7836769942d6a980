/*
 * Plain data holder for one passive invoice. BillScanner fills it from the hub's list response,
 * then adds the local file paths, the file size when missing, and uses its file name as the key of
 * billList. All fields are wrapper or reference types, so any of them may be null.
 */
package it.wki.sispac.carrier.external.wkisdirest;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Metadati di una fattura passiva, con i percorsi locali dei file scaricati.
 */
public class BillMetadata {

    /**
     * The hub's index for the invoice. BillScanner passes it to getPassiveBill and keeps the
     * highest one seen as the last index, skipping null values.
     */
    protected Long idFatturaRx;
    protected String partitaIva;
    protected String codiceDestionatario;
    /**
     * Only the last path segment is used when BillScanner builds the local file, and the full
     * value is the key in billList. Two bills with the same name therefore overwrite one another
     * there.
     */
    protected String nomeFile;
    /**
     * If the list response leaves this null, BillScanner sets it to the decoded file's length. For
     * example, 2048 decoded bytes gives 2048.
     */
    protected Long fileSize;
    protected String numeroFattura;
    protected Date dataFattura;
    protected BigDecimal totaleFattura;
    protected String nomeCognome;
    protected String denominazione;
    /**
     * Boolean, not boolean, so an absent value stays null instead of false.
     */
    protected Boolean b2B;
    protected Date ricevutaIl;
    /**
     * BillScanner writes the metadata file only when this name and the metadata content returned
     * by getPassiveBill are both non-null.
     */
    protected String nomeFileMetadata;
    /**
     * Not sent by the hub. Set by BillScanner to downloadPath joined with the file's base name
     * after the file is written.
     */
    protected String pathFileLocale;
    /**
     * Stays null whenever no metadata file was written.
     */
    protected String pathFileLocaleMetadata;

    public Long getIdFatturaRx() {
        return idFatturaRx;
    }

    public void setIdFatturaRx(Long value) {
        this.idFatturaRx = value;
    }

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String value) {
        this.partitaIva = value;
    }

    public String getCodiceDestionatario() {
        return codiceDestionatario;
    }

    public void setCodiceDestionatario(String value) {
        this.codiceDestionatario = value;
    }

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String value) {
        this.nomeFile = value;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long value) {
        this.fileSize = value;
    }

    public String getNumeroFattura() {
        return numeroFattura;
    }

    public void setNumeroFattura(String value) {
        this.numeroFattura = value;
    }

    public Date getDataFattura() {
        return dataFattura;
    }

    public void setDataFattura(Date value) {
        this.dataFattura = value;
    }

    public BigDecimal getTotaleFattura() {
        return totaleFattura;
    }

    public void setTotaleFattura(BigDecimal value) {
        this.totaleFattura = value;
    }

    public String getNomeCognome() {
        return nomeCognome;
    }

    public void setNomeCognome(String value) {
        this.nomeCognome = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    public Boolean getB2B() {
        return b2B;
    }

    public void setB2B(Boolean value) {
        this.b2B = value;
    }

    public Date getRicevutaIl() {
        return ricevutaIl;
    }

    public void setRicevutaIl(Date value) {
        this.ricevutaIl = value;
    }

    public String getNomeFileMetadata() {
        return nomeFileMetadata;
    }

    public void setNomeFileMetadata(String value) {
        this.nomeFileMetadata = value;
    }

    public String getPathFileLocale() {
        return pathFileLocale;
    }

    public void setPathFileLocale(String value) {
        this.pathFileLocale = value;
    }

    public String getPathFileLocaleMetadata() {
        return pathFileLocaleMetadata;
    }

    public void setPathFileLocaleMetadata(String value) {
        this.pathFileLocaleMetadata = value;
    }
}
