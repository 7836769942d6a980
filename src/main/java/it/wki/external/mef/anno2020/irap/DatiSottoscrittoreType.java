package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_Sottoscrittore_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Sottoscrittore_Type", propOrder = {
    "codiceFiscale",
    "codiceCarica",
    "codiceFiscaleSocieta",
    "datiAnagrafici",
    "telefono",
    "dataCarica",
    "inizioProcedura",
    "proceduraNonTerminata",
    "fineProcedura"
})
public class DatiSottoscrittoreType {

    // Same XML type name as DatiSottoscrittoreTmType but in the default namespace, and without
    // ResidenzaEstera; the two classes are not interchangeable.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    // Required by the schema; marshalling without validation still accepts null and just drops the
    // element.
    @XmlElement(name = "CodiceCarica", required = true)
    protected String codiceCarica;
    @XmlElement(name = "CodiceFiscaleSocieta")
    protected String codiceFiscaleSocieta;
    // Required nested element, written after CodiceFiscaleSocieta and before Telefono in
    // propOrder.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    @XmlElement(name = "Telefono")
    protected String telefono;
    // Stored as raw text; no date parsing or validation happens in this class.
    @XmlElement(name = "DataCarica")
    protected String dataCarica;
    @XmlElement(name = "InizioProcedura")
    protected String inizioProcedura;
    // Boxed Byte: null omits the element, while any set value, 0 included, is written.
    @XmlElement(name = "ProceduraNonTerminata")
    protected Byte proceduraNonTerminata;
    // Last element in propOrder; adding a field requires listing it in propOrder too or JAXB
    // rejects the class.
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
