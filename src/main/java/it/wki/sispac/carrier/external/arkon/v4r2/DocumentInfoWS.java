/*
 * Holds one document's metadata and optional content as a JAXB-bound XML type that extends
 * RispostaWS, so the inherited RispostaWS elements come first and this type's own elements follow.
 * The field annotations alone drive marshalling: JAXB reads and writes the protected fields
 * directly. The getter and setter pairs only copy references or primitive values in and out, with
 * no checks or conversions. The type has no other behaviour, so any rule about which fields must
 * be filled lies with whoever builds or reads the object.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With field access, JAXB ignores the accessors when marshalling, so renaming a getter changes
 * nothing on the wire. Renaming a field, however, breaks the propOrder list, which must name every
 * bound field exactly once. The list fixes the order of elements written out and expected in,
 * after the inherited ones. Adding a field means adding its name here, in the position the schema
 * expects.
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
    "dataProtocollo",
    "annoProtocollo",
    "numeroProtocollo",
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
    "infoTerzi",
    "file",
    "fileName",
    "contentType",
    "tempServerFileName",
    "updateDoc",
    "importoFattura"
})
public class DocumentInfoWS
    extends RispostaWS
{

    // Each date marked required and nillable is always written. A null value goes out as an empty
    // element flagged nil rather than being left out, and an incoming nil element leaves the field
    // null. The same holds for every other dateTime field below.
    @XmlElement(name = "DataInizioValiditaAE", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInizioValiditaAE;
    @XmlElement(name = "DataFineValiditaAE", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFineValiditaAE;
    // Primitive int fields cannot be nil or null. When the element is missing from an incoming
    // message, the field keeps its default of 0; on output it is always written, 0 included. A
    // reader therefore cannot tell an absent value from a real 0.
    @XmlElement(name = "IdCodiceAE")
    protected int idCodiceAE;
    // String fields that are not marked required are simply left out of the output when null.
    @XmlElement(name = "CodiceAE")
    protected String codiceAE;
    // Like the int fields, both boolean flags default to false when their element is absent and
    // are always written.
    @XmlElement(name = "Pubblicato")
    protected boolean pubblicato;
    @XmlElement(name = "Storicizzato")
    protected boolean storicizzato;
    @XmlElement(name = "DataUltimaModifica", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModifica;
    @XmlElement(name = "DataPubblicazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazione;
    @XmlElement(name = "DataStoricizzazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazione;
    @XmlElement(name = "DataCreazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCreazione;
    // AnnoPratica and NumeroPratica are strings, whereas Anno and AnnoProtocollo below are ints,
    // so comparing or copying between them needs an explicit conversion by the caller.
    @XmlElement(name = "AnnoPratica")
    protected String annoPratica;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "DataDocumento", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    @XmlElement(name = "DataProtocollo", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataProtocollo;
    @XmlElement(name = "AnnoProtocollo")
    protected int annoProtocollo;
    @XmlElement(name = "NumeroProtocollo")
    protected String numeroProtocollo;
    @XmlElement(name = "Argomento")
    protected String argomento;
    @XmlElement(name = "Versione")
    protected int versione;
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    // IdSede and IdStudio are strings, unlike the int identifiers in this type. The element names
    // here use the Id spelling, while DocumentResultWS uses IDSede and IDStudio for its similar
    // fields. XML names are case-sensitive, so both spellings must stay exactly as written.
    @XmlElement(name = "IdSede")
    protected String idSede;
    @XmlElement(name = "IdStudio")
    protected String idStudio;
    @XmlElement(name = "ClasseDocumento")
    protected ClasseDocumento classeDocumento;
    // Cliente, Titolare and AltroSoggetto reuse the Anagrafica type under three element names;
    // each one is omitted from the output when null.
    @XmlElement(name = "Cliente")
    protected Anagrafica cliente;
    @XmlElement(name = "Titolare")
    protected Anagrafica titolare;
    @XmlElement(name = "AltroSoggetto")
    protected Anagrafica altroSoggetto;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    @XmlElement(name = "InfoTerzi")
    protected InfoTerzi infoTerzi;
    // JAXB encodes a byte array as base64 text inside the File element. The whole file content
    // therefore travels inline in the message and is held fully in memory on both ends.
    @XmlElement(name = "File")
    protected byte[] file;
    @XmlElement(name = "FileName")
    protected String fileName;
    @XmlElement(name = "ContentType")
    protected String contentType;
    @XmlElement(name = "TempServerFileName")
    protected String tempServerFileName;
    @XmlElement(name = "UpdateDoc")
    protected String updateDoc;
    // As a primitive double, the amount defaults to 0.0 when absent and is always written. Binary
    // floating point holds amounts such as 0.1 only approximately.
    @XmlElement(name = "ImportoFattura")
    protected double importoFattura;

    
    // Each accessor pair reads or replaces its field with no validation. For XMLGregorianCalendar,
    // Anagrafica and the other object types, the caller and this object share the same instance.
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

    
    public XMLGregorianCalendar getDataProtocollo() {
        return dataProtocollo;
    }

    
    public void setDataProtocollo(XMLGregorianCalendar value) {
        this.dataProtocollo = value;
    }

    
    public int getAnnoProtocollo() {
        return annoProtocollo;
    }

    
    public void setAnnoProtocollo(int value) {
        this.annoProtocollo = value;
    }

    
    public String getNumeroProtocollo() {
        return numeroProtocollo;
    }

    
    public void setNumeroProtocollo(String value) {
        this.numeroProtocollo = value;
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

    
    public InfoTerzi getInfoTerzi() {
        return infoTerzi;
    }

    
    public void setInfoTerzi(InfoTerzi value) {
        this.infoTerzi = value;
    }

    
    // Returns the stored array itself, not a copy. Changes the caller makes to its contents show
    // up in this object and in anything marshalled from it later.
    public byte[] getFile() {
        return file;
    }

    
    // Keeps the caller's array by reference. A null clears the content, and the File element is
    // then left out of the output.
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

    /**
     * Gets the value of the updateDoc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUpdateDoc() {
        return updateDoc;
    }

    /**
     * Sets the value of the updateDoc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUpdateDoc(String value) {
        this.updateDoc = value;
    }

    /**
     * Gets the value of the importoFattura property.
     * 
     */
    public double getImportoFattura() {
        // A result of 0.0 may mean either a real zero or an element that was absent from the
        // message.
        return importoFattura;
    }

    /**
     * Sets the value of the importoFattura property.
     * 
     */
    public void setImportoFattura(double value) {
        this.importoFattura = value;
    }

}
