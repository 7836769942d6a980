package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Premi_Risultato_Modulo_Type complex type.</p>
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
    // XmlSeeAlso lets the JAXB context know about the PremiRisultatoType subclass, so instances of
    // it held through this base type can be marshalled with their extra fields.
    PremiRisultatoType.class
})
public class PremiRisultatoModuloType {

    // TipoLimite is the only required element of this type; the amount fields after it are
    // optional and simply left out when null.
    @XmlElement(name = "TipoLimite", required = true)
    protected String tipoLimite;
    // Amounts are held as String and written exactly as given, so any number formatting has to be
    // done by the caller.
    @XmlElement(name = "ImportoTassazOrdinaria")
    protected String importoTassazOrdinaria;
    @XmlElement(name = "ImportoImpostaSostitutiva")
    protected String importoImpostaSostitutiva;
    @XmlElement(name = "RitenuteImpostaSostitutiva")
    protected String ritenuteImpostaSostitutiva;
    @XmlElement(name = "Benefit")
    protected String benefit;
    @XmlElement(name = "BenefitTassOrdinaria")
    protected String benefitTassOrdinaria;

    /**
     * Gets the value of the tipoLimite property.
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
     * Gets the value of the importoTassazOrdinaria property.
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
     * Gets the value of the importoImpostaSostitutiva property.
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
     * Gets the value of the ritenuteImpostaSostitutiva property.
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
     * Gets the value of the benefit property.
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
     * Gets the value of the benefitTassOrdinaria property.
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
