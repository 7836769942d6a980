package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Ripartizione_Regionale_Retrib_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ripartizione_Regionale_Retrib_Type", propOrder = { "codiceRegione", "baseImponibile", "codiceAliquota",
        "imposta", "creditoImposta", "eccedenza", "diCuiCompensata", "totaleAccontiDovuti", "totaleAcconti",
        "diCuiTesoreria", "importoDebito", "versatoF24", "versatoTesoreria", "importoCredito", "eccedenzaSaldo" })
public class RipartizioneRegionaleRetribType {

    // CodiceRegione is the only element marked required, so a null value here gives a document
    // that breaks the schema, while JAXB still marshals it without complaint.
    @XmlElement(name = "CodiceRegione", required = true)
    protected String codiceRegione;
    // Every amount in this type is a String, so JAXB writes the text exactly as given, with no
    // numeric check, rounding or formatting. Callers must supply values already in the form the
    // schema expects.
    @XmlElement(name = "BaseImponibile")
    protected String baseImponibile;
    // The element order on output follows propOrder in the class annotation, not the order of
    // these field declarations. A new field must be added to propOrder as well as declared here.
    @XmlElement(name = "CodiceAliquota")
    protected String codiceAliquota;
    @XmlElement(name = "Imposta")
    protected String imposta;
    // Optional elements left null are omitted from the output instead of being written as empty
    // tags.
    @XmlElement(name = "CreditoImposta")
    protected String creditoImposta;
    @XmlElement(name = "Eccedenza")
    protected String eccedenza;
    // Name and position both come from the annotation, so renaming the Java field changes nothing
    // in the XML. Changing the annotation name or moving the entry in propOrder does change it.
    @XmlElement(name = "DiCuiCompensata")
    protected String diCuiCompensata;
    @XmlElement(name = "TotaleAccontiDovuti")
    protected String totaleAccontiDovuti;
    // TotaleAcconti and TotaleAccontiDovuti are separate elements. Nothing in this class keeps
    // them consistent with each other or with DiCuiTesoreria.
    @XmlElement(name = "TotaleAcconti")
    protected String totaleAcconti;
    @XmlElement(name = "DiCuiTesoreria")
    protected String diCuiTesoreria;
    // Setters store the reference as given, with no validation. Debt and credit amounts can both
    // be set at once unless a caller prevents it.
    @XmlElement(name = "ImportoDebito")
    protected String importoDebito;
    @XmlElement(name = "VersatoF24")
    protected String versatoF24;
    @XmlElement(name = "VersatoTesoreria")
    protected String versatoTesoreria;
    @XmlElement(name = "ImportoCredito")
    protected String importoCredito;
    @XmlElement(name = "EccedenzaSaldo")
    protected String eccedenzaSaldo;

    /**
     * Recupera il valore della proprietà codiceRegione.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceRegione() {
        // Returns null when CodiceRegione was absent from the unmarshalled input, even though the
        // schema marks it required.
        return codiceRegione;
    }

    /**
     * Imposta il valore della proprietà codiceRegione.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceRegione(String value) {
        // Accepts null or empty without checking. The required rule is enforced only if schema
        // validation is enabled on the marshaller.
        this.codiceRegione = value;
    }

    /**
     * Recupera il valore della proprietà baseImponibile.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBaseImponibile() {
        return baseImponibile;
    }

    /**
     * Imposta il valore della proprietà baseImponibile.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setBaseImponibile(String value) {
        this.baseImponibile = value;
    }

    /**
     * Recupera il valore della proprietà codiceAliquota.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceAliquota() {
        return codiceAliquota;
    }

    /**
     * Imposta il valore della proprietà codiceAliquota.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceAliquota(String value) {
        this.codiceAliquota = value;
    }

    /**
     * Recupera il valore della proprietà imposta.
     *
     * @return possible object is {@link String }
     *
     */
    public String getImposta() {
        return imposta;
    }

    /**
     * Imposta il valore della proprietà imposta.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setImposta(String value) {
        this.imposta = value;
    }

    /**
     * Recupera il valore della proprietà creditoImposta.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCreditoImposta() {
        return creditoImposta;
    }

    /**
     * Imposta il valore della proprietà creditoImposta.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCreditoImposta(String value) {
        this.creditoImposta = value;
    }

    /**
     * Recupera il valore della proprietà eccedenza.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEccedenza() {
        return eccedenza;
    }

    /**
     * Imposta il valore della proprietà eccedenza.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setEccedenza(String value) {
        this.eccedenza = value;
    }

    /**
     * Recupera il valore della proprietà diCuiCompensata.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDiCuiCompensata() {
        return diCuiCompensata;
    }

    /**
     * Imposta il valore della proprietà diCuiCompensata.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDiCuiCompensata(String value) {
        this.diCuiCompensata = value;
    }

    /**
     * Recupera il valore della proprietà totaleAccontiDovuti.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTotaleAccontiDovuti() {
        return totaleAccontiDovuti;
    }

    /**
     * Imposta il valore della proprietà totaleAccontiDovuti.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTotaleAccontiDovuti(String value) {
        this.totaleAccontiDovuti = value;
    }

    /**
     * Recupera il valore della proprietà totaleAcconti.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTotaleAcconti() {
        return totaleAcconti;
    }

    /**
     * Imposta il valore della proprietà totaleAcconti.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTotaleAcconti(String value) {
        this.totaleAcconti = value;
    }

    /**
     * Recupera il valore della proprietà diCuiTesoreria.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDiCuiTesoreria() {
        return diCuiTesoreria;
    }

    /**
     * Imposta il valore della proprietà diCuiTesoreria.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDiCuiTesoreria(String value) {
        this.diCuiTesoreria = value;
    }

    /**
     * Recupera il valore della proprietà importoDebito.
     *
     * @return possible object is {@link String }
     *
     */
    public String getImportoDebito() {
        return importoDebito;
    }

    /**
     * Imposta il valore della proprietà importoDebito.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setImportoDebito(String value) {
        this.importoDebito = value;
    }

    /**
     * Recupera il valore della proprietà versatoF24.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVersatoF24() {
        return versatoF24;
    }

    /**
     * Imposta il valore della proprietà versatoF24.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setVersatoF24(String value) {
        this.versatoF24 = value;
    }

    /**
     * Recupera il valore della proprietà versatoTesoreria.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVersatoTesoreria() {
        return versatoTesoreria;
    }

    /**
     * Imposta il valore della proprietà versatoTesoreria.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setVersatoTesoreria(String value) {
        this.versatoTesoreria = value;
    }

    /**
     * Recupera il valore della proprietà importoCredito.
     *
     * @return possible object is {@link String }
     *
     */
    public String getImportoCredito() {
        return importoCredito;
    }

    /**
     * Imposta il valore della proprietà importoCredito.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setImportoCredito(String value) {
        this.importoCredito = value;
    }

    /**
     * Recupera il valore della proprietà eccedenzaSaldo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEccedenzaSaldo() {
        return eccedenzaSaldo;
    }

    /**
     * Imposta il valore della proprietà eccedenzaSaldo.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setEccedenzaSaldo(String value) {
        this.eccedenzaSaldo = value;
    }

}
