package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>RicercaDocumentoWS complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RicercaDocumentoWS", propOrder = {"idAnagraficaDocumento", "codiceStudio", "codiceSede", "descrizioneDocumento", "dataRegistrazioneStart", "dataRegistrazioneStop", "dataUltimaModificaStart", "dataUltimaModificaStop", "anno", "numeroDocumento", "numeroProtocollo", "dataProtocollo", "dataDocumentoStart", "dataDocumentoStop", "dataPubblicazioneStart", "dataPubblicazioneStop", "dataStoricizzazioneStart", "dataStoricizzazioneStop", "argomento", "codiceSottoModello", "aliasCliente", "codiceCliente", "codiceContribuente", "codiceDestinatario", "codiceFornitore", "denominazioneCliente", "partitaIVACliente", "codiceFiscaleCliente", "dataFirma", "dataMarca", "denominazioneContribuente", "partitaIVAContribuente", "codiceFiscaleContribuente", "denominazioneFornitore", "partitaIVAFornitore", "codiceFiscaleFornitore", "denominazioneDestinatario", "partitaIVADestinatario", "codiceFiscaleDestinatario", "importoFatturaStart", "importoFatturaStop", "numeroPratica", "annoPratica", "intermediari"})
public class RicercaDocumentoWS extends RispostaWS {

