package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Frontespizio_730_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_730_Type", propOrder = { "soggettoFiscale", "datiAnagrafici", "domicilioFiscaleSaldo",
    "domicilioFiscaleAcconto", "casiParticolariAddizionale" })
public class Frontespizio730Type {

    // Required; JAXB does not reject a null value on marshal without schema validation.
    @XmlElement(name = "SoggettoFiscale", required = true)
    protected SoggettoFiscale730Type         soggettoFiscale;
    // Fully qualified because the type lives in the shared common package, not in this one.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected it.gov.telrelio.specifichetecniche._73021.sco.common.DatiAnagraficiType datiAnagrafici;
    // Saldo and Acconto share one type and are independent; either, both or neither may be
    // present.
    @XmlElement(name = "DomicilioFiscaleSaldo")
    protected DomicilioFiscaleType           domicilioFiscaleSaldo;
    @XmlElement(name = "DomicilioFiscaleAcconto")
    protected DomicilioFiscaleType           domicilioFiscaleAcconto;
    // Optional free text; null when absent.
    @XmlElement(name = "CasiParticolariAddizionale")
    protected String                         casiParticolariAddizionale;

    /**
     * Recupera il valore della proprietÃ  soggettoFiscale.
     *
     * @return possible object is {@link SoggettoFiscale730Type }
     *
     */
    public SoggettoFiscale730Type getSoggettoFiscale() {
        return soggettoFiscale;
    }

    /**
     * Imposta il valore della proprietÃ  soggettoFiscale.
     *
     * @param value
     *            allowed object is {@link SoggettoFiscale730Type }
     *
     */
    public void setSoggettoFiscale(SoggettoFiscale730Type value) {
        this.soggettoFiscale = value;
    }

    /**
     * Recupera il valore della proprietÃ  datiAnagrafici.
     *
     * @return possible object is
     *         {@link it.gov.telrelio.specifichetecniche._73021.sco.common.DatiAnagraficiType }
     *
     */
    public it.gov.telrelio.specifichetecniche._73021.sco.common.DatiAnagraficiType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    /**
     * Imposta il valore della proprietÃ  datiAnagrafici.
     *
     * @param value
     *            allowed object is
     *            {@link it.gov.telrelio.specifichetecniche._73021.sco.common.DatiAnagraficiType }
     *
     */
    public void setDatiAnagrafici(it.gov.telrelio.specifichetecniche._73021.sco.common.DatiAnagraficiType value) {
        this.datiAnagrafici = value;
    }

    /**
     * Recupera il valore della proprietÃ  domicilioFiscaleSaldo.
     *
     * @return possible object is {@link DomicilioFiscaleType }
     *
     */
    public DomicilioFiscaleType getDomicilioFiscaleSaldo() {
        return domicilioFiscaleSaldo;
    }

    /**
     * Imposta il valore della proprietÃ  domicilioFiscaleSaldo.
     *
     * @param value
     *            allowed object is {@link DomicilioFiscaleType }
     *
     */
    public void setDomicilioFiscaleSaldo(DomicilioFiscaleType value) {
        this.domicilioFiscaleSaldo = value;
    }

    /**
     * Recupera il valore della proprietÃ  domicilioFiscaleAcconto.
     *
     * @return possible object is {@link DomicilioFiscaleType }
     *
     */
    public DomicilioFiscaleType getDomicilioFiscaleAcconto() {
        return domicilioFiscaleAcconto;
    }

    /**
     * Imposta il valore della proprietÃ  domicilioFiscaleAcconto.
     *
     * @param value
     *            allowed object is {@link DomicilioFiscaleType }
     *
     */
    public void setDomicilioFiscaleAcconto(DomicilioFiscaleType value) {
        this.domicilioFiscaleAcconto = value;
    }

    /**
     * Recupera il valore della proprietÃ  casiParticolariAddizionale.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCasiParticolariAddizionale() {
        return casiParticolariAddizionale;
    }

    /**
     * Imposta il valore della proprietÃ  casiParticolariAddizionale.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCasiParticolariAddizionale(String value) {
        this.casiParticolariAddizionale = value;
    }

}
