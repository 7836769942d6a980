package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.EnumAnagrafiche;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for Anagrafica complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Anagrafica", propOrder = { "idStudio", "idSede", "codice", "codAlias", "denominazione",
        "partitaIVA", "codiceFiscale", "indir", "loc", "cap", "prov", "tel", "fax", "eMail", "sitoWeb", "cognome",
        "nome", "sesso", "dataNa", "locNascita", "pvNascita", "numCivico", "applicativoOrigine",
        "fromProdComplementare", "tipoAnagrafica", "tenutaConservazione", "intermediario", "dataImpegno",
        "numeroAlboCaaf", "tipoImpegno" })
public class Anagrafica extends BaseEntity {

    // With FIELD access JAXB reads these fields directly, so the XML names come from the
    // annotations and not from the accessor names (getIDStudio, getCAP, getEMail). Renaming a
    // field does not change the wire format, but it must also be renamed in propOrder, or JAXB
    // rejects the class when the context is built.
    @XmlElement(name = "IDStudio")
    protected String idStudio;
    @XmlElement(name = "IDSede")
    protected String idSede;
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "CodAlias")
    protected String codAlias;
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    @XmlElement(name = "PartitaIVA")
    protected String partitaIVA;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "Indir")
    protected String indir;
    @XmlElement(name = "Loc")
    protected String loc;
    @XmlElement(name = "CAP")
    protected String cap;
    @XmlElement(name = "Prov")
    protected String prov;
    @XmlElement(name = "Tel")
    protected String tel;
    @XmlElement(name = "Fax")
    protected String fax;
    @XmlElement(name = "EMail")
    protected String eMail;
    @XmlElement(name = "SitoWeb")
    protected String sitoWeb;
    @XmlElement(name = "Cognome")
    protected String cognome;
    @XmlElement(name = "Nome")
    protected String nome;
    @XmlElement(name = "Sesso")
    protected String sesso;
    // Because this is required and nillable, a null date is still written as an empty DataNa
    // element with xsi:nil="true" rather than being left out. Keep both flags if the service
    // expects the element to always be present.
    @XmlElement(name = "DataNa", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNa;
    // Every String field here is optional, so a null value leaves the element out of the output
    // entirely. An empty string still writes an empty element.
    @XmlElement(name = "LocNascita")
    protected String locNascita;
    @XmlElement(name = "PvNascita")
    protected String pvNascita;
    @XmlElement(name = "NumCivico")
    protected String numCivico;
    // Written as the enum's string value. JAXB does not enforce required when marshalling by
    // default, so a null value leaves the element out instead of failing locally.
    @XmlElement(name = "ApplicativoOrigine", required = true)
    @XmlSchemaType(name = "string")
    protected EnumApplicativoOrigine applicativoOrigine;
    // Being a primitive, this is always written. An unset value goes out as false, so "not set"
    // cannot be told apart from false.
    @XmlElement(name = "FromProdComplementare")
    protected boolean fromProdComplementare;
    // Same rule as ApplicativoOrigine: written as a string, and a null value is left out rather
    // than rejected by JAXB.
    @XmlElement(name = "TipoAnagrafica", required = true)
    @XmlSchemaType(name = "string")
    protected EnumAnagrafiche tipoAnagrafica;
    // Primitive, so it is always written and defaults to false.
    @XmlElement(name = "TenutaConservazione")
    protected boolean tenutaConservazione;
    // Primitive, so it is always written and defaults to false.
    @XmlElement(name = "Intermediario")
    protected boolean intermediario;
    // Same rule as DataNa: a null date is written as xsi:nil, never omitted.
    @XmlElement(name = "DataImpegno", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataImpegno;
    @XmlElement(name = "NumeroAlboCaaf")
    protected String numeroAlboCaaf;
    // Primitive int, so an unset value is sent as 0. Any meaning of 0 is up to the service.
    @XmlElement(name = "TipoImpegno")
    protected int tipoImpegno;

    /**
     * Gets the value of the idStudio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDStudio() {
        // The getter and setter names follow the element name IDStudio and not the field name.
        // Callers should use these accessors.
        return idStudio;
    }

    /**
     * Sets the value of the idStudio property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIDStudio(String value) {
        this.idStudio = value;
    }

    /**
     * Gets the value of the idSede property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDSede() {
        return idSede;
    }

    /**
     * Sets the value of the idSede property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIDSede(String value) {
        this.idSede = value;
    }

    /**
     * Gets the value of the codice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodice() {
        return codice;
    }

    /**
     * Sets the value of the codice property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCodice(String value) {
        this.codice = value;
    }

    /**
     * Gets the value of the codAlias property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodAlias() {
        return codAlias;
    }

    /**
     * Sets the value of the codAlias property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCodAlias(String value) {
        this.codAlias = value;
    }

    /**
     * Gets the value of the denominazione property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDenominazione() {
        return denominazione;
    }

    /**
     * Sets the value of the denominazione property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    /**
     * Gets the value of the partitaIVA property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPartitaIVA() {
        return partitaIVA;
    }

    /**
     * Sets the value of the partitaIVA property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
    }

    /**
     * Gets the value of the codiceFiscale property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Sets the value of the codiceFiscale property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Gets the value of the indir property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIndir() {
        return indir;
    }

    /**
     * Sets the value of the indir property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIndir(String value) {
        this.indir = value;
    }

    /**
     * Gets the value of the loc property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLoc() {
        return loc;
    }

    /**
     * Sets the value of the loc property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLoc(String value) {
        this.loc = value;
    }

    /**
     * Gets the value of the cap property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCAP() {
        return cap;
    }

    /**
     * Sets the value of the cap property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCAP(String value) {
        this.cap = value;
    }

    /**
     * Gets the value of the prov property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProv() {
        return prov;
    }

    /**
     * Sets the value of the prov property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setProv(String value) {
        this.prov = value;
    }

    /**
     * Gets the value of the tel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTel() {
        return tel;
    }

    /**
     * Sets the value of the tel property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTel(String value) {
        this.tel = value;
    }

    /**
     * Gets the value of the fax property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFax() {
        return fax;
    }

    /**
     * Sets the value of the fax property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFax(String value) {
        this.fax = value;
    }

    /**
     * Gets the value of the eMail property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEMail() {
        return eMail;
    }

    /**
     * Sets the value of the eMail property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setEMail(String value) {
        this.eMail = value;
    }

    /**
     * Gets the value of the sitoWeb property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSitoWeb() {
        return sitoWeb;
    }

    /**
     * Sets the value of the sitoWeb property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSitoWeb(String value) {
        this.sitoWeb = value;
    }

    /**
     * Gets the value of the cognome property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCognome() {
        return cognome;
    }

    /**
     * Sets the value of the cognome property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCognome(String value) {
        this.cognome = value;
    }

    /**
     * Gets the value of the nome property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Gets the value of the sesso property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSesso() {
        return sesso;
    }

    /**
     * Sets the value of the sesso property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSesso(String value) {
        this.sesso = value;
    }

    /**
     * Gets the value of the dataNa property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataNa() {
        return dataNa;
    }

    /**
     * Sets the value of the dataNa property.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataNa(XMLGregorianCalendar value) {
        this.dataNa = value;
    }

    /**
     * Gets the value of the locNascita property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLocNascita() {
        return locNascita;
    }

    /**
     * Sets the value of the locNascita property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLocNascita(String value) {
        this.locNascita = value;
    }

    /**
     * Gets the value of the pvNascita property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPvNascita() {
        return pvNascita;
    }

    /**
     * Sets the value of the pvNascita property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPvNascita(String value) {
        this.pvNascita = value;
    }

    /**
     * Gets the value of the numCivico property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumCivico() {
        return numCivico;
    }

    /**
     * Sets the value of the numCivico property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNumCivico(String value) {
        this.numCivico = value;
    }

    /**
     * Gets the value of the applicativoOrigine property.
     * 
     * @return possible object is {@link EnumApplicativoOrigine }
     * 
     */
    public EnumApplicativoOrigine getApplicativoOrigine() {
        return applicativoOrigine;
    }

    /**
     * Sets the value of the applicativoOrigine property.
     * 
     * @param value allowed object is {@link EnumApplicativoOrigine }
     * 
     */
    public void setApplicativoOrigine(EnumApplicativoOrigine value) {
        this.applicativoOrigine = value;
    }

    /**
     * Gets the value of the fromProdComplementare property.
     * 
     */
    public boolean isFromProdComplementare() {
        // Boolean properties use is-getters, and each one always returns a value: false if never
        // set.
        return fromProdComplementare;
    }

    /**
     * Sets the value of the fromProdComplementare property.
     * 
     */
    public void setFromProdComplementare(boolean value) {
        this.fromProdComplementare = value;
    }

    /**
     * Gets the value of the tipoAnagrafica property.
     * 
     * @return possible object is {@link EnumAnagrafiche }
     * 
     */
    public EnumAnagrafiche getTipoAnagrafica() {
        return tipoAnagrafica;
    }

    /**
     * Sets the value of the tipoAnagrafica property.
     * 
     * @param value allowed object is {@link EnumAnagrafiche }
     * 
     */
    public void setTipoAnagrafica(EnumAnagrafiche value) {
        this.tipoAnagrafica = value;
    }

    /**
     * Gets the value of the tenutaConservazione property.
     * 
     */
    public boolean isTenutaConservazione() {
        return tenutaConservazione;
    }

    /**
     * Sets the value of the tenutaConservazione property.
     * 
     */
    public void setTenutaConservazione(boolean value) {
        this.tenutaConservazione = value;
    }

    /**
     * Gets the value of the intermediario property.
     * 
     */
    public boolean isIntermediario() {
        return intermediario;
    }

    /**
     * Sets the value of the intermediario property.
     * 
     */
    public void setIntermediario(boolean value) {
        this.intermediario = value;
    }

    /**
     * Gets the value of the dataImpegno property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataImpegno() {
        return dataImpegno;
    }

    /**
     * Sets the value of the dataImpegno property.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataImpegno(XMLGregorianCalendar value) {
        this.dataImpegno = value;
    }

    /**
     * Gets the value of the numeroAlboCaaf property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumeroAlboCaaf() {
        return numeroAlboCaaf;
    }

    /**
     * Sets the value of the numeroAlboCaaf property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNumeroAlboCaaf(String value) {
        this.numeroAlboCaaf = value;
    }

    /**
     * Gets the value of the tipoImpegno property.
     * 
     */
    public int getTipoImpegno() {
        // Returns 0 if the value was never set or if it was absent from the parsed XML.
        return tipoImpegno;
    }

    /**
     * Sets the value of the tipoImpegno property.
     * 
     */
    public void setTipoImpegno(int value) {
        this.tipoImpegno = value;
    }

}
