package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java per CedolinoWS complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CedolinoWS", namespace = "http://arkm.wki.it/arkws/1/0/0/", propOrder = {
    "descrGruppo",
    "descrModello",
    "descrSottoModello",
    "partitaIvaDipendente",
    "codiceFiscaleDipendente",
    "emailDipendente",
    "updateDoc",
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
    "dataInizioValiditaValAE",
    "dataFineValiditaAE",
    "idCodiceAE",
    "codiceAE",
    "pubblicato",
    "storicizzato",
    "dataUltimaModifica",
    "dataPubblicazione",
    "dataStoricizzazione",
    "dataCreazione",
    "elencoVersioni",
    "matricola",
    "qualifica",
    "annoPratica",
    "numeroPratica",
    "codiceDipendente",
    "dataDocumento",
    "anno",
    "numeroDocumento",
    "argomento",
    "versione",
    "idAnagraficaDocumento",
    "idSede",
    "idStudio",
    "idGruppo",
    "idModello",
    "idSottoModello",
    "descrizione",
    "file",
    "fileName",
    "contentType",
    "tempServerFileName"
})
public class CedolinoWSSchema2
    extends RispostaWSSchema2
{

    // The fields bind by field access, so the XML names come from these annotations and the order
    // comes from propOrder above. Adding or reordering a field means editing both places.
    @XmlElement(name = "DescrGruppo")
    protected String descrGruppo;
    @XmlElement(name = "DescrModello")
    protected String descrModello;
    @XmlElement(name = "DescrSottoModello")
    protected String descrSottoModello;
    @XmlElement(name = "PartitaIvaDipendente")
    protected String partitaIvaDipendente;
    @XmlElement(name = "CodiceFiscaleDipendente")
    protected String codiceFiscaleDipendente;
    @XmlElement(name = "EmailDipendente")
    protected String emailDipendente;
    @XmlElement(name = "UpdateDoc")
    protected String updateDoc;
    @XmlElement(name = "CognomeDipendente")
    protected String cognomeDipendente;
    @XmlElement(name = "NomeDipendente")
    protected String nomeDipendente;
    @XmlElement(name = "SessoDipendente")
    protected String sessoDipendente;
    // This element is required, but the field can still be null in Java; nothing in this class
    // checks it before marshalling.
    @XmlElement(name = "DatanaDipendente", required = true)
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
    // This element is required and nillable, so a null value goes out as an xsi:nil element rather
    // than being left out.
    @XmlElement(name = "DataInizioValiditaValAE", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInizioValiditaValAE;
    // Same as the start date: a null value goes out as xsi:nil, because the element has to be
    // present.
    @XmlElement(name = "DataFineValiditaAE", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFineValiditaAE;
    // This is a primitive int, so a missing element reads as 0, and 0 can't be told apart from a
    // real id of 0.
    @XmlElement(name = "IdCodiceAE")
    protected int idCodiceAE;
    @XmlElement(name = "CodiceAE")
    protected String codiceAE;
    // This is a primitive boolean, so a missing element reads as false.
    @XmlElement(name = "Pubblicato")
    protected boolean pubblicato;
    // This is a primitive boolean, so a missing element reads as false.
    @XmlElement(name = "Storicizzato")
    protected boolean storicizzato;
    // This element and the following date fields are required but not nillable, so a null value
    // leaves the element out even though the schema requires it.
    @XmlElement(name = "DataUltimaModifica", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModifica;
    @XmlElement(name = "DataPubblicazione", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazione;
    @XmlElement(name = "DataStoricizzazione", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazione;
    @XmlElement(name = "DataCreazione", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCreazione;
    // The version list is a separate wrapper type; when it is null, the ElencoVersioni element is
    // left out entirely.
    @XmlElement(name = "ElencoVersioni")
    protected ArrayOfIntSchema2 elencoVersioni;
    @XmlElement(name = "Matricola")
    protected String matricola;
    @XmlElement(name = "Qualifica")
    protected String qualifica;
    @XmlElement(name = "AnnoPratica")
    protected String annoPratica;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "CodiceDipendente")
    protected String codiceDipendente;
    @XmlElement(name = "DataDocumento", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    // This is a primitive int, so a missing Anno element reads as 0.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    @XmlElement(name = "Argomento")
    protected String argomento;
    // This is a primitive int, so a missing Versione element reads as 0.
    @XmlElement(name = "Versione")
    protected int versione;
    // This is a primitive int, so a missing IdAnagraficaDocumento reads as 0.
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    @XmlElement(name = "IdSede")
    protected String idSede;
    @XmlElement(name = "IdStudio")
    protected String idStudio;
    @XmlElement(name = "IdGruppo")
    protected String idGruppo;
    @XmlElement(name = "IdModello")
    protected String idModello;
    @XmlElement(name = "IdSottoModello")
    protected String idSottoModello;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    // JAXB maps byte[] to xs:base64Binary, so the file content is base64-encoded inline, making
    // the XML about 4/3 the raw size: 3 MB of file becomes about 4 MB of text.
    @XmlElement(name = "File")
    protected byte[] file;
    @XmlElement(name = "FileName")
    protected String fileName;
    @XmlElement(name = "ContentType")
    protected String contentType;
    @XmlElement(name = "TempServerFileName")
    protected String tempServerFileName;

    /**
     * Recupera il valore della proprietà descrGruppo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrGruppo() {
        return descrGruppo;
    }

    /**
     * Imposta il valore della proprietà descrGruppo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrGruppo(String value) {
        this.descrGruppo = value;
    }

    /**
     * Recupera il valore della proprietà descrModello.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrModello() {
        return descrModello;
    }

    /**
     * Imposta il valore della proprietà descrModello.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrModello(String value) {
        this.descrModello = value;
    }

    /**
     * Recupera il valore della proprietà descrSottoModello.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrSottoModello() {
        return descrSottoModello;
    }

    /**
     * Imposta il valore della proprietà descrSottoModello.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrSottoModello(String value) {
        this.descrSottoModello = value;
    }

    /**
     * Recupera il valore della proprietà partitaIvaDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartitaIvaDipendente() {
        return partitaIvaDipendente;
    }

    /**
     * Imposta il valore della proprietà partitaIvaDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartitaIvaDipendente(String value) {
        this.partitaIvaDipendente = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscaleDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscaleDipendente() {
        return codiceFiscaleDipendente;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscaleDipendente(String value) {
        this.codiceFiscaleDipendente = value;
    }

    /**
     * Recupera il valore della proprietà emailDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailDipendente() {
        return emailDipendente;
    }

    /**
     * Imposta il valore della proprietà emailDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailDipendente(String value) {
        this.emailDipendente = value;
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
     * Recupera il valore della proprietà cognomeDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCognomeDipendente() {
        return cognomeDipendente;
    }

    /**
     * Imposta il valore della proprietà cognomeDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCognomeDipendente(String value) {
        this.cognomeDipendente = value;
    }

    /**
     * Recupera il valore della proprietà nomeDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeDipendente() {
        return nomeDipendente;
    }

    /**
     * Imposta il valore della proprietà nomeDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeDipendente(String value) {
        this.nomeDipendente = value;
    }

    /**
     * Recupera il valore della proprietà sessoDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSessoDipendente() {
        return sessoDipendente;
    }

    /**
     * Imposta il valore della proprietà sessoDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSessoDipendente(String value) {
        this.sessoDipendente = value;
    }

    /**
     * Recupera il valore della proprietà datanaDipendente.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatanaDipendente() {
        return datanaDipendente;
    }

    /**
     * Imposta il valore della proprietà datanaDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatanaDipendente(XMLGregorianCalendar value) {
        this.datanaDipendente = value;
    }

    /**
     * Recupera il valore della proprietà provnaDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvnaDipendente() {
        return provnaDipendente;
    }

    /**
     * Imposta il valore della proprietà provnaDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvnaDipendente(String value) {
        this.provnaDipendente = value;
    }

    /**
     * Recupera il valore della proprietà locnaDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocnaDipendente() {
        return locnaDipendente;
    }

    /**
     * Imposta il valore della proprietà locnaDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocnaDipendente(String value) {
        this.locnaDipendente = value;
    }

    /**
     * Recupera il valore della proprietà indirSedeDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndirSedeDipendente() {
        return indirSedeDipendente;
    }

    /**
     * Imposta il valore della proprietà indirSedeDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndirSedeDipendente(String value) {
        this.indirSedeDipendente = value;
    }

    /**
     * Recupera il valore della proprietà locSedeDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocSedeDipendente() {
        return locSedeDipendente;
    }

    /**
     * Imposta il valore della proprietà locSedeDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocSedeDipendente(String value) {
        this.locSedeDipendente = value;
    }

    /**
     * Recupera il valore della proprietà numcivSedeDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumcivSedeDipendente() {
        return numcivSedeDipendente;
    }

    /**
     * Imposta il valore della proprietà numcivSedeDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumcivSedeDipendente(String value) {
        this.numcivSedeDipendente = value;
    }

    /**
     * Recupera il valore della proprietà provSedeDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvSedeDipendente() {
        return provSedeDipendente;
    }

    /**
     * Imposta il valore della proprietà provSedeDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvSedeDipendente(String value) {
        this.provSedeDipendente = value;
    }

    /**
     * Recupera il valore della proprietà capSedeDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCapSedeDipendente() {
        return capSedeDipendente;
    }

    /**
     * Imposta il valore della proprietà capSedeDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCapSedeDipendente(String value) {
        this.capSedeDipendente = value;
    }

    /**
     * Recupera il valore della proprietà telDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTelDipendente() {
        return telDipendente;
    }

    /**
     * Imposta il valore della proprietà telDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTelDipendente(String value) {
        this.telDipendente = value;
    }

    /**
     * Recupera il valore della proprietà faxDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFaxDipendente() {
        return faxDipendente;
    }

    /**
     * Imposta il valore della proprietà faxDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFaxDipendente(String value) {
        this.faxDipendente = value;
    }

    /**
     * Recupera il valore della proprietà dataInizioValiditaValAE.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataInizioValiditaValAE() {
        return dataInizioValiditaValAE;
    }

    /**
     * Imposta il valore della proprietà dataInizioValiditaValAE.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataInizioValiditaValAE(XMLGregorianCalendar value) {
        this.dataInizioValiditaValAE = value;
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
        // When the element was absent from the XML, this returns 0.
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
        // When the element was absent from the XML, this returns false.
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
        // When the element was absent from the XML, this returns false.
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
     * Recupera il valore della proprietà elencoVersioni.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIntSchema2 }
     *     
     */
    public ArrayOfIntSchema2 getElencoVersioni() {
        return elencoVersioni;
    }

    /**
     * Imposta il valore della proprietà elencoVersioni.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIntSchema2 }
     *     
     */
    public void setElencoVersioni(ArrayOfIntSchema2 value) {
        this.elencoVersioni = value;
    }

    /**
     * Recupera il valore della proprietà matricola.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatricola() {
        return matricola;
    }

    /**
     * Imposta il valore della proprietà matricola.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatricola(String value) {
        this.matricola = value;
    }

    /**
     * Recupera il valore della proprietà qualifica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQualifica() {
        return qualifica;
    }

    /**
     * Imposta il valore della proprietà qualifica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQualifica(String value) {
        this.qualifica = value;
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
     * Recupera il valore della proprietà codiceDipendente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceDipendente() {
        return codiceDipendente;
    }

    /**
     * Imposta il valore della proprietà codiceDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceDipendente(String value) {
        this.codiceDipendente = value;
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
        // When the element was absent from the XML, this returns 0.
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
        // When the element was absent from the XML, this returns 0.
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
        // When the element was absent from the XML, this returns 0.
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
     * Recupera il valore della proprietà idGruppo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdGruppo() {
        return idGruppo;
    }

    /**
     * Imposta il valore della proprietà idGruppo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdGruppo(String value) {
        this.idGruppo = value;
    }

    /**
     * Recupera il valore della proprietà idModello.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdModello() {
        return idModello;
    }

    /**
     * Imposta il valore della proprietà idModello.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdModello(String value) {
        this.idModello = value;
    }

    /**
     * Recupera il valore della proprietà idSottoModello.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdSottoModello() {
        return idSottoModello;
    }

    /**
     * Imposta il valore della proprietà idSottoModello.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdSottoModello(String value) {
        this.idSottoModello = value;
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
     * Recupera il valore della proprietà file.
     * 
     * @return
     *     possible object is
     *     byte[]
     *     
     */
    public byte[] getFile() {
        // This returns the stored array itself, so changes made by the caller alter the content
        // that gets marshalled.
        return file;
    }

    /**
     * Imposta il valore della proprietà file.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     *     
     */
    public void setFile(byte[] value) {
        // The array is stored as given, so later changes made by the caller to it are marshalled
        // too.
        this.file = value;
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

}
