package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the Premi_Risultato_Modulo_Type complex type. Fields map by direct field access, and
 * elements are written in propOrder order, so reordering that list changes the emitted XML
 * sequence.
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
        // Listed so the JAXB context also knows the subclass, letting an instance of
        // PremiRisultatoType be marshalled where this base type is declared.
        PremiRisultatoType.class
})
public class PremiRisultatoModuloType {

    // The only element marked required. The setter does not check it, so a null value simply omits
    // the element and leaves schema validation to fail.
    @XmlElement(name = "TipoLimite", required = true)
    protected String tipoLimite;
    // Amounts are kept as String, so no numeric parsing or range check happens here. Whatever text
    // is set is written unchanged.
    @XmlElement(name = "ImportoTassazOrdinaria")
    protected String importoTassazOrdinaria;
    @XmlElement(name = "ImportoImpostaSostitutiva")
    protected String importoImpostaSostitutiva;
    @XmlElement(name = "RitenuteImpostaSostitutiva")
    protected String ritenuteImpostaSostitutiva;
    // Optional, like every field except TipoLimite. Null means the element is absent from the XML.
    @XmlElement(name = "Benefit")
    protected String benefit;
    @XmlElement(name = "BenefitTassOrdinaria")
    protected String benefitTassOrdinaria;

    /**
     * Legge la proprietà tipoLimite.
     * 
     */
    public String getTipoLimite() {
        return tipoLimite;
    }

    /**
     * Imposta il valore della proprietà tipoLimite.
     * 
     */
    public void setTipoLimite(String value) {
        this.tipoLimite = value;
    }

    /**
     * Legge la proprietà importoTassazOrdinaria.
     * 
     */
    public String getImportoTassazOrdinaria() {
        return importoTassazOrdinaria;
    }

    /**
     * Imposta il valore della proprietà importoTassazOrdinaria.
     * 
     */
    public void setImportoTassazOrdinaria(String value) {
        this.importoTassazOrdinaria = value;
    }

    /**
     * Legge la proprietà importoImpostaSostitutiva.
     * 
     */
    public String getImportoImpostaSostitutiva() {
        return importoImpostaSostitutiva;
    }

    /**
     * Imposta il valore della proprietà importoImpostaSostitutiva.
     * 
     */
    public void setImportoImpostaSostitutiva(String value) {
        this.importoImpostaSostitutiva = value;
    }

    /**
     * Legge la proprietà ritenuteImpostaSostitutiva.
     * 
     */
    public String getRitenuteImpostaSostitutiva() {
        return ritenuteImpostaSostitutiva;
    }

    /**
     * Imposta il valore della proprietà ritenuteImpostaSostitutiva.
     * 
     */
    public void setRitenuteImpostaSostitutiva(String value) {
        this.ritenuteImpostaSostitutiva = value;
    }

    /**
     * Legge la proprietà benefit.
     * 
     */
    public String getBenefit() {
        return benefit;
    }

    /**
     * Imposta il valore della proprietà benefit.
     * 
     */
    public void setBenefit(String value) {
        this.benefit = value;
    }

    /**
     * Legge la proprietà benefitTassOrdinaria.
     * 
     */
    public String getBenefitTassOrdinaria() {
        return benefitTassOrdinaria;
    }

    /**
     * Imposta il valore della proprietà benefitTassOrdinaria.
     * 
     */
    public void setBenefitTassOrdinaria(String value) {
        this.benefitTassOrdinaria = value;
    }

}