    // Every name in propOrder must match a field name exactly, or the JAXB context fails to build.
    // Renaming a field means updating the list above.
    @XmlElement(name = "IDAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    @XmlElement(name = "CodiceStudio")
    protected String codiceStudio;
    @XmlElement(name = "CodiceSede")
    protected String codiceSede;
    @XmlElement(name = "DescrizioneDocumento")
    protected String descrizioneDocumento;
    // Because the element is required and nillable, a null value is written as an empty element
    // marked xsi:nil rather than left out. The service therefore always receives every date bound.
    @XmlElement(name = "DataRegistrazioneStart", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistrazioneStart;
    // Pairs with the start field to form a range. This class checks neither the order of the two
    // bounds nor whether both are present.
    @XmlElement(name = "DataRegistrazioneStop", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistrazioneStop;
    @XmlElement(name = "DataUltimaModificaStart", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModificaStart;
    @XmlElement(name = "DataUltimaModificaStop", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataUltimaModificaStop;
    // Like the other int and boolean fields, this defaults to 0 when unset and is always
    // marshalled. Zero is therefore what the service sees for an unspecified year.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    @XmlElement(name = "NumeroProtocollo")
    protected String numeroProtocollo;
    // A single date rather than a start and stop pair. It is still nillable, so null is sent as
    // xsi:nil.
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
    // Being a primitive double, it defaults to 0.0 and is always sent. An unset amount range is
    // therefore transmitted as the bounds 0.0 to 0.0.
    @XmlElement(name = "ImportoFatturaStart")
    protected double importoFatturaStart;
    @XmlElement(name = "ImportoFatturaStop")
    protected double importoFatturaStop;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "AnnoPratica")
    protected int annoPratica;
    // This is a primitive boolean, so it is sent as false unless set, and is never absent from the
    // XML.
    @XmlElement(name = "Intermediari")
    protected boolean intermediari;

    /**
     * Restituisce il valore della proprietà idAnagraficaDocumento.
     */
    public int getIDAnagraficaDocumento() {
        // With field access, the method name differs from the field name without changing the XML
        // element name, which comes from the field annotation.
        return idAnagraficaDocumento;
    }

    /**
     * Imposta il valore della proprietà idAnagraficaDocumento.
     */
    public void setIDAnagraficaDocumento(int value) {
        // No validation is done here. Any int, including negatives, is marshalled as given.
        this.idAnagraficaDocumento = value;
    }

    /**
     * Restituisce il valore della proprietà codiceStudio.
     */
    public String getCodiceStudio() {
        return codiceStudio;
    }

    /**
     * Imposta il valore della proprietà codiceStudio.
     */
    public void setCodiceStudio(String value) {
        this.codiceStudio = value;
    }

    /**
     * Restituisce il valore della proprietà codiceSede.
     */
    public String getCodiceSede() {
        return codiceSede;
    }

    /**
     * Imposta il valore della proprietà codiceSede.
     */
    public void setCodiceSede(String value) {
        this.codiceSede = value;
    }

    /**
     * Restituisce il valore della proprietà descrizioneDocumento.
     */
    public String getDescrizioneDocumento() {
        return descrizioneDocumento;
    }

    /**
     * Imposta il valore della proprietà descrizioneDocumento.
     */
    public void setDescrizioneDocumento(String value) {
        this.descrizioneDocumento = value;
    }

    /**
     * Restituisce il valore della proprietà dataRegistrazioneStart.
     */
    public XMLGregorianCalendar getDataRegistrazioneStart() {
        return dataRegistrazioneStart;
    }

    /**
     * Imposta il valore della proprietà dataRegistrazioneStart.
     */
    public void setDataRegistrazioneStart(XMLGregorianCalendar value) {
        this.dataRegistrazioneStart = value;
    }

    /**
     * Restituisce il valore della proprietà dataRegistrazioneStop.
     */
    public XMLGregorianCalendar getDataRegistrazioneStop() {
        return dataRegistrazioneStop;
    }

    /**
     * Imposta il valore della proprietà dataRegistrazioneStop.
     */
    public void setDataRegistrazioneStop(XMLGregorianCalendar value) {
        this.dataRegistrazioneStop = value;
    }

    /**
     * Restituisce il valore della proprietà dataUltimaModificaStart.
     */
    public XMLGregorianCalendar getDataUltimaModificaStart() {
        return dataUltimaModificaStart;
    }

    /**
     * Imposta il valore della proprietà dataUltimaModificaStart.
     */
    public void setDataUltimaModificaStart(XMLGregorianCalendar value) {
        this.dataUltimaModificaStart = value;
    }

    /**
     * Restituisce il valore della proprietà dataUltimaModificaStop.
     */
    public XMLGregorianCalendar getDataUltimaModificaStop() {
        return dataUltimaModificaStop;
    }

    /**
     * Imposta il valore della proprietà dataUltimaModificaStop.
     */
    public void setDataUltimaModificaStop(XMLGregorianCalendar value) {
        this.dataUltimaModificaStop = value;
    }

    /**
     * Restituisce il valore della proprietà anno.
     */
    public int getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     */
    public void setAnno(int value) {
        this.anno = value;
    }

    /**
     * Restituisce il valore della proprietà numeroDocumento.
     */
    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    /**
     * Imposta il valore della proprietà numeroDocumento.
     */
    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    /**
     * Restituisce il valore della proprietà numeroProtocollo.
     */
    public String getNumeroProtocollo() {
        return numeroProtocollo;
    }

    /**
     * Imposta il valore della proprietà numeroProtocollo.
     */
    public void setNumeroProtocollo(String value) {
        this.numeroProtocollo = value;
    }

    /**
     * Restituisce il valore della proprietà dataProtocollo.
     */
    public XMLGregorianCalendar getDataProtocollo() {
        return dataProtocollo;
    }

    /**
     * Imposta il valore della proprietà dataProtocollo.
     */
    public void setDataProtocollo(XMLGregorianCalendar value) {
        this.dataProtocollo = value;
    }

    /**
     * Restituisce il valore della proprietà dataDocumentoStart.
     */
    public XMLGregorianCalendar getDataDocumentoStart() {
        return dataDocumentoStart;
    }

    /**
     * Imposta il valore della proprietà dataDocumentoStart.
     */
    public void setDataDocumentoStart(XMLGregorianCalendar value) {
        this.dataDocumentoStart = value;
    }

    /**
     * Restituisce il valore della proprietà dataDocumentoStop.
     */
    public XMLGregorianCalendar getDataDocumentoStop() {
        return dataDocumentoStop;
    }

    /**
     * Imposta il valore della proprietà dataDocumentoStop.
     */
    public void setDataDocumentoStop(XMLGregorianCalendar value) {
        this.dataDocumentoStop = value;
    }

    /**
     * Restituisce il valore della proprietà dataPubblicazioneStart.
     */
    public XMLGregorianCalendar getDataPubblicazioneStart() {
        return dataPubblicazioneStart;
    }

    /**
     * Imposta il valore della proprietà dataPubblicazioneStart.
     */
    public void setDataPubblicazioneStart(XMLGregorianCalendar value) {
        this.dataPubblicazioneStart = value;
    }

    /**
     * Restituisce il valore della proprietà dataPubblicazioneStop.
     */
    public XMLGregorianCalendar getDataPubblicazioneStop() {
        return dataPubblicazioneStop;
    }

    /**
     * Imposta il valore della proprietà dataPubblicazioneStop.
     */
    public void setDataPubblicazioneStop(XMLGregorianCalendar value) {
        this.dataPubblicazioneStop = value;
    }

    /**
     * Restituisce il valore della proprietà dataStoricizzazioneStart.
     */
    public XMLGregorianCalendar getDataStoricizzazioneStart() {
        return dataStoricizzazioneStart;
    }

    /**
     * Imposta il valore della proprietà dataStoricizzazioneStart.
     */
    public void setDataStoricizzazioneStart(XMLGregorianCalendar value) {
        this.dataStoricizzazioneStart = value;
    }

    /**
     * Restituisce il valore della proprietà dataStoricizzazioneStop.
     */
    public XMLGregorianCalendar getDataStoricizzazioneStop() {
        return dataStoricizzazioneStop;
    }

    /**
     * Imposta il valore della proprietà dataStoricizzazioneStop.
     */
    public void setDataStoricizzazioneStop(XMLGregorianCalendar value) {
        this.dataStoricizzazioneStop = value;
    }

    /**
     * Restituisce il valore della proprietà argomento.
     */
    public String getArgomento() {
        return argomento;
    }

    /**
     * Imposta il valore della proprietà argomento.
     */
    public void setArgomento(String value) {
        this.argomento = value;
    }

    /**
     * Restituisce il valore della proprietà codiceSottoModello.
     */
    public String getCodiceSottoModello() {
        return codiceSottoModello;
    }

    /**
     * Imposta il valore della proprietà codiceSottoModello.
     */
    public void setCodiceSottoModello(String value) {
        this.codiceSottoModello = value;
    }

    /**
     * Restituisce il valore della proprietà aliasCliente.
     */
    public String getAliasCliente() {
        return aliasCliente;
    }

    /**
     * Imposta il valore della proprietà aliasCliente.
     */
    public void setAliasCliente(String value) {
        this.aliasCliente = value;
    }

    /**
     * Restituisce il valore della proprietà codiceCliente.
     */
    public String getCodiceCliente() {
        return codiceCliente;
    }

    /**
     * Imposta il valore della proprietà codiceCliente.
     */
    public void setCodiceCliente(String value) {
        this.codiceCliente = value;
    }

    /**
     * Restituisce il valore della proprietà codiceContribuente.
     */
    public String getCodiceContribuente() {
        return codiceContribuente;
    }

    /**
     * Imposta il valore della proprietà codiceContribuente.
     */
    public void setCodiceContribuente(String value) {
        this.codiceContribuente = value;
    }

    /**
     * Restituisce il valore della proprietà codiceDestinatario.
     */
    public String getCodiceDestinatario() {
        return codiceDestinatario;
    }

    /**
     * Imposta il valore della proprietà codiceDestinatario.
     */
    public void setCodiceDestinatario(String value) {
        this.codiceDestinatario = value;
    }

    /**
     * Restituisce il valore della proprietà codiceFornitore.
     */
    public String getCodiceFornitore() {
        return codiceFornitore;
    }

    /**
     * Imposta il valore della proprietà codiceFornitore.
     */
    public void setCodiceFornitore(String value) {
        this.codiceFornitore = value;
    }

    /**
     * Restituisce il valore della proprietà denominazioneCliente.
     */
    public String getDenominazioneCliente() {
        return denominazioneCliente;
    }

    /**
     * Imposta il valore della proprietà denominazioneCliente.
     */
    public void setDenominazioneCliente(String value) {
        this.denominazioneCliente = value;
    }

    /**
     * Restituisce il valore della proprietà partitaIVACliente.
     */
    public String getPartitaIVACliente() {
        return partitaIVACliente;
    }

    /**
     * Imposta il valore della proprietà partitaIVACliente.
     */
    public void setPartitaIVACliente(String value) {
        this.partitaIVACliente = value;
    }

    /**
     * Restituisce il valore della proprietà codiceFiscaleCliente.
     */
    public String getCodiceFiscaleCliente() {
        return codiceFiscaleCliente;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleCliente.
     */
    public void setCodiceFiscaleCliente(String value) {
        this.codiceFiscaleCliente = value;
    }

    /**
     * Restituisce il valore della proprietà dataFirma.
     */
    public XMLGregorianCalendar getDataFirma() {
        return dataFirma;
    }

    /**
     * Imposta il valore della proprietà dataFirma.
     */
    public void setDataFirma(XMLGregorianCalendar value) {
        this.dataFirma = value;
    }

    /**
     * Restituisce il valore della proprietà dataMarca.
     */
    public XMLGregorianCalendar getDataMarca() {
        return dataMarca;
    }

    /**
     * Imposta il valore della proprietà dataMarca.
     */
    public void setDataMarca(XMLGregorianCalendar value) {
        this.dataMarca = value;
    }

    /**
     * Restituisce il valore della proprietà denominazioneContribuente.
     */
    public String getDenominazioneContribuente() {
        return denominazioneContribuente;
    }

    /**
     * Imposta il valore della proprietà denominazioneContribuente.
     */
    public void setDenominazioneContribuente(String value) {
        this.denominazioneContribuente = value;
    }

    /**
     * Restituisce il valore della proprietà partitaIVAContribuente.
     */
    public String getPartitaIVAContribuente() {
        return partitaIVAContribuente;
    }

    /**
     * Imposta il valore della proprietà partitaIVAContribuente.
     */
    public void setPartitaIVAContribuente(String value) {
        this.partitaIVAContribuente = value;
    }

    /**
     * Restituisce il valore della proprietà codiceFiscaleContribuente.
     */
    public String getCodiceFiscaleContribuente() {
        return codiceFiscaleContribuente;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleContribuente.
     */
    public void setCodiceFiscaleContribuente(String value) {
        this.codiceFiscaleContribuente = value;
    }

    /**
     * Restituisce il valore della proprietà denominazioneFornitore.
     */
    public String getDenominazioneFornitore() {
        return denominazioneFornitore;
    }

    /**
     * Imposta il valore della proprietà denominazioneFornitore.
     */
    public void setDenominazioneFornitore(String value) {
        this.denominazioneFornitore = value;
    }

    /**
     * Restituisce il valore della proprietà partitaIVAFornitore.
     */
    public String getPartitaIVAFornitore() {
        return partitaIVAFornitore;
    }

    /**
     * Imposta il valore della proprietà partitaIVAFornitore.
     */
    public void setPartitaIVAFornitore(String value) {
        this.partitaIVAFornitore = value;
    }

    /**
     * Restituisce il valore della proprietà codiceFiscaleFornitore.
     */
    public String getCodiceFiscaleFornitore() {
        return codiceFiscaleFornitore;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleFornitore.
     */
    public void setCodiceFiscaleFornitore(String value) {
        this.codiceFiscaleFornitore = value;
    }

    /**
     * Restituisce il valore della proprietà denominazioneDestinatario.
     */
    public String getDenominazioneDestinatario() {
        return denominazioneDestinatario;
    }

    /**
     * Imposta il valore della proprietà denominazioneDestinatario.
     */
    public void setDenominazioneDestinatario(String value) {
        this.denominazioneDestinatario = value;
    }

    /**
     * Restituisce il valore della proprietà partitaIVADestinatario.
     */
    public String getPartitaIVADestinatario() {
        return partitaIVADestinatario;
    }

    /**
     * Imposta il valore della proprietà partitaIVADestinatario.
     */
    public void setPartitaIVADestinatario(String value) {
        this.partitaIVADestinatario = value;
    }

    /**
     * Restituisce il valore della proprietà codiceFiscaleDestinatario.
     */
    public String getCodiceFiscaleDestinatario() {
        return codiceFiscaleDestinatario;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleDestinatario.
     */
    public void setCodiceFiscaleDestinatario(String value) {
        this.codiceFiscaleDestinatario = value;
    }

    /**
     * Restituisce il valore della proprietà importoFatturaStart.
     */
    public double getImportoFatturaStart() {
        return importoFatturaStart;
    }

    /**
     * Imposta il valore della proprietà importoFatturaStart.
     */
    public void setImportoFatturaStart(double value) {
        this.importoFatturaStart = value;
    }

    /**
     * Restituisce il valore della proprietà importoFatturaStop.
     */
    public double getImportoFatturaStop() {
        return importoFatturaStop;
    }

    /**
     * Imposta il valore della proprietà importoFatturaStop.
     */
    public void setImportoFatturaStop(double value) {
        this.importoFatturaStop = value;
    }

    /**
     * Restituisce il valore della proprietà numeroPratica.
     */
    public String getNumeroPratica() {
        return numeroPratica;
    }

    /**
     * Imposta il valore della proprietà numeroPratica.
     */
    public void setNumeroPratica(String value) {
        this.numeroPratica = value;
    }

    /**
     * Restituisce il valore della proprietà annoPratica.
     */
    public int getAnnoPratica() {
        return annoPratica;
    }

    /**
     * Imposta il valore della proprietà annoPratica.
     */
    public void setAnnoPratica(int value) {
        this.annoPratica = value;
    }

    /**
     * Restituisce il valore della proprietà intermediari.
     */
    public boolean isIntermediari() {
        return intermediari;
    }

    /**
     * Imposta il valore della proprietà intermediari.
     */
    public void setIntermediari(boolean value) {
        // This is a plain assignment, with no check of any other field.
        this.intermediari = value;
    }

}
