/*
 * Binds Frontespizio_730_Type as eight child elements written in propOrder sequence, four of them
 * marked required. JAXB fills the fields directly through field access, so no setter runs during
 * unmarshalling. FrontespizioConType and FrontespizioDichType extend it. XmlSeeAlso pulls both
 * into the same context, so an instance of either can stand where this type is declared and be
 * identified by xsi:type.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_730_Type", propOrder = {
    "soggettoFiscale",
    "datiAnagrafici",
    "statoCivile",
    "residenzaAnagrafica",
    "domicilioFiscaleSaldo",
    "domicilioFiscaleAcconto",
    "casiParticolariAddizionale",
    "firma"
})
@XmlSeeAlso({
    FrontespizioConType.class,
    FrontespizioDichType.class
})
public class Frontespizio730Type {

    // required = true only shapes the schema mapping. Without validation, a missing element
    // unmarshals to null, so readers of the four required fields should not assume they are set.
    @XmlElement(name = "SoggettoFiscale", required = true)
    protected SoggettoFiscale730Type soggettoFiscale;
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    @XmlElement(name = "StatoCivile")
    protected String statoCivile;
    @XmlElement(name = "ResidenzaAnagrafica")
    protected ResidenzaAnagrafica730Type residenzaAnagrafica;
    // Only the Saldo domicile is required; the Acconto domicile of the same type may stay null.
    @XmlElement(name = "DomicilioFiscaleSaldo", required = true)
    protected DomicilioFiscaleType domicilioFiscaleSaldo;
    @XmlElement(name = "DomicilioFiscaleAcconto")
    protected DomicilioFiscaleType domicilioFiscaleAcconto;
    @XmlElement(name = "CasiParticolariAddizionale")
    protected String casiParticolariAddizionale;
    // Although the element is named Firma, it holds a FirmaDichiarazioneType, which carries
    // NumeroModelli along with the signature flags.
    @XmlElement(name = "Firma", required = true)
    protected FirmaDichiarazioneType firma;

    public SoggettoFiscale730Type getSoggettoFiscale() {
        return soggettoFiscale;
    }

    public void setSoggettoFiscale(SoggettoFiscale730Type value) {
        this.soggettoFiscale = value;
    }

    public DatiAnagraficiType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagraficiType value) {
        this.datiAnagrafici = value;
    }

    public String getStatoCivile() {
        return statoCivile;
    }

    public void setStatoCivile(String value) {
        this.statoCivile = value;
    }

    public ResidenzaAnagrafica730Type getResidenzaAnagrafica() {
        return residenzaAnagrafica;
    }

    public void setResidenzaAnagrafica(ResidenzaAnagrafica730Type value) {
        this.residenzaAnagrafica = value;
    }

    public DomicilioFiscaleType getDomicilioFiscaleSaldo() {
        return domicilioFiscaleSaldo;
    }

    public void setDomicilioFiscaleSaldo(DomicilioFiscaleType value) {
        this.domicilioFiscaleSaldo = value;
    }

    public DomicilioFiscaleType getDomicilioFiscaleAcconto() {
        return domicilioFiscaleAcconto;
    }

    public void setDomicilioFiscaleAcconto(DomicilioFiscaleType value) {
        this.domicilioFiscaleAcconto = value;
    }

    public String getCasiParticolariAddizionale() {
        return casiParticolariAddizionale;
    }

    public void setCasiParticolariAddizionale(String value) {
        this.casiParticolariAddizionale = value;
    }

    public FirmaDichiarazioneType getFirma() {
        return firma;
    }

    public void setFirma(FirmaDichiarazioneType value) {
        this.firma = value;
    }

}
