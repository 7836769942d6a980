package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ClasseDocumento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java per DocumentInfoWS complex type.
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

    // The XML name is capitalised while the field is not; renaming the field is safe, changing the
    // name attribute breaks the wire format.
    @XmlElement(name = "DataInizioValiditaAE", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInizioValiditaAE;
    // Required and nillable means the element is always written, as xsi:nil when this field is
    // null, rather than omitted.
    @XmlElement(name = "DataFineValiditaAE", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFineValiditaAE;
    // Primitive fields cannot be null, so an absent element leaves the default 0 and cannot be
    // told apart from a real 0.
    @XmlElement(name = "IdCodiceAE")
    protected int idCodiceAE;
    @XmlElement(name = "CodiceAE")
    protected String codiceAE;
    // An absent element reads as false, the same as an explicit false.
    @XmlElement(name = "Pubblicato")
    protected boolean pubblicato;
    @XmlElement(name = "Storicizzato")
    protected boolean storicizzato;
    // Like the other dateTime fields, this carries whatever timezone the calendar holds; a null
    // value is sent as nil, not dropped.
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
    // Kept as a String on the wire, unlike the int year fields below, so no numeric range is
    // enforced here.
    @XmlElement(name = "AnnoPratica")
    protected String annoPratica;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "DataDocumento", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    // Zero when the element is missing; callers cannot distinguish an unset year from year 0.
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
    // Defaults to 0 when absent.
    @XmlElement(name = "Versione")
    protected int versione;
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    // Here the element name is IdSede, while DocumentResultWS uses IDSede; the two are different
    // names on the wire and must not be unified.
    @XmlElement(name = "IdSede")
    protected String idSede;
    @XmlElement(name = "IdStudio")
    protected String idStudio;
    // Null when the element is absent, in which case nothing is written for it on output.
    @XmlElement(name = "ClasseDocumento")
    protected ClasseDocumento classeDocumento;
    // Cliente, Titolare and AltroSoggetto share the Anagrafica type but are separate elements;
    // each may be null independently.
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
    // Serialised as base64 text in the XML; the whole content is held in memory, so large files
    // enlarge both the object and the message.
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
    // A double, so amounts are binary floating point and may not round-trip decimal cents exactly;
    // absent reads as 0.0.
    @XmlElement(name = "ImportoFattura")
    protected double importoFattura;

    /**
     * Recupera il valore della proprietà dataInizioValiditaAE.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataInizioValiditaAE() {
        // Returns the stored calendar itself; changes made to it by the caller show up in this
        // object.
        return dataInizioValiditaAE;
    }

    /**
     * Imposta il valore della proprietà dataInizioValiditaAE.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataInizioValiditaAE(XMLGregorianCalendar value) {
        this.dataInizioValiditaAE = value;
    }

    /**
     * Recupera il valore della proprietà dataFineValiditaAE.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataFineValiditaAE() {
        return dataFineValiditaAE;
    }

    /**
     * Imposta il valore della proprietà dataFineValiditaAE.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataFineValiditaAE(XMLGregorianCalendar value) {
        this.dataFineValiditaAE = value;
    }

    /**
     * Recupera il valore della proprietà idCodiceAE.
     * 
     */
    public int getIdCodiceAE() {
        return idCodiceAE;
    }

    /**
     * Imposta il valore della proprietà idCodiceAE.
     * 
     */
    public void setIdCodiceAE(int value) {
        this.idCodiceAE = value;
    }

    /**
     * Recupera il valore della proprietà codiceAE.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAE() {
        return codiceAE;
    }

    /**
     * Imposta il valore della proprietà codiceAE.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAE(String value) {
        this.codiceAE = value;
    }

    /**
     * Recupera il valore della proprietà pubblicato.
     * 
     */
    public boolean isPubblicato() {
        return pubblicato;
    }

    /**
     * Imposta il valore della proprietà pubblicato.
     * 
     */
    public void setPubblicato(boolean value) {
        this.pubblicato = value;
    }

    /**
     * Recupera il valore della proprietà storicizzato.
     * 
     */
    public boolean isStoricizzato() {
        return storicizzato;
    }

    /**
     * Imposta il valore della proprietà storicizzato.
     * 
     */
    public void setStoricizzato(boolean value) {
        this.storicizzato = value;
    }

    /**
     * Recupera il valore della proprietà dataUltimaModifica.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataUltimaModifica() {
        return dataUltimaModifica;
    }

    /**
     * Imposta il valore della proprietà dataUltimaModifica.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataUltimaModifica(XMLGregorianCalendar value) {
        this.dataUltimaModifica = value;
    }

    /**
     * Recupera il valore della proprietà dataPubblicazione.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataPubblicazione() {
        return dataPubblicazione;
    }

    /**
     * Imposta il valore della proprietà dataPubblicazione.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataPubblicazione(XMLGregorianCalendar value) {
        this.dataPubblicazione = value;
    }

    /**
     * Recupera il valore della proprietà dataStoricizzazione.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataStoricizzazione() {
        return dataStoricizzazione;
    }

    /**
     * Imposta il valore della proprietà dataStoricizzazione.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataStoricizzazione(XMLGregorianCalendar value) {
        this.dataStoricizzazione = value;
    }

    /**
     * Recupera il valore della proprietà dataCreazione.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataCreazione() {
        return dataCreazione;
    }

    /**
     * Imposta il valore della proprietà dataCreazione.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataCreazione(XMLGregorianCalendar value) {
        this.dataCreazione = value;
    }

    /**
     * Recupera il valore della proprietà annoPratica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnnoPratica() {
        return annoPratica;
    }

    /**
     * Imposta il valore della proprietà annoPratica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnnoPratica(String value) {
        this.annoPratica = value;
    }

    /**
     * Recupera il valore della proprietà numeroPratica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroPratica() {
        return numeroPratica;
    }

    /**
     * Imposta il valore della proprietà numeroPratica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroPratica(String value) {
        this.numeroPratica = value;
    }

    /**
     * Recupera il valore della proprietà dataDocumento.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataDocumento() {
        return dataDocumento;
    }

    /**
     * Imposta il valore della proprietà dataDocumento.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataDocumento(XMLGregorianCalendar value) {
        this.dataDocumento = value;
    }

    /**
     * Recupera il valore della proprietà anno.
     * 
     */
    public int getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     * 
     */
    public void setAnno(int value) {
        this.anno = value;
    }

    /**
     * Recupera il valore della proprietà numeroDocumento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    /**
     * Imposta il valore della proprietà numeroDocumento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    /**
     * Recupera il valore della proprietà dataProtocollo.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataProtocollo() {
        return dataProtocollo;
    }

    /**
     * Imposta il valore della proprietà dataProtocollo.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataProtocollo(XMLGregorianCalendar value) {
        this.dataProtocollo = value;
    }

    /**
     * Recupera il valore della proprietà annoProtocollo.
     * 
     */
    public int getAnnoProtocollo() {
        return annoProtocollo;
    }

    /**
     * Imposta il valore della proprietà annoProtocollo.
     * 
     */
    public void setAnnoProtocollo(int value) {
        this.annoProtocollo = value;
    }

    /**
     * Recupera il valore della proprietà numeroProtocollo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroProtocollo() {
        return numeroProtocollo;
    }

    /**
     * Imposta il valore della proprietà numeroProtocollo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroProtocollo(String value) {
        this.numeroProtocollo = value;
    }

    /**
     * Recupera il valore della proprietà argomento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArgomento() {
        return argomento;
    }

    /**
     * Imposta il valore della proprietà argomento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArgomento(String value) {
        this.argomento = value;
    }

    /**
     * Recupera il valore della proprietà versione.
     * 
     */
    public int getVersione() {
        return versione;
    }

    /**
     * Imposta il valore della proprietà versione.
     * 
     */
    public void setVersione(int value) {
        this.versione = value;
    }

    /**
     * Recupera il valore della proprietà idAnagraficaDocumento.
     * 
     */
    public int getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    /**
     * Imposta il valore della proprietà idAnagraficaDocumento.
     * 
     */
    public void setIdAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    /**
     * Recupera il valore della proprietà idSede.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdSede() {
        return idSede;
    }

    /**
     * Imposta il valore della proprietà idSede.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdSede(String value) {
        this.idSede = value;
    }

    /**
     * Recupera il valore della proprietà idStudio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdStudio() {
        return idStudio;
    }

    /**
     * Imposta il valore della proprietà idStudio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdStudio(String value) {
        this.idStudio = value;
    }

    /**
     * Recupera il valore della proprietà classeDocumento.
     * 
     * @return
     *     possible object is
     *     {@link ClasseDocumento }
     *     
     */
    public ClasseDocumento getClasseDocumento() {
        return classeDocumento;
    }

    /**
     * Imposta il valore della proprietà classeDocumento.
     * 
     * @param value
     *     allowed object is
     *     {@link ClasseDocumento }
     *     
     */
    public void setClasseDocumento(ClasseDocumento value) {
        this.classeDocumento = value;
    }

    /**
     * Recupera il valore della proprietà cliente.
     * 
     * @return
     *     possible object is
     *     {@link Anagrafica }
     *     
     */
    public Anagrafica getCliente() {
        return cliente;
    }

    /**
     * Imposta il valore della proprietà cliente.
     * 
     * @param value
     *     allowed object is
     *     {@link Anagrafica }
     *     
     */
    public void setCliente(Anagrafica value) {
        this.cliente = value;
    }

    /**
     * Recupera il valore della proprietà titolare.
     * 
     * @return
     *     possible object is
     *     {@link Anagrafica }
     *     
     */
    public Anagrafica getTitolare() {
        return titolare;
    }

    /**
     * Imposta il valore della proprietà titolare.
     * 
     * @param value
     *     allowed object is
     *     {@link Anagrafica }
     *     
     */
    public void setTitolare(Anagrafica value) {
        this.titolare = value;
    }

    /**
     * Recupera il valore della proprietà altroSoggetto.
     * 
     * @return
     *     possible object is
     *     {@link Anagrafica }
     *     
     */
    public Anagrafica getAltroSoggetto() {
        return altroSoggetto;
    }

    /**
     * Imposta il valore della proprietà altroSoggetto.
     * 
     * @param value
     *     allowed object is
     *     {@link Anagrafica }
     *     
     */
    public void setAltroSoggetto(Anagrafica value) {
        this.altroSoggetto = value;
    }

    /**
     * Recupera il valore della proprietà descrizione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Imposta il valore della proprietà descrizione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    /**
     * Recupera il valore della proprietà infoTerzi.
     * 
     * @return
     *     possible object is
     *     {@link InfoTerzi }
     *     
     */
    public InfoTerzi getInfoTerzi() {
        return infoTerzi;
    }

    /**
     * Imposta il valore della proprietà infoTerzi.
     * 
     * @param value
     *     allowed object is
     *     {@link InfoTerzi }
     *     
     */
    public void setInfoTerzi(InfoTerzi value) {
        this.infoTerzi = value;
    }

    /**
     * Recupera il valore della proprietà file.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getFile() {
        // Returns the stored array itself, so writes into it change this object's content.
        return file;
    }

    /**
     * Imposta il valore della proprietà file.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setFile(byte[] value) {
        // The cast has no effect; the caller's array is kept by reference, and later changes to it
        // alter what is sent.
        this.file = ((byte[]) value);
    }

    /**
     * Recupera il valore della proprietà fileName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Imposta il valore della proprietà fileName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Recupera il valore della proprietà contentType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Imposta il valore della proprietà contentType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Recupera il valore della proprietà tempServerFileName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTempServerFileName() {
        return tempServerFileName;
    }

    /**
     * Imposta il valore della proprietà tempServerFileName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTempServerFileName(String value) {
        this.tempServerFileName = value;
    }

    /**
     * Recupera il valore della proprietà updateDoc.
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
     * Imposta il valore della proprietà updateDoc.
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
     * Recupera il valore della proprietà importoFattura.
     * 
     */
    public double getImportoFattura() {
        return importoFattura;
    }

    /**
     * Imposta il valore della proprietà importoFattura.
     * 
     */
    public void setImportoFattura(double value) {
        this.importoFattura = value;
    }

}
