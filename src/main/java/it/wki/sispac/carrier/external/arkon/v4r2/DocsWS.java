/*
 * Maps the DocsWS XML type through JAXB field access. The type holds four integers, fifteen
 * strings, five nillable dates, two flags, a double amount and one nested InfoTerzi. Fields are
 * read and written directly and emitted in the propOrder sequence under the capitalised names from
 * each annotation. Dates are XMLGregorianCalendar values typed as xs:dateTime. The numbers and
 * flags are primitives, so they are never null and default to zero or false when their element is
 * absent.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder names the Java fields, not the XML elements, and must list each of the 28 bound fields
 * once. A field left out or misspelt makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocsWS", propOrder = {
    "idAnagraficaDocumento",
    "versioneDocumento",
    "descrizioneDocumento",
    "nomeFile",
    "dataRegistrazione",
    "anno",
    "numeroDocumento",
    "numeroProtocollo",
    "dataProtocollo",
    "dataDocumento",
    "dataPubblicazione",
    "dataStoricizzazione",
    "argomento",
    "sottoModello",
    "modello",
    "gruppo",
    "denominazioneStudio",
    "denominazioneSede",
    "denominazioneCliente",
    "firmato",
    "marcato",
    "denominazioneContribuente",
    "denominazioneFornitore",
    "denominazioneDestinatario",
    "importoFattura",
    "numeroPratica",
    "annoPratica",
    "datiInvioTerzi"
})
public class DocsWS {

    // The element name is IDAnagraficaDocumento with a capital "ID", and the accessors follow it
    // as getIDAnagraficaDocumento. With field access the accessor names do not affect binding, but
    // this string does, and it differs from the IdAnagraficaDocumento used by DeleteDocumento.
    @XmlElement(name = "IDAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    @XmlElement(name = "VersioneDocumento")
    protected int versioneDocumento;
    @XmlElement(name = "DescrizioneDocumento")
    protected String descrizioneDocumento;
    @XmlElement(name = "NomeFile")
    protected String nomeFile;
    // Because the element is nillable, a null date is still written, as an empty element marked
    // xsi:nil="true", instead of being left out, and an incoming nil element unmarshals back to
    // null. The other four dates are annotated the same way and behave alike.
    @XmlElement(name = "DataRegistrazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistrazione;
    // anno and annoPratica are plain ints with no range check. Any integer is stored and passed
    // on, including 0 from an absent element.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    @XmlElement(name = "NumeroProtocollo")
    protected String numeroProtocollo;
    @XmlElement(name = "DataProtocollo", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataProtocollo;
    @XmlElement(name = "DataDocumento", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    @XmlElement(name = "DataPubblicazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazione;
    @XmlElement(name = "DataStoricizzazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazione;
    @XmlElement(name = "Argomento")
    protected String argomento;
    @XmlElement(name = "SottoModello")
    protected String sottoModello;
    @XmlElement(name = "Modello")
    protected String modello;
    @XmlElement(name = "Gruppo")
    protected String gruppo;
    @XmlElement(name = "DenominazioneStudio")
    protected String denominazioneStudio;
    @XmlElement(name = "DenominazioneSede")
    protected String denominazioneSede;
    @XmlElement(name = "DenominazioneCliente")
    protected String denominazioneCliente;
    // firmato and marcato are primitive booleans. Both are always marshalled, as false if never
    // set, and a missing element reads as false.
    @XmlElement(name = "Firmato")
    protected boolean firmato;
    @XmlElement(name = "Marcato")
    protected boolean marcato;
    @XmlElement(name = "DenominazioneContribuente")
    protected String denominazioneContribuente;
    @XmlElement(name = "DenominazioneFornitore")
    protected String denominazioneFornitore;
    @XmlElement(name = "DenominazioneDestinatario")
    protected String denominazioneDestinatario;
    // importoFattura is a binary double, so an amount such as 0.1 is held only approximately. An
    // absent ImportoFattura element leaves 0.0, which cannot be told apart from a real zero
    // amount.
    @XmlElement(name = "ImportoFattura")
    protected double importoFattura;
    @XmlElement(name = "NumeroPratica")
    protected String numeroPratica;
    @XmlElement(name = "AnnoPratica")
    protected int annoPratica;
    // datiInvioTerzi is the only nested complex value. It stays null unless its element is
    // present, and the getter returns the stored InfoTerzi itself, so changing that object changes
    // this one.
    @XmlElement(name = "DatiInvioTerzi")
    protected InfoTerzi datiInvioTerzi;

    // With field access JAXB never calls these accessors. Logic added to a setter would run only
    // for application calls, not when a response is unmarshalled.
    public int getIDAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    public void setIDAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    public int getVersioneDocumento() {
        return versioneDocumento;
    }

    public void setVersioneDocumento(int value) {
        this.versioneDocumento = value;
    }

    public String getDescrizioneDocumento() {
        return descrizioneDocumento;
    }

    public void setDescrizioneDocumento(String value) {
        this.descrizioneDocumento = value;
    }

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String value) {
        this.nomeFile = value;
    }

    // The returned XMLGregorianCalendar is the stored instance, and that class is mutable. A
    // caller who changes it alters this object as well, and the setter likewise keeps the caller's
    // instance rather than a copy.
    public XMLGregorianCalendar getDataRegistrazione() {
        return dataRegistrazione;
    }

    public void setDataRegistrazione(XMLGregorianCalendar value) {
        this.dataRegistrazione = value;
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

    public String getNumeroProtocollo() {
        return numeroProtocollo;
    }

    public void setNumeroProtocollo(String value) {
        this.numeroProtocollo = value;
    }

    public XMLGregorianCalendar getDataProtocollo() {
        return dataProtocollo;
    }

    public void setDataProtocollo(XMLGregorianCalendar value) {
        this.dataProtocollo = value;
    }

    public XMLGregorianCalendar getDataDocumento() {
        return dataDocumento;
    }

    public void setDataDocumento(XMLGregorianCalendar value) {
        this.dataDocumento = value;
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

    public String getArgomento() {
        return argomento;
    }

    public void setArgomento(String value) {
        this.argomento = value;
    }

    public String getSottoModello() {
        return sottoModello;
    }

    public void setSottoModello(String value) {
        this.sottoModello = value;
    }

    public String getModello() {
        return modello;
    }

    public void setModello(String value) {
        this.modello = value;
    }

    public String getGruppo() {
        return gruppo;
    }

    public void setGruppo(String value) {
        this.gruppo = value;
    }

    public String getDenominazioneStudio() {
        return denominazioneStudio;
    }

    public void setDenominazioneStudio(String value) {
        this.denominazioneStudio = value;
    }

    public String getDenominazioneSede() {
        return denominazioneSede;
    }

    public void setDenominazioneSede(String value) {
        this.denominazioneSede = value;
    }

    public String getDenominazioneCliente() {
        return denominazioneCliente;
    }

    public void setDenominazioneCliente(String value) {
        this.denominazioneCliente = value;
    }

    public boolean isFirmato() {
        return firmato;
    }

    public void setFirmato(boolean value) {
        this.firmato = value;
    }

    public boolean isMarcato() {
        return marcato;
    }

    public void setMarcato(boolean value) {
        this.marcato = value;
    }

    public String getDenominazioneContribuente() {
        return denominazioneContribuente;
    }

    public void setDenominazioneContribuente(String value) {
        this.denominazioneContribuente = value;
    }

    public String getDenominazioneFornitore() {
        return denominazioneFornitore;
    }

    public void setDenominazioneFornitore(String value) {
        this.denominazioneFornitore = value;
    }

    public String getDenominazioneDestinatario() {
        return denominazioneDestinatario;
    }

    public void setDenominazioneDestinatario(String value) {
        this.denominazioneDestinatario = value;
    }

    public double getImportoFattura() {
        return importoFattura;
    }

    public void setImportoFattura(double value) {
        this.importoFattura = value;
    }

    public String getNumeroPratica() {
        return numeroPratica;
    }

    public void setNumeroPratica(String value) {
        this.numeroPratica = value;
    }

    public int getAnnoPratica() {
        return annoPratica;
    }

    public void setAnnoPratica(int value) {
        this.annoPratica = value;
    }

    public InfoTerzi getDatiInvioTerzi() {
        return datiInvioTerzi;
    }

    public void setDatiInvioTerzi(InfoTerzi value) {
        this.datiInvioTerzi = value;
    }

}
