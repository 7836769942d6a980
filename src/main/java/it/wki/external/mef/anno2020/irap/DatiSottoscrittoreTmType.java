package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_Sottoscrittore_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Sottoscrittore_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "codiceFiscale",
    "codiceCarica",
    "codiceFiscaleSocieta",
    "datiAnagrafici",
    "residenzaEstera",
    "telefono",
    "dataCarica",
    "inizioProcedura",
    "proceduraNonTerminata",
    "fineProcedura"
})
public class DatiSottoscrittoreTmType {

    // JAXB maps each field directly (FIELD access), so the XML element name here and the propOrder
    // list above must stay in step; renaming the field without updating propOrder breaks context
    // creation.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    // required = true is recorded in the generated schema and enforced only when marshalling with
    // schema validation; a null value is otherwise just omitted from the output.
    @XmlElement(name = "CodiceCarica", required = true)
    protected String codiceCarica;
    // Optional element: a null value produces no CodiceFiscaleSocieta element at all, not an empty
    // one.
    @XmlElement(name = "CodiceFiscaleSocieta")
    protected String codiceFiscaleSocieta;
    // Required nested element; unlike DatiSottoscrittoreType, this type sits in the common
    // specifiche tecniche namespace, so its XML name clashes with no other
    // Dati_Sottoscrittore_Type.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    // ResidenzaEstera exists only in this namespaced variant; it is emitted between DatiAnagrafici
    // and Telefono as fixed by propOrder.
    @XmlElement(name = "ResidenzaEstera")
    protected ResidenzaEsteraType residenzaEstera;
    @XmlElement(name = "Telefono")
    protected String telefono;
    // Dates are kept as plain strings, so no format is checked here; the text is written out
    // exactly as set.
    @XmlElement(name = "DataCarica")
    protected String dataCarica;
    @XmlElement(name = "InizioProcedura")
    protected String inizioProcedura;
    // Boxed Byte so that null means the element is absent; a primitive would always serialise a
    // value, including 0.
    @XmlElement(name = "ProceduraNonTerminata")
    protected Byte proceduraNonTerminata;
    // Position in propOrder keeps FineProcedura after ProceduraNonTerminata in the output.
    @XmlElement(name = "FineProcedura")
    protected String fineProcedura;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà codiceCarica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceCarica() {
        return codiceCarica;
    }

    /**
     * Imposta il valore della proprietà codiceCarica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceCarica(String value) {
        this.codiceCarica = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscaleSocieta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscaleSocieta() {
        return codiceFiscaleSocieta;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleSocieta.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscaleSocieta(String value) {
        this.codiceFiscaleSocieta = value;
    }

    /**
     * Recupera il valore della proprietà datiAnagrafici.
     * 
     * @return
     *     possible object is
     *     {@link DatiAnagraficiType }
     *     
     */
    public DatiAnagraficiType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    /**
     * Imposta il valore della proprietà datiAnagrafici.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiAnagraficiType }
     *     
     */
    public void setDatiAnagrafici(DatiAnagraficiType value) {
        this.datiAnagrafici = value;
    }

    /**
     * Recupera il valore della proprietà residenzaEstera.
     * 
     * @return
     *     possible object is
     *     {@link ResidenzaEsteraType }
     *     
     */
    public ResidenzaEsteraType getResidenzaEstera() {
        return residenzaEstera;
    }

    /**
     * Imposta il valore della proprietà residenzaEstera.
     * 
     * @param value
     *     allowed object is
     *     {@link ResidenzaEsteraType }
     *     
     */
    public void setResidenzaEstera(ResidenzaEsteraType value) {
        this.residenzaEstera = value;
    }

    /**
     * Recupera il valore della proprietà telefono.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTelefono() {
        return telefono;
    }

    /**
     * Imposta il valore della proprietà telefono.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTelefono(String value) {
        this.telefono = value;
    }

    /**
     * Recupera il valore della proprietà dataCarica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataCarica() {
        return dataCarica;
    }

    /**
     * Imposta il valore della proprietà dataCarica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataCarica(String value) {
        this.dataCarica = value;
    }

    /**
     * Recupera il valore della proprietà inizioProcedura.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInizioProcedura() {
        return inizioProcedura;
    }

    /**
     * Imposta il valore della proprietà inizioProcedura.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInizioProcedura(String value) {
        this.inizioProcedura = value;
    }

    /**
     * Recupera il valore della proprietà proceduraNonTerminata.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getProceduraNonTerminata() {
        return proceduraNonTerminata;
    }

    /**
     * Imposta il valore della proprietà proceduraNonTerminata.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setProceduraNonTerminata(Byte value) {
        this.proceduraNonTerminata = value;
    }

    /**
     * Recupera il valore della proprietà fineProcedura.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFineProcedura() {
        return fineProcedura;
    }

    /**
     * Imposta il valore della proprietà fineProcedura.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFineProcedura(String value) {
        this.fineProcedura = value;
    }

}
