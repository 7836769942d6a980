package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Frontespizio_730_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_730_Type", propOrder = {"soggettoFiscale", "datiAnagrafici", "domicilioFiscaleSaldo",
        "domicilioFiscaleAcconto", "casiParticolariAddizionale"})
public class Frontespizio730Type {

    // Required by the schema, but a null value is not rejected while marshalling; it simply writes
    // no element.
    @XmlElement(name = "SoggettoFiscale", required = true)
    protected SoggettoFiscale730Type soggettoFiscale;
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiTypeCommon datiAnagrafici;
    // The balance and the advance residence are separate optional elements of the same type;
    // either one may be null and is then left out.
    @XmlElement(name = "DomicilioFiscaleSaldo")
    protected DomicilioFiscaleType domicilioFiscaleSaldo;
    // Kept apart from the balance residence so the two can hold different addresses.
    @XmlElement(name = "DomicilioFiscaleAcconto")
    protected DomicilioFiscaleType domicilioFiscaleAcconto;
    // Kept as text, so its format is not checked here.
    @XmlElement(name = "CasiParticolariAddizionale")
    protected String casiParticolariAddizionale;

    /**
     * Recupera il valore della proprietà soggettoFiscale.
     *
     * @return possible object is {@link SoggettoFiscale730Type }
     */
    public SoggettoFiscale730Type getSoggettoFiscale() {
        return soggettoFiscale;
    }

    /**
     * Imposta il valore della proprietà soggettoFiscale.
     *
     * @param value allowed object is {@link SoggettoFiscale730Type }
     */
    public void setSoggettoFiscale(SoggettoFiscale730Type value) {
        this.soggettoFiscale = value;
    }

    /**
     * Recupera il valore della proprietà datiAnagrafici.
     *
     * @return possible object is {@link DatiAnagraficiTypeCommon }
     */
    public DatiAnagraficiTypeCommon getDatiAnagrafici() {
        return datiAnagrafici;
    }

    /**
     * Imposta il valore della proprietà datiAnagrafici.
     *
     * @param value allowed object is {@link DatiAnagraficiTypeCommon }
     */
    public void setDatiAnagrafici(DatiAnagraficiTypeCommon value) {
        this.datiAnagrafici = value;
    }

    /**
     * Recupera il valore della proprietà domicilioFiscaleSaldo.
     *
     * @return possible object is {@link DomicilioFiscaleType }
     */
    public DomicilioFiscaleType getDomicilioFiscaleSaldo() {
        return domicilioFiscaleSaldo;
    }

    /**
     * Imposta il valore della proprietà domicilioFiscaleSaldo.
     *
     * @param value allowed object is {@link DomicilioFiscaleType }
     */
    public void setDomicilioFiscaleSaldo(DomicilioFiscaleType value) {
        this.domicilioFiscaleSaldo = value;
    }

    /**
     * Recupera il valore della proprietà domicilioFiscaleAcconto.
     *
     * @return possible object is {@link DomicilioFiscaleType }
     */
    public DomicilioFiscaleType getDomicilioFiscaleAcconto() {
        return domicilioFiscaleAcconto;
    }

    /**
     * Imposta il valore della proprietà domicilioFiscaleAcconto.
     *
     * @param value allowed object is {@link DomicilioFiscaleType }
     */
    public void setDomicilioFiscaleAcconto(DomicilioFiscaleType value) {
        this.domicilioFiscaleAcconto = value;
    }

    /**
     * Recupera il valore della proprietà casiParticolariAddizionale.
     *
     * @return possible object is {@link String }
     */
    public String getCasiParticolariAddizionale() {
        return casiParticolariAddizionale;
    }

    /**
     * Imposta il valore della proprietà casiParticolariAddizionale.
     *
     * @param value allowed object is {@link String }
     */
    public void setCasiParticolariAddizionale(String value) {
        this.casiParticolariAddizionale = value;
    }

}
