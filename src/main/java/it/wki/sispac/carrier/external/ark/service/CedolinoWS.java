/*
 * JAXB mapping for the CedolinoWS complex type. Each field is bound to an element named after it
 * with a capital first letter, and the elements are written in propOrder sequence after the four
 * RispostaWS elements, because JAXB writes superclass properties first. With FIELD access JAXB
 * reads and writes the fields directly, so the accessors serve only Java callers. No accessor
 * validates, converts or copies: setters store the argument as given and getters return the stored
 * value, references included.
 */
package it.wki.sispac.carrier.external.ark.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for CedolinoWS complex type.
 * A pay slip to register: the document fields with the employee in place of the client.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CedolinoWS", propOrder = {
    "idAnagraficaDocumento",
    "idClassificazioneDocumento",
    "idStudio",
    "idSede",
    "idGruppo",
    "descrGruppo",
    "idModello",
    "descrModello",
    "idSottoModello",
    "descrSottoModello",
    "anno",
    "annoPratica",
    "numeroPratica",
    "numeroDocumento",
    "dataDocumento",
    "descrizione",
    "argomento",
    "codOrigAe",
    "dataInValAe",
    "dataFinValAe",
    "fileName",
    "tempServerFileName",
    "contentType",
    "file",
    "versione",
    "elencoVersioni",
    "updateDoc",
    "pubblicato",
    "storicizzato",
    "dataCreazione",
    "dataUltimaModifica",
    "dataPubblicazione",
    "dataStoricizzazione",
    "codiceDipendente",
    "matricola",
    "qualifica",
    "codiceFiscaleDipendente",
    "partitaIvaDipendente",
    "cognomeDipendente",
    "nomeDipendente",
    "sessoDipendente",
    "datanaDipendente",
    "provnaDipendente",
    "locnaDipendente",
    "indirSedeDipendente",
    "locSedeDipendente",
    "numcivSedeDipendente",
    "provSedeDipendente",
    "capSedeDipendente",
    "telDipendente",
    "faxDipendente",
    "emailDipendente"
})
public class CedolinoWS extends RispostaWS {

