/*
 * Carries one document for the archive: classification ids, the group, model and sub-model pairs,
 * year and numbers, dates, the file bytes with its name, temporary server name and content type,
 * version data, the two state flags and the client's identity, birth and address data. JAXB binds
 * every field directly and emits the elements in propOrder order; a new field must be listed there
 * or the JAXB context cannot be built. The primitive fields (the int ids, anno, versione, idCodAe
 * and both booleans) are always sent, with 0 or false when never set. Null object fields are left
 * out of the XML.
 */
package it.wki.sispac.carrier.external.ark.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DocumentoFullWS complex type.
 * A document to register: its classification, number and dates, the uploaded temporary file and the client.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentoFullWS", propOrder = {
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
    "idCliente",
    "denomCliente",
    "idCodAe",
    "codiceFiscaleCliente",
    "partitaIvaCliente",
    "cognomeCliente",
    "nomeCliente",
    "sessoCliente",
    "datanaCliente",
    "provnaCliente",
    "locnaCliente",
    "indirSedeCliente",
    "locSedeCliente",
    "numcivSedeCliente",
    "provSedeCliente",
    "capSedeCliente",
    "telCliente",
    "faxCliente",
    "emailCliente"
})
public class DocumentoFullWS extends RispostaWS {

    // As an int this id can never be unset. A document whose id was never assigned is sent with 0,
    // and the class cannot tell a real 0 from a missing value.
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    // Like the field above, the classification id is a primitive, so an unset value goes out as 0
    // rather than being omitted.
    @XmlElement(name = "IdClassificazioneDocumento")
    protected int idClassificazioneDocumento;
    // From here the ids are strings, not ints. They keep whatever format the caller gives, such as
    // leading zeros, and a null one drops out of the XML.
    @XmlElement(name = "IdStudio")
    protected String idStudio;
    @XmlElement(name = "IdSede")
    protected String idSede;
    // Group, model and sub-model each come as an id and description pair. Nothing here checks that
    // a description belongs to its id.
    @XmlElement(name = "IdGruppo")
    protected String idGruppo;
    @XmlElement(name = "DescrGruppo")
    protected String descrGruppo;
    @XmlElement(name = "IdModello")
    protected String idModello;
    @XmlElement(name = "DescrModello")
    protected String descrModello;
    @XmlElement(name = "IdSottoModello")
    protected String idSottoModello;
    @XmlElement(name = "DescrSottoModello")
    protected String descrSottoModello;
    // The two year fields are typed differently: anno is an int and is always sent (0 if unset),
    // while annoPratica is a String sent only when not null.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "AnnoPratica")
    protected String annoPratica;
    // Both numbers are strings, so non-numeric or zero-padded values pass through unchanged and
    // are never checked or parsed here.
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    // Each XMLGregorianCalendar field carries @XmlSchemaType dateTime, so JAXB maps it to
    // xs:dateTime. The setter stores the caller's object, so changing that object after setting it
    // changes what is sent.
    @XmlElement(name = "DataDocumento")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    @XmlElement(name = "Argomento")
    protected String argomento;
    // codOrigAe travels with a start and an end date. The class does not check that the start
    // comes before the end or that either one is present.
    @XmlElement(name = "CodOrigAe")
    protected String codOrigAe;
    @XmlElement(name = "DataInValAe")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInValAe;
    @XmlElement(name = "DataFinValAe")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFinValAe;
    // FileName and ContentType describe the file. tempServerFileName is a String of the same kind
    // that getFileTempName returns and appendChunk takes as tempFileServer in StormServiceSoap.
    @XmlElement(name = "FileName")
    protected String fileName;
    @XmlElement(name = "TempServerFileName")
    protected String tempServerFileName;
    @XmlElement(name = "ContentType")
    protected String contentType;
    // JAXB writes a byte[] as xs:base64Binary, which grows the payload by a third: 3,000 raw bytes
    // become 4,000 characters. The array is held by reference, not copied.
    @XmlElement(name = "File")
    protected byte[] file;
    // versione is a single int always sent. The list of versions is kept apart, in elencoVersioni.
    @XmlElement(name = "Versione")
    protected int versione;
    // This field starts null, unlike the list inside ArrayOfInt, which getInt creates on first
    // call. A caller must set or check elencoVersioni before calling getInt on it.
    @XmlElement(name = "ElencoVersioni")
    protected ArrayOfInt elencoVersioni;
    // updateDoc is a free String, not a flag. Whatever text the caller sets is sent as is, and
    // null omits the element.
    @XmlElement(name = "UpdateDoc")
    protected String updateDoc;
    // pubblicato and storicizzato are primitive booleans, so they are always sent and are false by
    // default. registraDocumento and registraFattura also take separate pubblica and storicizza
    // arguments, and nothing in this class keeps the fields and the arguments in step.
    @XmlElement(name = "Pubblicato")
    protected boolean pubblicato;
    @XmlElement(name = "Storicizzato")
    protected boolean storicizzato;
    // dataCreazione, dataUltimaModifica, dataPubblicazione and dataStoricizzazione are plain
    // calendars with no order check among them. Any of them may be null and is then omitted.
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
    // From here on the fields describe the client. All are strings except idCodAe, an int that is
    // always sent, and datanaCliente, a date.
    @XmlElement(name = "IdCliente")
    protected String idCliente;
    @XmlElement(name = "DenomCliente")
    protected String denomCliente;
    @XmlElement(name = "IdCodAe")
    protected int idCodAe;
    // The tax code and VAT number are stored unchecked, with no length or format validation.
    @XmlElement(name = "CodiceFiscaleCliente")
    protected String codiceFiscaleCliente;
    @XmlElement(name = "PartitaIvaCliente")
    protected String partitaIvaCliente;
    // The name is carried both split (cognomeCliente, nomeCliente) and as denomCliente. The class
    // sends whichever are non-null and does not derive one from the other.
    @XmlElement(name = "CognomeCliente")
    protected String cognomeCliente;
    @XmlElement(name = "NomeCliente")
    protected String nomeCliente;
    @XmlElement(name = "SessoCliente")
    protected String sessoCliente;
    // datanaCliente is the only date among the client fields. It is mapped to xs:dateTime like the
    // other calendars.
    @XmlElement(name = "DatanaCliente")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datanaCliente;
    @XmlElement(name = "ProvnaCliente")
    protected String provnaCliente;
    @XmlElement(name = "LocnaCliente")
    protected String locnaCliente;
    // The office address is split into street, town, house number, province and postal code.
    // capSedeCliente is a String, so a postal code with a leading zero keeps it.
    @XmlElement(name = "IndirSedeCliente")
    protected String indirSedeCliente;
    @XmlElement(name = "LocSedeCliente")
    protected String locSedeCliente;
    @XmlElement(name = "NumcivSedeCliente")
    protected String numcivSedeCliente;
    @XmlElement(name = "ProvSedeCliente")
    protected String provSedeCliente;
    @XmlElement(name = "CapSedeCliente")
    protected String capSedeCliente;
    // The phone, fax and e-mail are the last three elements of propOrder, and none of them is
    // validated.
    @XmlElement(name = "TelCliente")
    protected String telCliente;
    @XmlElement(name = "FaxCliente")
    protected String faxCliente;
    @XmlElement(name = "EmailCliente")
    protected String emailCliente;

