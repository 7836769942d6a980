package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java per RicercaDocumentoWS complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="RicercaDocumentoWS">
 *   &lt;complexContent>
 *     &lt;extension base="RispostaWS">
 *       &lt;sequence>
 *         &lt;element name="IDAnagraficaDocumento" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CodiceStudio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceSede" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DescrizioneDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataRegistrazioneStart" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataRegistrazioneStop" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataUltimaModificaStart" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataUltimaModificaStop" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="Anno" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroProtocollo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataProtocollo" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataDocumentoStart" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataDocumentoStop" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataPubblicazioneStart" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataPubblicazioneStop" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataStoricizzazioneStart" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataStoricizzazioneStop" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="Argomento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceSottoModello" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AliasCliente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceCliente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceContribuente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceDestinatario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceFornitore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DenominazioneCliente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PartitaIVACliente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceFiscaleCliente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataFirma" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataMarca" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DenominazioneContribuente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PartitaIVAContribuente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceFiscaleContribuente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DenominazioneFornitore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PartitaIVAFornitore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceFiscaleFornitore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DenominazioneDestinatario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PartitaIVADestinatario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceFiscaleDestinatario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ImportoFatturaStart" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="ImportoFatturaStop" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="NumeroPratica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AnnoPratica" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Intermediari" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RicercaDocumentoWS", propOrder = {
    "idAnagraficaDocumento",
    "codiceStudio",
    "codiceSede",
    "descrizioneDocumento",
    "dataRegistrazioneStart",
    "dataRegistrazioneStop",
    "dataUltimaModificaStart",
    "dataUltimaModificaStop",
    "anno",
    "numeroDocumento",
    "numeroProtocollo",
    "dataProtocollo",
    "dataDocumentoStart",
    "dataDocumentoStop",
    "dataPubblicazioneStart",
    "dataPubblicazioneStop",
    "dataStoricizzazioneStart",
    "dataStoricizzazioneStop",
    "argomento",
    "codiceSottoModello",
    "aliasCliente",
    "codiceCliente",
    "codiceContribuente",
    "codiceDestinatario",
    "codiceFornitore",
    "denominazioneCliente",
    "partitaIVACliente",
    "codiceFiscaleCliente",
    "dataFirma",
    "dataMarca",
    "denominazioneContribuente",
    "partitaIVAContribuente",
    "codiceFiscaleContribuente",
    "denominazioneFornitore",
    "partitaIVAFornitore",
    "codiceFiscaleFornitore",
    "denominazioneDestinatario",
    "partitaIVADestinatario",
    "codiceFiscaleDestinatario",
    "importoFatturaStart",
    "importoFatturaStop",
    "numeroPratica",
    "annoPratica",
    "intermediari"
})
public class RicercaDocumentoWS
    extends RispostaWS
{

    // With FIELD access the XML names come from these field annotations, not the getters, and
    // every field name must also appear in propOrder or JAXB rejects the type. As a primitive,
    // this int is always written, as 0 when never set, because the schema gives it no
    // minOccurs="0".
    @XmlElement(name = "IDAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    // Strings left null are omitted from the output, which matches minOccurs="0" in the schema.
    @XmlElement(name = "CodiceStudio")
    protected String codiceStudio;
    @XmlElement(name = "CodiceSede")
    protected String codiceSede;
    @XmlElement(name = "DescrizioneDocumento")
    protected String descrizioneDocumento;
    // Required and nillable, so a null value is still written, as an empty element with
    // xsi:nil="true", rather than omitted. The same holds for every dateTime field below.
    @XmlElement(name = "DataRegistrazioneStart", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistrazioneStart;
    @XmlElement(name = "DataRegistrazioneStop", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistrazioneStop;
    @XmlElement(name = "DataUltimaModificaStart", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModificaStart;
    @XmlElement(name = "DataUltimaModificaStop", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModificaStop;
    // Always sent, as 0 when unset, so a receiver cannot tell "no year" from an explicit 0.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    @XmlElement(name = "NumeroProtocollo")
    protected String numeroProtocollo;
    // A single date, not a Start/Stop pair like the other date fields.
    @XmlElement(name = "DataProtocollo", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataProtocollo;
    @XmlElement(name = "DataDocumentoStart", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumentoStart;
    @XmlElement(name = "DataDocumentoStop", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumentoStop;
    @XmlElement(name = "DataPubblicazioneStart", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazioneStart;
    @XmlElement(name = "DataPubblicazioneStop", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazioneStop;
    @XmlElement(name = "DataStoricizzazioneStart", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazioneStart;
    @XmlElement(name = "DataStoricizzazioneStop", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazioneStop;
    @XmlElement(name = "Argomento")
    protected String argomento;
    @XmlElement(name = "CodiceSottoModello")
    protected String codiceSottoModello;
    @XmlElement(name = "AliasCliente")
    protected String aliasCliente;
    @XmlElement(name = "CodiceCliente")
    protected String codiceCliente;
    @XmlElement(name = "CodiceContribuente")
    protected String codiceContribuente;
    @XmlElement(name = "CodiceDestinatario")
    protected String codiceDestinatario;
    @XmlElement(name = "CodiceFornitore")
    protected String codiceFornitore;
    @XmlElement(name = "DenominazioneCliente")
    protected String denominazioneCliente;
    @XmlElement(name = "PartitaIVACliente")
    protected String partitaIVACliente;
    @XmlElement(name = "CodiceFiscaleCliente")
    protected String codiceFiscaleCliente;
    // Null is sent as xsi:nil, as with the other dateTime fields.
    @XmlElement(name = "DataFirma", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFirma;
    @XmlElement(name = "DataMarca", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataMarca;
    @XmlElement(name = "DenominazioneContribuente")
    protected String denominazioneContribuente;
    @XmlElement(name = "PartitaIVAContribuente")
    protected String partitaIVAContribuente;
    @XmlElement(name = "CodiceFiscaleContribuente")
    protected String codiceFiscaleContribuente;
    @XmlElement(name = "DenominazioneFornitore")
    protected String denominazioneFornitore;
    @XmlElement(name = "PartitaIVAFornitore")
    protected String partitaIVAFornitore;
    @XmlElement(name = "CodiceFiscaleFornitore")
    protected String codiceFiscaleFornitore;
    @XmlElement(name = "DenominazioneDestinatario")
    protected String denominazioneDestinatario;
    @XmlElement(name = "PartitaIVADestinatario")
    protected String partitaIVADestinatario;
    @XmlElement(name = "CodiceFiscaleDestinatario")
    protected String codiceFiscaleDestinatario;
    // Primitive doubles are always written; leaving both bounds unset sends 0.0 and 0.0.
    @XmlElement(name = "ImportoFatturaStart")
    protected double importoFatturaStart;
    @XmlElement(name = "ImportoFatturaStop")
    protected double importoFatturaStop;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    // As with anno, 0 is both the default and what is sent when unset.
    @XmlElement(name = "AnnoPratica")
    protected int annoPratica;
    // Always written, as false unless set.
    @XmlElement(name = "Intermediari")
    protected boolean intermediari;

    /**
     * Recupera il valore della proprietÃ  idAnagraficaDocumento.
     * 
     */
    public int getIDAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    /**
     * Imposta il valore della proprietÃ  idAnagraficaDocumento.
     * 
     */
    public void setIDAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceStudio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceStudio() {
        return codiceStudio;
    }

    /**
     * Imposta il valore della proprietÃ  codiceStudio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceStudio(String value) {
        this.codiceStudio = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceSede.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceSede() {
        return codiceSede;
    }

    /**
     * Imposta il valore della proprietÃ  codiceSede.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceSede(String value) {
        this.codiceSede = value;
    }

    /**
     * Recupera il valore della proprietÃ  descrizioneDocumento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizioneDocumento() {
        return descrizioneDocumento;
    }

    /**
     * Imposta il valore della proprietÃ  descrizioneDocumento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizioneDocumento(String value) {
        this.descrizioneDocumento = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataRegistrazioneStart.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRegistrazioneStart() {
        return dataRegistrazioneStart;
    }

    /**
     * Imposta il valore della proprietÃ  dataRegistrazioneStart.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRegistrazioneStart(XMLGregorianCalendar value) {
        this.dataRegistrazioneStart = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataRegistrazioneStop.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRegistrazioneStop() {
        return dataRegistrazioneStop;
    }

    /**
     * Imposta il valore della proprietÃ  dataRegistrazioneStop.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRegistrazioneStop(XMLGregorianCalendar value) {
        this.dataRegistrazioneStop = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataUltimaModificaStart.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataUltimaModificaStart() {
        return dataUltimaModificaStart;
    }

    /**
     * Imposta il valore della proprietÃ  dataUltimaModificaStart.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataUltimaModificaStart(XMLGregorianCalendar value) {
        this.dataUltimaModificaStart = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataUltimaModificaStop.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataUltimaModificaStop() {
        return dataUltimaModificaStop;
    }

    /**
     * Imposta il valore della proprietÃ  dataUltimaModificaStop.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataUltimaModificaStop(XMLGregorianCalendar value) {
        this.dataUltimaModificaStop = value;
    }

    /**
     * Recupera il valore della proprietÃ  anno.
     * 
     */
    public int getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietÃ  anno.
     * 
     */
    public void setAnno(int value) {
        this.anno = value;
    }

    /**
     * Recupera il valore della proprietÃ  numeroDocumento.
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
     * Imposta il valore della proprietÃ  numeroDocumento.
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
     * Recupera il valore della proprietÃ  numeroProtocollo.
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
     * Imposta il valore della proprietÃ  numeroProtocollo.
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
     * Recupera il valore della proprietÃ  dataProtocollo.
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
     * Imposta il valore della proprietÃ  dataProtocollo.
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
     * Recupera il valore della proprietÃ  dataDocumentoStart.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataDocumentoStart() {
        return dataDocumentoStart;
    }

    /**
     * Imposta il valore della proprietÃ  dataDocumentoStart.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataDocumentoStart(XMLGregorianCalendar value) {
        this.dataDocumentoStart = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataDocumentoStop.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataDocumentoStop() {
        return dataDocumentoStop;
    }

    /**
     * Imposta il valore della proprietÃ  dataDocumentoStop.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataDocumentoStop(XMLGregorianCalendar value) {
        this.dataDocumentoStop = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataPubblicazioneStart.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataPubblicazioneStart() {
        return dataPubblicazioneStart;
    }

    /**
     * Imposta il valore della proprietÃ  dataPubblicazioneStart.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataPubblicazioneStart(XMLGregorianCalendar value) {
        this.dataPubblicazioneStart = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataPubblicazioneStop.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataPubblicazioneStop() {
        return dataPubblicazioneStop;
    }

    /**
     * Imposta il valore della proprietÃ  dataPubblicazioneStop.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataPubblicazioneStop(XMLGregorianCalendar value) {
        this.dataPubblicazioneStop = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataStoricizzazioneStart.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataStoricizzazioneStart() {
        return dataStoricizzazioneStart;
    }

    /**
     * Imposta il valore della proprietÃ  dataStoricizzazioneStart.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataStoricizzazioneStart(XMLGregorianCalendar value) {
        this.dataStoricizzazioneStart = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataStoricizzazioneStop.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataStoricizzazioneStop() {
        return dataStoricizzazioneStop;
    }

    /**
     * Imposta il valore della proprietÃ  dataStoricizzazioneStop.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataStoricizzazioneStop(XMLGregorianCalendar value) {
        this.dataStoricizzazioneStop = value;
    }

    /**
     * Recupera il valore della proprietÃ  argomento.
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
     * Imposta il valore della proprietÃ  argomento.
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
     * Recupera il valore della proprietÃ  codiceSottoModello.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceSottoModello() {
        return codiceSottoModello;
    }

    /**
     * Imposta il valore della proprietÃ  codiceSottoModello.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceSottoModello(String value) {
        this.codiceSottoModello = value;
    }

    /**
     * Recupera il valore della proprietÃ  aliasCliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAliasCliente() {
        return aliasCliente;
    }

    /**
     * Imposta il valore della proprietÃ  aliasCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAliasCliente(String value) {
        this.aliasCliente = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceCliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceCliente() {
        return codiceCliente;
    }

    /**
     * Imposta il valore della proprietÃ  codiceCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceCliente(String value) {
        this.codiceCliente = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceContribuente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceContribuente() {
        return codiceContribuente;
    }

    /**
     * Imposta il valore della proprietÃ  codiceContribuente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceContribuente(String value) {
        this.codiceContribuente = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceDestinatario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceDestinatario() {
        return codiceDestinatario;
    }

    /**
     * Imposta il valore della proprietÃ  codiceDestinatario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceDestinatario(String value) {
        this.codiceDestinatario = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceFornitore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFornitore() {
        return codiceFornitore;
    }

    /**
     * Imposta il valore della proprietÃ  codiceFornitore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFornitore(String value) {
        this.codiceFornitore = value;
    }

    /**
     * Recupera il valore della proprietÃ  denominazioneCliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDenominazioneCliente() {
        return denominazioneCliente;
    }

    /**
     * Imposta il valore della proprietÃ  denominazioneCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDenominazioneCliente(String value) {
        this.denominazioneCliente = value;
    }

    /**
     * Recupera il valore della proprietÃ  partitaIVACliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartitaIVACliente() {
        return partitaIVACliente;
    }

    /**
     * Imposta il valore della proprietÃ  partitaIVACliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartitaIVACliente(String value) {
        this.partitaIVACliente = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceFiscaleCliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscaleCliente() {
        return codiceFiscaleCliente;
    }

    /**
     * Imposta il valore della proprietÃ  codiceFiscaleCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscaleCliente(String value) {
        this.codiceFiscaleCliente = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataFirma.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataFirma() {
        return dataFirma;
    }

    /**
     * Imposta il valore della proprietÃ  dataFirma.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataFirma(XMLGregorianCalendar value) {
        this.dataFirma = value;
    }

    /**
     * Recupera il valore della proprietÃ  dataMarca.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataMarca() {
        return dataMarca;
    }

    /**
     * Imposta il valore della proprietÃ  dataMarca.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataMarca(XMLGregorianCalendar value) {
        this.dataMarca = value;
    }

    /**
     * Recupera il valore della proprietÃ  denominazioneContribuente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDenominazioneContribuente() {
        return denominazioneContribuente;
    }

    /**
     * Imposta il valore della proprietÃ  denominazioneContribuente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDenominazioneContribuente(String value) {
        this.denominazioneContribuente = value;
    }

    /**
     * Recupera il valore della proprietÃ  partitaIVAContribuente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartitaIVAContribuente() {
        return partitaIVAContribuente;
    }

    /**
     * Imposta il valore della proprietÃ  partitaIVAContribuente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartitaIVAContribuente(String value) {
        this.partitaIVAContribuente = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceFiscaleContribuente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscaleContribuente() {
        return codiceFiscaleContribuente;
    }

    /**
     * Imposta il valore della proprietÃ  codiceFiscaleContribuente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscaleContribuente(String value) {
        this.codiceFiscaleContribuente = value;
    }

    /**
     * Recupera il valore della proprietÃ  denominazioneFornitore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDenominazioneFornitore() {
        return denominazioneFornitore;
    }

    /**
     * Imposta il valore della proprietÃ  denominazioneFornitore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDenominazioneFornitore(String value) {
        this.denominazioneFornitore = value;
    }

    /**
     * Recupera il valore della proprietÃ  partitaIVAFornitore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartitaIVAFornitore() {
        return partitaIVAFornitore;
    }

    /**
     * Imposta il valore della proprietÃ  partitaIVAFornitore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartitaIVAFornitore(String value) {
        this.partitaIVAFornitore = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceFiscaleFornitore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscaleFornitore() {
        return codiceFiscaleFornitore;
    }

    /**
     * Imposta il valore della proprietÃ  codiceFiscaleFornitore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscaleFornitore(String value) {
        this.codiceFiscaleFornitore = value;
    }

    /**
     * Recupera il valore della proprietÃ  denominazioneDestinatario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDenominazioneDestinatario() {
        return denominazioneDestinatario;
    }

    /**
     * Imposta il valore della proprietÃ  denominazioneDestinatario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDenominazioneDestinatario(String value) {
        this.denominazioneDestinatario = value;
    }

    /**
     * Recupera il valore della proprietÃ  partitaIVADestinatario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartitaIVADestinatario() {
        return partitaIVADestinatario;
    }

    /**
     * Imposta il valore della proprietÃ  partitaIVADestinatario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartitaIVADestinatario(String value) {
        this.partitaIVADestinatario = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceFiscaleDestinatario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscaleDestinatario() {
        return codiceFiscaleDestinatario;
    }

    /**
     * Imposta il valore della proprietÃ  codiceFiscaleDestinatario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscaleDestinatario(String value) {
        this.codiceFiscaleDestinatario = value;
    }

    /**
     * Recupera il valore della proprietÃ  importoFatturaStart.
     * 
     */
    public double getImportoFatturaStart() {
        return importoFatturaStart;
    }

    /**
     * Imposta il valore della proprietÃ  importoFatturaStart.
     * 
     */
    public void setImportoFatturaStart(double value) {
        this.importoFatturaStart = value;
    }

    /**
     * Recupera il valore della proprietÃ  importoFatturaStop.
     * 
     */
    public double getImportoFatturaStop() {
        return importoFatturaStop;
    }

    /**
     * Imposta il valore della proprietÃ  importoFatturaStop.
     * 
     */
    public void setImportoFatturaStop(double value) {
        this.importoFatturaStop = value;
    }

    /**
     * Recupera il valore della proprietÃ  numeroPratica.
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
     * Imposta il valore della proprietÃ  numeroPratica.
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
     * Recupera il valore della proprietÃ  annoPratica.
     * 
     */
    public int getAnnoPratica() {
        return annoPratica;
    }

    /**
     * Imposta il valore della proprietÃ  annoPratica.
     * 
     */
    public void setAnnoPratica(int value) {
        this.annoPratica = value;
    }

    /**
     * Recupera il valore della proprietÃ  intermediari.
     * 
     */
    public boolean isIntermediari() {
        return intermediari;
    }

    /**
     * Imposta il valore della proprietÃ  intermediari.
     * 
     */
    public void setIntermediari(boolean value) {
        this.intermediari = value;
    }

}