    // Primitive int: when IdAnagraficaDocumento is missing from the XML the field stays 0, and on
    // output the element is always written, so an unset id goes out as 0 rather than being left
    // out.
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    // Same primitive rule as above: unset means an explicit 0 in the output.
    @XmlElement(name = "IdClassificazioneDocumento")
    protected int idClassificazioneDocumento;
    // From here the identifiers are Strings, unlike the two int ids above; a null String field is
    // left out of the XML entirely instead of being written as an empty element.
    @XmlElement(name = "IdStudio")
    protected String idStudio;
    @XmlElement(name = "IdSede")
    protected String idSede;
    @XmlElement(name = "IdGruppo")
    protected String idGruppo;
    @XmlElement(name = "DescrGruppo")
    protected String descrGruppo;
    // The group, model and sub-model id/description pairs are set one by one; nothing in this
    // class keeps an id and its description consistent.
    @XmlElement(name = "IdModello")
    protected String idModello;
    @XmlElement(name = "DescrModello")
    protected String descrModello;
    @XmlElement(name = "IdSottoModello")
    protected String idSottoModello;
    @XmlElement(name = "DescrSottoModello")
    protected String descrSottoModello;
    // The year is an int while AnnoPratica below is a String, so the two are typed differently; an
    // unset Anno is sent as 0, not omitted.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "AnnoPratica")
    protected String annoPratica;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    // Marked xsd:dateTime, so the XMLGregorianCalendar is written in that lexical form with
    // whatever time and timezone fields it holds; null omits the element.
    @XmlElement(name = "DataDocumento")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    @XmlElement(name = "Argomento")
    protected String argomento;
    @XmlElement(name = "CodOrigAe")
    protected String codOrigAe;
    // Same dateTime mapping as DataDocumento; DataFinValAe below follows the same rule.
    @XmlElement(name = "DataInValAe")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInValAe;
    @XmlElement(name = "DataFinValAe")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFinValAe;
    // FileName and TempServerFileName are plain Strings; nothing here ties them to the File bytes
    // or to ContentType.
    @XmlElement(name = "FileName")
    protected String fileName;
    @XmlElement(name = "TempServerFileName")
    protected String tempServerFileName;
    @XmlElement(name = "ContentType")
    protected String contentType;
    // byte[] is bound to xsd:base64Binary, so the whole file travels base64-encoded inside the
    // XML: every 3 bytes become 4 characters, so a 300,000-byte file takes 400,000 characters.
    @XmlElement(name = "File")
    protected byte[] file;
    // Primitive int, so an unset version is sent as 0.
    @XmlElement(name = "Versione")
    protected int versione;
    // Wrapper object for the version list; a null reference drops the ElencoVersioni element from
    // the output.
    @XmlElement(name = "ElencoVersioni")
    protected ArrayOfInt elencoVersioni;
    // Text, not a boolean like the Pubblicato and Storicizzato fields that follow.
    @XmlElement(name = "UpdateDoc")
    protected String updateDoc;
    // Primitive booleans: a missing element reads as false, and both elements are always written,
    // so false cannot be told apart from unset.
    @XmlElement(name = "Pubblicato")
    protected boolean pubblicato;
    @XmlElement(name = "Storicizzato")
    protected boolean storicizzato;
    // These four timestamps share the dateTime mapping; each is null, and so absent from the XML,
    // until set or unmarshalled.
    @XmlElement(name = "DataCreazione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCreazione;
    @XmlElement(name = "DataUltimaModifica")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModifica;
    @XmlElement(name = "DataPubblicazione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazione;
    @XmlElement(name = "DataStoricizzazione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazione;
    // The remaining fields hold the Dipendente data in propOrder order; all are Strings except
    // DatanaDipendente, so codes keep any leading zeros, e.g. 00123 stays 00123.
    @XmlElement(name = "CodiceDipendente")
    protected String codiceDipendente;
    @XmlElement(name = "Matricola")
    protected String matricola;
    @XmlElement(name = "Qualifica")
    protected String qualifica;
    @XmlElement(name = "CodiceFiscaleDipendente")
    protected String codiceFiscaleDipendente;
    @XmlElement(name = "PartitaIvaDipendente")
    protected String partitaIvaDipendente;
    @XmlElement(name = "CognomeDipendente")
    protected String cognomeDipendente;
    @XmlElement(name = "NomeDipendente")
    protected String nomeDipendente;
    @XmlElement(name = "SessoDipendente")
    protected String sessoDipendente;
    // The only dateTime field in the Dipendente block; same mapping as DataDocumento.
    @XmlElement(name = "DatanaDipendente")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datanaDipendente;
    @XmlElement(name = "ProvnaDipendente")
    protected String provnaDipendente;
    @XmlElement(name = "LocnaDipendente")
    protected String locnaDipendente;
    @XmlElement(name = "IndirSedeDipendente")
    protected String indirSedeDipendente;
    @XmlElement(name = "LocSedeDipendente")
    protected String locSedeDipendente;
    @XmlElement(name = "NumcivSedeDipendente")
    protected String numcivSedeDipendente;
    @XmlElement(name = "ProvSedeDipendente")
    protected String provSedeDipendente;
    @XmlElement(name = "CapSedeDipendente")
    protected String capSedeDipendente;
    @XmlElement(name = "TelDipendente")
    protected String telDipendente;
    @XmlElement(name = "FaxDipendente")
    protected String faxDipendente;
    // Last element in propOrder, so it closes the CedolinoWS content.
    @XmlElement(name = "EmailDipendente")
    protected String emailDipendente;

    public int getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    // Setters store the argument as given; none in this class checks ranges, nulls or formats.
    public void setIdAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    public int getIdClassificazioneDocumento() {
        return idClassificazioneDocumento;
    }

    public void setIdClassificazioneDocumento(int value) {
        this.idClassificazioneDocumento = value;
    }

    public String getIdStudio() {
        return idStudio;
    }

    // Passing null here removes the IdStudio element from the next marshalled output.
    public void setIdStudio(String value) {
        this.idStudio = value;
    }

    public String getIdSede() {
        return idSede;
    }

    public void setIdSede(String value) {
        this.idSede = value;
    }

    public String getIdGruppo() {
        return idGruppo;
    }

    public void setIdGruppo(String value) {
        this.idGruppo = value;
    }

    public String getDescrGruppo() {
        return descrGruppo;
    }

    public void setDescrGruppo(String value) {
        this.descrGruppo = value;
    }

    public String getIdModello() {
        return idModello;
    }

    public void setIdModello(String value) {
        this.idModello = value;
    }

    public String getDescrModello() {
        return descrModello;
    }

    public void setDescrModello(String value) {
        this.descrModello = value;
    }

    public String getIdSottoModello() {
        return idSottoModello;
    }

    public void setIdSottoModello(String value) {
        this.idSottoModello = value;
    }

    public String getDescrSottoModello() {
        return descrSottoModello;
    }

    public void setDescrSottoModello(String value) {
        this.descrSottoModello = value;
    }

    // Returns 0 when Anno was never set or was absent from the XML.
    public int getAnno() {
        return anno;
    }

    // Any int is accepted, including 0 and negatives.
    public void setAnno(int value) {
        this.anno = value;
    }

    public String getAnnoPratica() {
        return annoPratica;
    }

    public void setAnnoPratica(String value) {
        this.annoPratica = value;
    }

    public String getNumeroPratica() {
        return numeroPratica;
    }

    public void setNumeroPratica(String value) {
        this.numeroPratica = value;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    public XMLGregorianCalendar getDataDocumento() {
        return dataDocumento;
    }

    // The calendar is kept by reference, so later changes to it by the caller also change what
    // gets marshalled.
    public void setDataDocumento(XMLGregorianCalendar value) {
        this.dataDocumento = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getArgomento() {
        return argomento;
    }

    public void setArgomento(String value) {
        this.argomento = value;
    }

    public String getCodOrigAe() {
        return codOrigAe;
    }

    public void setCodOrigAe(String value) {
        this.codOrigAe = value;
    }

    public XMLGregorianCalendar getDataInValAe() {
        return dataInValAe;
    }

    public void setDataInValAe(XMLGregorianCalendar value) {
        this.dataInValAe = value;
    }

    public XMLGregorianCalendar getDataFinValAe() {
        return dataFinValAe;
    }

    public void setDataFinValAe(XMLGregorianCalendar value) {
        this.dataFinValAe = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getTempServerFileName() {
        return tempServerFileName;
    }

    public void setTempServerFileName(String value) {
        this.tempServerFileName = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    // Returns the stored array itself; writing into it changes this object's file content, and it
    // is null until set or unmarshalled.
    public byte[] getFile() {
        return file;
    }

    // Keeps the caller's array without copying, so the caller must not reuse that array for other
    // data.
    public void setFile(byte[] value) {
        this.file = value;
    }

    public int getVersione() {
        return versione;
    }

    public void setVersione(int value) {
        this.versione = value;
    }

    // Returns null when ElencoVersioni was absent or never set.
    public ArrayOfInt getElencoVersioni() {
        return elencoVersioni;
    }

    public void setElencoVersioni(ArrayOfInt value) {
        this.elencoVersioni = value;
    }

    public String getUpdateDoc() {
        return updateDoc;
    }

    public void setUpdateDoc(String value) {
        this.updateDoc = value;
    }

    // Boolean getters use the is prefix; with FIELD access JAXB binds the field, not this method.
    public boolean isPubblicato() {
        return pubblicato;
    }

    public void setPubblicato(boolean value) {
        this.pubblicato = value;
    }

    public boolean isStoricizzato() {
        return storicizzato;
    }

    public void setStoricizzato(boolean value) {
        this.storicizzato = value;
    }

    public XMLGregorianCalendar getDataCreazione() {
        return dataCreazione;
    }

    public void setDataCreazione(XMLGregorianCalendar value) {
        this.dataCreazione = value;
    }

    public XMLGregorianCalendar getDataUltimaModifica() {
        return dataUltimaModifica;
    }

    public void setDataUltimaModifica(XMLGregorianCalendar value) {
        this.dataUltimaModifica = value;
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

    // The Dipendente accessors below follow the same store-as-given rule.
    public String getCodiceDipendente() {
        return codiceDipendente;
    }

    public void setCodiceDipendente(String value) {
        this.codiceDipendente = value;
    }

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public String getQualifica() {
        return qualifica;
    }

    public void setQualifica(String value) {
        this.qualifica = value;
    }

    public String getCodiceFiscaleDipendente() {
        return codiceFiscaleDipendente;
    }

    public void setCodiceFiscaleDipendente(String value) {
        this.codiceFiscaleDipendente = value;
    }

    public String getPartitaIvaDipendente() {
        return partitaIvaDipendente;
    }

    public void setPartitaIvaDipendente(String value) {
        this.partitaIvaDipendente = value;
    }

    public String getCognomeDipendente() {
        return cognomeDipendente;
    }

    public void setCognomeDipendente(String value) {
        this.cognomeDipendente = value;
    }

    public String getNomeDipendente() {
        return nomeDipendente;
    }

    public void setNomeDipendente(String value) {
        this.nomeDipendente = value;
    }

    public String getSessoDipendente() {
        return sessoDipendente;
    }

    public void setSessoDipendente(String value) {
        this.sessoDipendente = value;
    }

    // Returns the stored calendar itself, so changing it changes this object's value.
    public XMLGregorianCalendar getDatanaDipendente() {
        return datanaDipendente;
    }

    public void setDatanaDipendente(XMLGregorianCalendar value) {
        this.datanaDipendente = value;
    }

    public String getProvnaDipendente() {
        return provnaDipendente;
    }

    public void setProvnaDipendente(String value) {
        this.provnaDipendente = value;
    }

    public String getLocnaDipendente() {
        return locnaDipendente;
    }

    public void setLocnaDipendente(String value) {
        this.locnaDipendente = value;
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

    public String getNumcivSedeDipendente() {
        return numcivSedeDipendente;
    }

    public void setNumcivSedeDipendente(String value) {
        this.numcivSedeDipendente = value;
    }

    public String getProvSedeDipendente() {
        return provSedeDipendente;
    }

    public void setProvSedeDipendente(String value) {
        this.provSedeDipendente = value;
    }

    public String getCapSedeDipendente() {
        return capSedeDipendente;
    }

    public void setCapSedeDipendente(String value) {
        this.capSedeDipendente = value;
    }

    public String getTelDipendente() {
        return telDipendente;
    }

    public void setTelDipendente(String value) {
        this.telDipendente = value;
    }

    public String getFaxDipendente() {
        return faxDipendente;
    }

    public void setFaxDipendente(String value) {
        this.faxDipendente = value;
    }

    public String getEmailDipendente() {
        return emailDipendente;
    }

    // Last setter; like the others it accepts null, which drops EmailDipendente from the output.
    public void setEmailDipendente(String value) {
        this.emailDipendente = value;
    }

}