    // The getters and setters below hold no logic; each one reads or replaces its field, and JAXB
    // bypasses them because access is by field.
    public int getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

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

    public int getAnno() {
        return anno;
    }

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

    public byte[] getFile() {
        return file;
    }

    // The caller's array is kept as given. Editing it before the call is marshalled changes the
    // bytes that are sent.
    public void setFile(byte[] value) {
        this.file = value;
    }

    public int getVersione() {
        return versione;
    }

    public void setVersione(int value) {
        this.versione = value;
    }

    // This getter returns null until setElencoVersioni is called or the element is read from XML,
    // so check for null before use.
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

    // The boolean getters use the "is" prefix, but because JAXB binds by field this naming has no
    // effect on the XML element names.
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

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String value) {
        this.idCliente = value;
    }

    public String getDenomCliente() {
        return denomCliente;
    }

    public void setDenomCliente(String value) {
        this.denomCliente = value;
    }

    public int getIdCodAe() {
        return idCodAe;
    }

    public void setIdCodAe(int value) {
        this.idCodAe = value;
    }

    public String getCodiceFiscaleCliente() {
        return codiceFiscaleCliente;
    }

    public void setCodiceFiscaleCliente(String value) {
        this.codiceFiscaleCliente = value;
    }

    public String getPartitaIvaCliente() {
        return partitaIvaCliente;
    }

    public void setPartitaIvaCliente(String value) {
        this.partitaIvaCliente = value;
    }

    public String getCognomeCliente() {
        return cognomeCliente;
    }

    public void setCognomeCliente(String value) {
        this.cognomeCliente = value;
    }

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String value) {
        this.nomeCliente = value;
    }

    public String getSessoCliente() {
        return sessoCliente;
    }

    public void setSessoCliente(String value) {
        this.sessoCliente = value;
    }

    public XMLGregorianCalendar getDatanaCliente() {
        return datanaCliente;
    }

    public void setDatanaCliente(XMLGregorianCalendar value) {
        this.datanaCliente = value;
    }

    public String getProvnaCliente() {
        return provnaCliente;
    }

    public void setProvnaCliente(String value) {
        this.provnaCliente = value;
    }

    public String getLocnaCliente() {
        return locnaCliente;
    }

    public void setLocnaCliente(String value) {
        this.locnaCliente = value;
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

    public String getNumcivSedeCliente() {
        return numcivSedeCliente;
    }

    public void setNumcivSedeCliente(String value) {
        this.numcivSedeCliente = value;
    }

    public String getProvSedeCliente() {
        return provSedeCliente;
    }

    public void setProvSedeCliente(String value) {
        this.provSedeCliente = value;
    }

    public String getCapSedeCliente() {
        return capSedeCliente;
    }

    public void setCapSedeCliente(String value) {
        this.capSedeCliente = value;
    }

    public String getTelCliente() {
        return telCliente;
    }

    public void setTelCliente(String value) {
        this.telCliente = value;
    }

    public String getFaxCliente() {
        return faxCliente;
    }

    public void setFaxCliente(String value) {
        this.faxCliente = value;
    }

    public String getEmailCliente() {
        return emailCliente;
    }

    // Like every setter in this class, this one stores the value without trimming or validating
    // it.
    public void setEmailCliente(String value) {
        this.emailCliente = value;
    }

}
