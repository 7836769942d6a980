package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base binding for a premi di risultato module. All six elements are optional except TipoLimite,
 * and all of them are written in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Premi_Risultato_Modulo_Type", propOrder = {
    "tipoLimite",
    "importoTassazOrdinaria",
    "importoImpostaSostitutiva",
    "ritenuteImpostaSostitutiva",
    "benefit",
    "benefitTassOrdinaria"
})
@XmlSeeAlso({
    // XmlSeeAlso registers the subclass with the JAXB context. A context built from this class
    // alone can then still handle PremiRisultatoType instances.
    PremiRisultatoType.class
})
public class PremiRisultatoModuloType {

    // The only required element of the block. A null value is dropped from the output rather than
    // rejected.
    @XmlElement(name = "TipoLimite", required = true)
    protected String tipoLimite;
    // The amount fields are plain Strings. Their text passes through unchanged, so any schema
    // pattern has to be met by the caller.
    @XmlElement(name = "ImportoTassazOrdinaria")
    protected String importoTassazOrdinaria;
    @XmlElement(name = "ImportoImpostaSostitutiva")
    protected String importoImpostaSostitutiva;
    @XmlElement(name = "RitenuteImpostaSostitutiva")
    protected String ritenuteImpostaSostitutiva;
    // Optional. It is left out of the XML when null.
    @XmlElement(name = "Benefit")
    protected String benefit;
    @XmlElement(name = "BenefitTassOrdinaria")
    protected String benefitTassOrdinaria;

    /**
     * Retrieves the value of the tipoLimite property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoLimite() {
        return tipoLimite;
    }

    /**
     * Sets the value of the tipoLimite property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoLimite(String value) {
        this.tipoLimite = value;
    }

    /**
     * Retrieves the value of the importoTassazOrdinaria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoTassazOrdinaria() {
        return importoTassazOrdinaria;
    }

    /**
     * Sets the value of the importoTassazOrdinaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoTassazOrdinaria(String value) {
        this.importoTassazOrdinaria = value;
    }

    /**
     * Retrieves the value of the importoImpostaSostitutiva property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoImpostaSostitutiva() {
        return importoImpostaSostitutiva;
    }

    /**
     * Sets the value of the importoImpostaSostitutiva property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoImpostaSostitutiva(String value) {
        this.importoImpostaSostitutiva = value;
    }

    /**
     * Retrieves the value of the ritenuteImpostaSostitutiva property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRitenuteImpostaSostitutiva() {
        return ritenuteImpostaSostitutiva;
    }

    /**
     * Sets the value of the ritenuteImpostaSostitutiva property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRitenuteImpostaSostitutiva(String value) {
        this.ritenuteImpostaSostitutiva = value;
    }

    /**
     * Retrieves the value of the benefit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBenefit() {
        return benefit;
    }

    /**
     * Sets the value of the benefit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBenefit(String value) {
        this.benefit = value;
    }

    /**
     * Retrieves the value of the benefitTassOrdinaria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBenefitTassOrdinaria() {
        return benefitTassOrdinaria;
    }

    /**
     * Sets the value of the benefitTassOrdinaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBenefitTassOrdinaria(String value) {
        this.benefitTassOrdinaria = value;
    }

}
