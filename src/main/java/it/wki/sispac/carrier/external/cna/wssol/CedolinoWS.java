/*
 * Carries one document record between Java code and XML: its file bytes, its dates, its
 * classification and group identifiers, its outcome and error text, and the registry data of the
 * person it refers to. JAXB binds it through its fields, so each child element is named exactly
 * like the field that holds it, and renaming a field renames the element. There is no logic:
 * callers fill it with setters or get it filled by the unmarshaller, then read it with getters.
 * Every field is a reference type, so any property left null is left out of the XML.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * No propOrder is given, so the order of child elements is left to JAXB's default rather than a
 * fixed list; reordering the field declarations below may change the order of the elements
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CedolinoWS")
public class CedolinoWS {

    /**
     * An Integer rather than an int, so a year missing from the XML comes back as null and an
     * unset one is not written at all; with a primitive, the element would always be sent, as 0
     * when unset.
     */
    protected Integer anno;
    /**
     * Held as text even though anno is numeric, so the value passes through exactly as received,
     * and no number format is checked or applied.
     */
    protected String annoPratica;
    protected String argomento;
    /**
     * This field and the similar code, number and contact fields are Strings, so leading zeros and
     * symbols are kept as received; nothing in this class parses or checks them.
     */
    protected String capSedeDipendente;
    protected String codOrigAe;
    protected String codiceDipendente;
    /**
     * Stored as given, with no length or format check here, so a malformed value reaches the XML
     * unchanged.
     */
    protected String codiceFiscaleDipendente;
    protected String cognomeDipendente;
    protected String contentType;
    protected XMLGregorianCalendar dataCreazione;
    protected XMLGregorianCalendar dataDocumento;
    protected XMLGregorianCalendar dataFinValAe;
    protected XMLGregorianCalendar dataInValAe;
    protected XMLGregorianCalendar dataPubblicazione;
    protected XMLGregorianCalendar dataStoricizzazione;
    protected XMLGregorianCalendar dataUltimaModifica;
    protected XMLGregorianCalendar datanaDipendente;
    protected String descrGruppo;
    protected String descrModello;
    protected String descrSottoModello;
    protected String descrizione;
    /**
     * These error fields share their names with the fields of the RispostaWS response types, but
     * this class does not extend those types, so code that reads errors through them will not see
     * these values.
     */
    protected String descrizioneErrore;
    protected String elencoVersioni;
    protected String emailDipendente;
    /**
     * A plain String, unlike the TEsito enum used in RispostaWS, so any outcome text the peer
     * sends is kept as it is; compare it with equals, not ==.
     */
    protected String esito;
    protected String faxDipendente;
    /**
     * JAXB marshals this as base64 text, which takes four characters for every three bytes,
     * rounded up with padding: a 10-byte file becomes 16 characters. A null array leaves the
     * element out.
     */
    protected byte[] file;
    protected String fileName;
    protected String idAnagraficaDocumento;
    protected String idClassificazioneDocumento;
    protected String idError;
    protected String idGruppo;
    protected String idModello;
    protected String idSede;
    protected String idSottoModello;
    protected String idStudio;
    protected String indirSedeDipendente;
    protected String locSedeDipendente;
    protected String locnaDipendente;
    protected String matricola;
    protected String nomeDipendente;
    protected String numcivSedeDipendente;
    protected String numeroDocumento;
    protected String numeroPratica;
    protected String partitaIvaDipendente;
    protected String provSedeDipendente;
    protected String provnaDipendente;
    /**
     * A Boolean, so it has three states: true, false, and null when the element was absent;
     * storicizzato below works the same way.
     */
    protected Boolean pubblicato;
    protected String qualifica;
    protected String sessoDipendente;
    protected Boolean storicizzato;
    protected String telDipendente;
    protected String updateDoc;
    protected String versione;

    /**
     * Returns null when no year was received; unboxing that into an int throws a
     * NullPointerException, so check it first.
     */
    public Integer getAnno() {
        return anno;
    }

    public void setAnno(Integer value) {
        this.anno = value;
    }

    public String getAnnoPratica() {
        return annoPratica;
    }

    public void setAnnoPratica(String value) {
        this.annoPratica = value;
    }

    public String getArgomento() {
        return argomento;
    }

    public void setArgomento(String value) {
        this.argomento = value;
    }

    public String getCapSedeDipendente() {
        return capSedeDipendente;
    }

    public void setCapSedeDipendente(String value) {
        this.capSedeDipendente = value;
    }

    public String getCodOrigAe() {
        return codOrigAe;
    }

    public void setCodOrigAe(String value) {
        this.codOrigAe = value;
    }

    public String getCodiceDipendente() {
        return codiceDipendente;
    }

    public void setCodiceDipendente(String value) {
        this.codiceDipendente = value;
    }

    public String getCodiceFiscaleDipendente() {
        return codiceFiscaleDipendente;
    }

    public void setCodiceFiscaleDipendente(String value) {
        this.codiceFiscaleDipendente = value;
    }

    public String getCognomeDipendente() {
        return cognomeDipendente;
    }

    public void setCognomeDipendente(String value) {
        this.cognomeDipendente = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Returns the stored calendar itself; XMLGregorianCalendar is mutable, so changing the
     * returned object changes this record too. The setter likewise keeps the caller's instance.
     */
    public XMLGregorianCalendar getDataCreazione() {
        return dataCreazione;
    }

    public void setDataCreazione(XMLGregorianCalendar value) {
        this.dataCreazione = value;
    }

    public XMLGregorianCalendar getDataDocumento() {
        return dataDocumento;
    }

    public void setDataDocumento(XMLGregorianCalendar value) {
        this.dataDocumento = value;
    }

    public XMLGregorianCalendar getDataFinValAe() {
        return dataFinValAe;
    }

    public void setDataFinValAe(XMLGregorianCalendar value) {
        this.dataFinValAe = value;
    }

    public XMLGregorianCalendar getDataInValAe() {
        return dataInValAe;
    }

    public void setDataInValAe(XMLGregorianCalendar value) {
        this.dataInValAe = value;
    }

    public XMLGregorianCalendar getDataPubblicazione() {
        return dataPubblicazione;
    }

    public void setDataPubblicazione(XMLGregorianCalendar value) {
        this.dataPubblicazione = value;
    }

    public XMLGregorianCalendar getDataStoricizzazione() {
        return dataStoricizzazione;
    }

    public void setDataStoricizzazione(XMLGregorianCalendar value) {
        this.dataStoricizzazione = value;
    }

    public XMLGregorianCalendar getDataUltimaModifica() {
        return dataUltimaModifica;
    }

    public void setDataUltimaModifica(XMLGregorianCalendar value) {
        this.dataUltimaModifica = value;
    }

    public XMLGregorianCalendar getDatanaDipendente() {
        return datanaDipendente;
    }

    public void setDatanaDipendente(XMLGregorianCalendar value) {
        this.datanaDipendente = value;
    }

    public String getDescrGruppo() {
        return descrGruppo;
    }

    public void setDescrGruppo(String value) {
        this.descrGruppo = value;
    }

    public String getDescrModello() {
        return descrModello;
    }

    public void setDescrModello(String value) {
        this.descrModello = value;
    }

    public String getDescrSottoModello() {
        return descrSottoModello;
    }

    public void setDescrSottoModello(String value) {
        this.descrSottoModello = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getDescrizioneErrore() {
        return descrizioneErrore;
    }

    public void setDescrizioneErrore(String value) {
        this.descrizioneErrore = value;
    }

    public String getElencoVersioni() {
        return elencoVersioni;
    }

    public void setElencoVersioni(String value) {
        this.elencoVersioni = value;
    }

    public String getEmailDipendente() {
        return emailDipendente;
    }

    public void setEmailDipendente(String value) {
        this.emailDipendente = value;
    }

    public String getEsito() {
        return esito;
    }

    public void setEsito(String value) {
        this.esito = value;
    }

    public String getFaxDipendente() {
        return faxDipendente;
    }

    public void setFaxDipendente(String value) {
        this.faxDipendente = value;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change both the record and
     * the bytes that will be marshalled.
     */
    public byte[] getFile() {
        return file;
    }

    /**
     * Keeps a reference to the caller's array, so later changes the caller makes to that array
     * show up here.
     */
    public void setFile(byte[] value) {
        this.file = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    public void setIdAnagraficaDocumento(String value) {
        this.idAnagraficaDocumento = value;
    }

    public String getIdClassificazioneDocumento() {
        return idClassificazioneDocumento;
    }

    public void setIdClassificazioneDocumento(String value) {
        this.idClassificazioneDocumento = value;
    }

    public String getIdError() {
        return idError;
    }

    public void setIdError(String value) {
        this.idError = value;
    }

    public String getIdGruppo() {
        return idGruppo;
    }

    public void setIdGruppo(String value) {
        this.idGruppo = value;
    }

    public String getIdModello() {
        return idModello;
    }

    public void setIdModello(String value) {
        this.idModello = value;
    }

    public String getIdSede() {
        return idSede;
    }

    public void setIdSede(String value) {
        this.idSede = value;
    }

    public String getIdSottoModello() {
        return idSottoModello;
    }

    public void setIdSottoModello(String value) {
        this.idSottoModello = value;
    }

    public String getIdStudio() {
        return idStudio;
    }

    public void setIdStudio(String value) {
        this.idStudio = value;
    }

    public String getIndirSedeDipendente() {
        return indirSedeDipendente;
    }

    public void setIndirSedeDipendente(String value) {
        this.indirSedeDipendente = value;
    }

    public String getLocSedeDipendente() {
        return locSedeDipendente;
    }

    public void setLocSedeDipendente(String value) {
        this.locSedeDipendente = value;
    }

    public String getLocnaDipendente() {
        return locnaDipendente;
    }

    public void setLocnaDipendente(String value) {
        this.locnaDipendente = value;
    }

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public String getNomeDipendente() {
        return nomeDipendente;
    }

    public void setNomeDipendente(String value) {
        this.nomeDipendente = value;
    }

    public String getNumcivSedeDipendente() {
        return numcivSedeDipendente;
    }

    public void setNumcivSedeDipendente(String value) {
        this.numcivSedeDipendente = value;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    public String getNumeroPratica() {
        return numeroPratica;
    }

    public void setNumeroPratica(String value) {
        this.numeroPratica = value;
    }

    public String getPartitaIvaDipendente() {
        return partitaIvaDipendente;
    }

    public void setPartitaIvaDipendente(String value) {
        this.partitaIvaDipendente = value;
    }

    public String getProvSedeDipendente() {
        return provSedeDipendente;
    }

    public void setProvSedeDipendente(String value) {
        this.provSedeDipendente = value;
    }

    public String getProvnaDipendente() {
        return provnaDipendente;
    }

    public void setProvnaDipendente(String value) {
        this.provnaDipendente = value;
    }

    /**
     * Returns the wrapper, so callers must handle null as well as true and false; JAXB reads the
     * field, so this is-prefixed accessor plays no part in binding.
     */
    public Boolean isPubblicato() {
        return pubblicato;
    }

    public void setPubblicato(Boolean value) {
        this.pubblicato = value;
    }

    public String getQualifica() {
        return qualifica;
    }

    public void setQualifica(String value) {
        this.qualifica = value;
    }

    public String getSessoDipendente() {
        return sessoDipendente;
    }

    public void setSessoDipendente(String value) {
        this.sessoDipendente = value;
    }

    public Boolean isStoricizzato() {
        return storicizzato;
    }

    public void setStoricizzato(Boolean value) {
        this.storicizzato = value;
    }

    public String getTelDipendente() {
        return telDipendente;
    }

    public void setTelDipendente(String value) {
        this.telDipendente = value;
    }

    public String getUpdateDoc() {
        return updateDoc;
    }

    public void setUpdateDoc(String value) {
        this.updateDoc = value;
    }

    public String getVersione() {
        return versione;
    }

    public void setVersione(String value) {
        this.versione = value;
    }
}
