/*
 * Binds the DocumentInfoWS schema type to Java through JAXB field access, so JAXB reads and writes
 * the fields directly and the getters and setters serve only Java callers, with no checks or
 * copies. In the XML, the elements inherited from RispostaWS come first, then these in the order
 * propOrder gives, not the declaration order. Nested data sits in ClasseDocumento, Anagrafica and
 * ArrayOfInt objects, and the file content travels as bytes. Unset reference fields stay null and
 * are left out, while the int, boolean and double fields start at 0, false and 0.0 and are always
 * written.
 */
package it.wki.sispac.carrier.external.ark.service63;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DocumentInfoWS complex type.
 * A document to register: its classification, subjects, number and dates and the uploaded temporary file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentInfoWS", propOrder = {
    "dataInizioValiditaAE",
    "dataFineValiditaAE",
    "idCodiceAE",
    "codiceAE",
    "pubblicato",
    "storicizzato",
    "dataUltimaModifica",
    "dataPubblicazione",
    "dataStoricizzazione",
    "dataCreazione",
    "annoPratica",
    "numeroPratica",
    "dataDocumento",
    "anno",
    "numeroDocumento",
    "argomento",
    "versione",
    "idAnagraficaDocumento",
    "idSede",
    "idStudio",
    "classeDocumento",
    "cliente",
    "titolare",
    "altroSoggetto",
    "descrizione",
    "file",
    "fileName",
    "contentType",
    "tempServerFileName",
    "updateDoc",
    "importoFattura",
    "elencoVersioni"
})
public class DocumentInfoWS extends RispostaWS {

