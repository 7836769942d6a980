/*
 * Holds a full document record as one flat JAXB bean of 58 fields: the document itself, its
 * classification, the client's personal and address data, publication and history state, and an
 * outcome with error details. Every field has a plain getter and setter that validate, copy and
 * default nothing, so an element absent from the XML leaves its field null. Most values stay text;
 * only anno and idCodAe are Integer, pubblicato and storicizzato are Boolean, and eight dates are
 * XMLGregorianCalendar.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentoFullWS")
public class DocumentoFullWS {

    /**
     * anno and annoPratica hold similar-looking data in different types: anno is an Integer that
     * is null when absent, while annoPratica keeps the text as sent, so "2024" is never parsed.
     */
    protected Integer anno;
    protected String annoPratica;
    protected String argomento;
    /**
     * Client data is flat: the address pieces (indirSedeCliente, numcivSedeCliente,
     * capSedeCliente, locSedeCliente, provSedeCliente) are separate strings rather than a nested
     * address type, so each one is set and read on its own.
     */
    protected String capSedeCliente;
    protected String codOrigAe;
    protected String codiceFiscaleCliente;
    protected String cognomeCliente;
    protected String contentType;
    /**
     * The eight date fields keep the XML date or time value as received, including an optional
     * timezone, and are null when absent. Call toGregorianCalendar() on a value to get a
     * java.util.Calendar.
     */
    protected XMLGregorianCalendar dataCreazione;
    protected XMLGregorianCalendar dataDocumento;
    protected XMLGregorianCalendar dataFinValAe;
    protected XMLGregorianCalendar dataInValAe;
    protected XMLGregorianCalendar dataPubblicazione;
    protected XMLGregorianCalendar dataStoricizzazione;
    protected XMLGregorianCalendar dataUltimaModifica;
    protected XMLGregorianCalendar datanaCliente;
    protected String denomCliente;
    protected String descrGruppo;
    protected String descrModello;
    protected String descrSottoModello;
    protected String descrizione;
    /**
     * esito, idError and descrizioneErrore are independent strings, so nothing ties an error
     * description to a particular outcome value.
     */
    protected String descrizioneErrore;
    /**
     * elencoVersioni is one string and versione is another. Any list inside elencoVersioni stays
     * unparsed here, and nothing checks that versione appears in it.
     */
    protected String elencoVersioni;
    protected String emailCliente;
    protected String esito;
    protected String faxCliente;
    /**
     * JAXB maps byte[] to base64Binary, so the XML text is decoded into raw bytes on reading and
     * encoded again on writing. fileName and contentType are separate fields, and nothing checks
     * that they match these bytes.
     */
    protected byte[] file;
    protected String fileName;
    protected String idAnagraficaDocumento;
    protected String idClassificazioneDocumento;
    protected String idCliente;
    /**
     * idCodAe is an Integer while codOrigAe is a String, so the two never convert into each other
     * here, and idCodAe is null when absent.
     */
    protected Integer idCodAe;
    protected String idError;
    protected String idGruppo;
    protected String idModello;
    protected String idSede;
    protected String idSottoModello;
    /**
     * The amount stays text; for example, "10.50" is stored as those characters, so any arithmetic
     * needs parsing by the caller.
     */
    protected String importo;
    protected String cod8;
    protected String idStudio;
    protected String indirSedeCliente;
    protected String locSedeCliente;
    protected String locnaCliente;
    protected String nomeCliente;
    protected String numcivSedeCliente;
    protected String numeroDocumento;
    protected String numeroPratica;
    protected String operatore;
    protected String partitaIvaCliente;
    protected String provSedeCliente;
    protected String provnaCliente;
    /**
     * Both flags are Boolean and therefore three-valued: true, false, or null when the element is
     * missing.
     */
    protected Boolean pubblicato;
    protected String sede;
    protected String sessoCliente;
    protected Boolean storicizzato;
    protected String telCliente;
    protected String updateDoc;
    protected String versione;

    /**
     * Returns the boxed value, so assigning it to an int when the element was absent throws a
     * NullPointerException.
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

    public String getCapSedeCliente() {
        return capSedeCliente;
    }

    public void setCapSedeCliente(String value) {
        this.capSedeCliente = value;
    }

    public String getCodOrigAe() {
        return codOrigAe;
    }

    public void setCodOrigAe(String value) {
        this.codOrigAe = value;
    }

    public String getCodiceFiscaleCliente() {
        return codiceFiscaleCliente;
    }

    public void setCodiceFiscaleCliente(String value) {
        this.codiceFiscaleCliente = value;
    }

    public String getCognomeCliente() {
        return cognomeCliente;
    }

    public void setCognomeCliente(String value) {
        this.cognomeCliente = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Date getters return the stored XMLGregorianCalendar itself, and that object is mutable, so
     * changing it through its own setters changes this record too.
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

    public XMLGregorianCalendar getDatanaCliente() {
        return datanaCliente;
    }

    public void setDatanaCliente(XMLGregorianCalendar value) {
        this.datanaCliente = value;
    }

    public String getDenomCliente() {
        return denomCliente;
    }

    public void setDenomCliente(String value) {
        this.denomCliente = value;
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

    public String getEmailCliente() {
        return emailCliente;
    }

    public void setEmailCliente(String value) {
        this.emailCliente = value;
    }

    public String getEsito() {
        return esito;
    }

    public void setEsito(String value) {
        this.esito = value;
    }

    public String getFaxCliente() {
        return faxCliente;
    }

    public void setFaxCliente(String value) {
        this.faxCliente = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

    public String getCod8() {
        return cod8;
    }

    public void setCod8(String value) {
        this.cod8 = value;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that writes into it changes
     * this record's content.
     */
    public byte[] getFile() {
        return file;
    }

    /**
     * Stores the given array reference, so later changes the caller makes to that array show up
     * here.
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

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String value) {
        this.idCliente = value;
    }

    public Integer getIdCodAe() {
        return idCodAe;
    }

    public void setIdCodAe(Integer value) {
        this.idCodAe = value;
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

    public String getIndirSedeCliente() {
        return indirSedeCliente;
    }

    public void setIndirSedeCliente(String value) {
        this.indirSedeCliente = value;
    }

    public String getLocSedeCliente() {
        return locSedeCliente;
    }

    public void setLocSedeCliente(String value) {
        this.locSedeCliente = value;
    }

    public String getLocnaCliente() {
        return locnaCliente;
    }

    public void setLocnaCliente(String value) {
        this.locnaCliente = value;
    }

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String value) {
        this.nomeCliente = value;
    }

    public String getNumcivSedeCliente() {
        return numcivSedeCliente;
    }

    public void setNumcivSedeCliente(String value) {
        this.numcivSedeCliente = value;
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

    public String getOperatore() {
        return operatore;
    }

    public void setOperatore(String value) {
        this.operatore = value;
    }

    public String getPartitaIvaCliente() {
        return partitaIvaCliente;
    }

    public void setPartitaIvaCliente(String value) {
        this.partitaIvaCliente = value;
    }

    public String getProvSedeCliente() {
        return provSedeCliente;
    }

    public void setProvSedeCliente(String value) {
        this.provSedeCliente = value;
    }

    public String getProvnaCliente() {
        return provnaCliente;
    }

    public void setProvnaCliente(String value) {
        this.provnaCliente = value;
    }

    /**
     * Returns null when the element is missing, so a test such as
     * Boolean.TRUE.equals(isPubblicato()) avoids an unboxing NullPointerException.
     */
    public Boolean isPubblicato() {
        return pubblicato;
    }

    public void setPubblicato(Boolean value) {
        this.pubblicato = value;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String value) {
        this.sede = value;
    }

    public String getSessoCliente() {
        return sessoCliente;
    }

    public void setSessoCliente(String value) {
        this.sessoCliente = value;
    }

    /**
     * The same three-valued rule as pubblicato applies: null means the element was missing.
     */
    public Boolean isStoricizzato() {
        return storicizzato;
    }

    public void setStoricizzato(Boolean value) {
        this.storicizzato = value;
    }

    public String getTelCliente() {
        return telCliente;
    }

    public void setTelCliente(String value) {
        this.telCliente = value;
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
