package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.sco.common.DatiAnagraficiType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Rappresentante_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rappresentante_Type", propOrder = {
    "soggettoFiscale",
    "datiAnagrafici",
    "residenzaAnagrafica",
    "firma",
    "dataCaricaErede"
})
public class RappresentanteType {

    // Required only by schema validation; a null field is left out on marshal.
    @XmlElement(name = "SoggettoFiscale", required = true)
    protected SoggettoFiscale730Type soggettoFiscale;
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    @XmlElement(name = "ResidenzaAnagrafica")
    protected ResidenzaRappresentanteType residenzaAnagrafica;
    // Firma is a primitive byte, so it cannot be null and defaults to 0; it is always written on
    // marshal, even when never set.
    @XmlElement(name = "Firma")
    protected byte firma;
    // The date is kept as a String, so its format is not checked in this class.
    @XmlElement(name = "DataCaricaErede")
    protected String dataCaricaErede;

    /**
     * Recupera il valore della proprietà soggettoFiscale.
     * 
     * @return
     *     possible object is
     *     {@link SoggettoFiscale730Type }
     *     
     */
    public SoggettoFiscale730Type getSoggettoFiscale() {
        return soggettoFiscale;
    }

    /**
     * Imposta il valore della proprietà soggettoFiscale.
     * 
     * @param value
     *     allowed object is
     *     {@link SoggettoFiscale730Type }
     *     
     */
    public void setSoggettoFiscale(SoggettoFiscale730Type value) {
        this.soggettoFiscale = value;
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
     * Recupera il valore della proprietà residenzaAnagrafica.
     * 
     * @return
     *     possible object is
     *     {@link ResidenzaRappresentanteType }
     *     
     */
    public ResidenzaRappresentanteType getResidenzaAnagrafica() {
        return residenzaAnagrafica;
    }

    /**
     * Imposta il valore della proprietà residenzaAnagrafica.
     * 
     * @param value
     *     allowed object is
     *     {@link ResidenzaRappresentanteType }
     *     
     */
    public void setResidenzaAnagrafica(ResidenzaRappresentanteType value) {
        this.residenzaAnagrafica = value;
    }

    /**
     * Recupera il valore della proprietà firma.
     * 
     */
    public byte getFirma() {
        return firma;
    }

    /**
     * Imposta il valore della proprietà firma.
     * 
     */
    public void setFirma(byte value) {
        this.firma = value;
    }

    /**
     * Recupera il valore della proprietà dataCaricaErede.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataCaricaErede() {
        return dataCaricaErede;
    }

    /**
     * Imposta il valore della proprietà dataCaricaErede.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataCaricaErede(String value) {
        this.dataCaricaErede = value;
    }

}