    // These dates are bound as xs:dateTime, so whatever time and timezone fields the caller set on
    // the XMLGregorianCalendar are written in lexical form, and a null date leaves its element
    // out.
    @XmlElement(name = "DataInizioValiditaAE")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInizioValiditaAE;
    @XmlElement(name = "DataFineValiditaAE")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFineValiditaAE;
    // As a primitive int this is always written, so an unset value goes out as 0 and an absent
    // element reads back as 0; zero cannot be told apart from missing.
    @XmlElement(name = "IdCodiceAE")
    protected int idCodiceAE;
    @XmlElement(name = "CodiceAE")
    protected String codiceAE;
    // Both flags are primitive booleans, always written and false by default; the
    // DataPubblicazione and DataStoricizzazione dates below are separate fields, and nothing here
    // keeps a flag and its date in step.
    @XmlElement(name = "Pubblicato")
    protected boolean pubblicato;
    @XmlElement(name = "Storicizzato")
    protected boolean storicizzato;
    @XmlElement(name = "DataUltimaModifica")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModifica;
    @XmlElement(name = "DataPubblicazione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazione;
    @XmlElement(name = "DataStoricizzazione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazione;
    @XmlElement(name = "DataCreazione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCreazione;
    // AnnoPratica is a String while Anno below is an int, so when not set one reads as null and
    // the other as 0.
    @XmlElement(name = "AnnoPratica")
    protected String annoPratica;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "DataDocumento")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    @XmlElement(name = "Argomento")
    protected String argomento;
    // Versione holds a single int, while ElencoVersioni at the end holds a list of ints in an
    // ArrayOfInt wrapper; they are independent fields.
    @XmlElement(name = "Versione")
    protected int versione;
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    @XmlElement(name = "IdSede")
    protected String idSede;
    @XmlElement(name = "IdStudio")
    protected String idStudio;
    // Each nested object is marshalled as a child element with its own content, or omitted when
    // null; Cliente, Titolare and AltroSoggetto all use the same Anagrafica type.
    @XmlElement(name = "ClasseDocumento")
    protected ClasseDocumento classeDocumento;
    @XmlElement(name = "Cliente")
    protected Anagrafica cliente;
    @XmlElement(name = "Titolare")
    protected Anagrafica titolare;
    @XmlElement(name = "AltroSoggetto")
    protected Anagrafica altroSoggetto;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    // JAXB maps byte[] to xs:base64Binary, so the content is Base64 text in the XML, about four
    // characters for every three bytes, and the whole file is held in memory.
    @XmlElement(name = "File")
    protected byte[] file;
    @XmlElement(name = "FileName")
    protected String fileName;
    @XmlElement(name = "ContentType")
    protected String contentType;
    // TempServerFileName is a String kept apart from File; nothing in this class requires one or
    // the other to be set.
    @XmlElement(name = "TempServerFileName")
    protected String tempServerFileName;
    @XmlElement(name = "UpdateDoc")
    protected String updateDoc;
    // A primitive double, so it defaults to 0.0 and is always written; an amount such as 0.1 is
    // stored as the nearest binary double.
    @XmlElement(name = "ImportoFattura")
    protected double importoFattura;
    @XmlElement(name = "ElencoVersioni")
    protected ArrayOfInt elencoVersioni;

    // These accessors return and store values as they are: a getter hands out the same reference
    // it holds, so changing a returned calendar, array or nested object changes this instance.
    public XMLGregorianCalendar getDataInizioValiditaAE() {
        return dataInizioValiditaAE;
    }

    public void setDataInizioValiditaAE(XMLGregorianCalendar value) {
        this.dataInizioValiditaAE = value;
    }

    public XMLGregorianCalendar getDataFineValiditaAE() {
        return dataFineValiditaAE;
    }

    public void setDataFineValiditaAE(XMLGregorianCalendar value) {
        this.dataFineValiditaAE = value;
    }

    public int getIdCodiceAE() {
        return idCodiceAE;
    }

    public void setIdCodiceAE(int value) {
        this.idCodiceAE = value;
    }

    public String getCodiceAE() {
        return codiceAE;
    }

    public void setCodiceAE(String value) {
        this.codiceAE = value;
    }

    // Boolean getters use the is prefix; under field access JAXB does not read them, so renaming
    // them leaves the XML unchanged.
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

    public XMLGregorianCalendar getDataCreazione() {
        return dataCreazione;
    }

    public void setDataCreazione(XMLGregorianCalendar value) {
        this.dataCreazione = value;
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

    public XMLGregorianCalendar getDataDocumento() {
        return dataDocumento;
    }

    public void setDataDocumento(XMLGregorianCalendar value) {
        this.dataDocumento = value;
    }

    public int getAnno() {
        return anno;
    }

    public void setAnno(int value) {
        this.anno = value;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    public String getArgomento() {
        return argomento;
    }

    public void setArgomento(String value) {
        this.argomento = value;
    }

    public int getVersione() {
        return versione;
    }

    public void setVersione(int value) {
        this.versione = value;
    }

    public int getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    public void setIdAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    public String getIdSede() {
        return idSede;
    }

    public void setIdSede(String value) {
        this.idSede = value;
    }

    public String getIdStudio() {
        return idStudio;
    }

    public void setIdStudio(String value) {
        this.idStudio = value;
    }

    public ClasseDocumento getClasseDocumento() {
        return classeDocumento;
    }

    public void setClasseDocumento(ClasseDocumento value) {
        this.classeDocumento = value;
    }

    public Anagrafica getCliente() {
        return cliente;
    }

    public void setCliente(Anagrafica value) {
        this.cliente = value;
    }

    public Anagrafica getTitolare() {
        return titolare;
    }

    public void setTitolare(Anagrafica value) {
        this.titolare = value;
    }

    public Anagrafica getAltroSoggetto() {
        return altroSoggetto;
    }

    public void setAltroSoggetto(Anagrafica value) {
        this.altroSoggetto = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    // Returns the array itself, not a copy, so writing to it changes the content that will be
    // marshalled.
    public byte[] getFile() {
        return file;
    }

    // Stores the caller's array by reference; passing null removes the File element from the
    // output.
    public void setFile(byte[] value) {
        this.file = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    public String getTempServerFileName() {
        return tempServerFileName;
    }

    public void setTempServerFileName(String value) {
        this.tempServerFileName = value;
    }

    public String getUpdateDoc() {
        return updateDoc;
    }

    public void setUpdateDoc(String value) {
        this.updateDoc = value;
    }

    // Returns 0.0 both when the amount was sent as zero and when no ImportoFattura element was
    // present.
    public double getImportoFattura() {
        return importoFattura;
    }

    public void setImportoFattura(double value) {
        this.importoFattura = value;
    }

    // Null when no ElencoVersioni element was read, so callers must check it before reading the
    // list.
    public ArrayOfInt getElencoVersioni() {
        return elencoVersioni;
    }

    public void setElencoVersioni(ArrayOfInt value) {
        this.elencoVersioni = value;
    }
}
