package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the IE, IP and IQ modules this class does not extend PrimoModuloType, so it has none of
 * that base class's properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimoModulo_IC_Type", propOrder = {
    "maggioriRicavi",
    "codiceIdentificativoSoggetto",
    "impreseIndustriali",
    "bancheSoggettiFinanz",
    "impreseAssicurazione",
    "variazioni",
    "socRegimeForf",
    "retribuzioniCoopConfidi",
    "produzioneNettaIC"
})
public class PrimoModuloICType {

    // Amounts are held as String, so no numeric parsing or validation happens in this class;
    // formatting is up to the caller.
    @XmlElement(name = "MaggioriRicavi")
    protected String maggioriRicavi;
    @XmlElement(name = "CodiceIdentificativoSoggetto")
    protected String codiceIdentificativoSoggetto;
    @XmlElement(name = "ImpreseIndustriali")
    protected ImpreseIndustrialiType impreseIndustriali;
    // The Java type is spelled BancheSoggettiFinazType while the field and element use Finanz;
    // both names must stay as they are to keep the binding working.
    @XmlElement(name = "BancheSoggettiFinanz")
    protected BancheSoggettiFinazType bancheSoggettiFinanz;
    @XmlElement(name = "ImpreseAssicurazione")
    protected ImpreseAssicurazioneType impreseAssicurazione;
    @XmlElement(name = "Variazioni")
    protected VariazioniType variazioni;
    @XmlElement(name = "SocRegimeForf")
    protected SocRegimeForfType socRegimeForf;
    // Kept as a raw String like maggioriRicavi; an empty string is written as an empty element,
    // whereas null omits it.
    @XmlElement(name = "RetribuzioniCoopConfidi")
    protected String retribuzioniCoopConfidi;
    // Last in propOrder, so it is written after all the sections it follows in the document.
    @XmlElement(name = "ProduzioneNettaIC")
    protected ProduzioneNettaICType produzioneNettaIC;

    /**
     * Recupera il valore della proprietà maggioriRicavi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaggioriRicavi() {
        return maggioriRicavi;
    }

    /**
     * Imposta il valore della proprietà maggioriRicavi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaggioriRicavi(String value) {
        this.maggioriRicavi = value;
    }

    /**
     * Recupera il valore della proprietà codiceIdentificativoSoggetto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceIdentificativoSoggetto() {
        return codiceIdentificativoSoggetto;
    }

    /**
     * Imposta il valore della proprietà codiceIdentificativoSoggetto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceIdentificativoSoggetto(String value) {
        this.codiceIdentificativoSoggetto = value;
    }

    /**
     * Recupera il valore della proprietà impreseIndustriali.
     * 
     * @return
     *     possible object is
     *     {@link ImpreseIndustrialiType }
     *     
     */
    public ImpreseIndustrialiType getImpreseIndustriali() {
        return impreseIndustriali;
    }

    /**
     * Imposta il valore della proprietà impreseIndustriali.
     * 
     * @param value
     *     allowed object is
     *     {@link ImpreseIndustrialiType }
     *     
     */
    public void setImpreseIndustriali(ImpreseIndustrialiType value) {
        this.impreseIndustriali = value;
    }

    /**
     * Recupera il valore della proprietà bancheSoggettiFinanz.
     * 
     * @return
     *     possible object is
     *     {@link BancheSoggettiFinazType }
     *     
     */
    public BancheSoggettiFinazType getBancheSoggettiFinanz() {
        return bancheSoggettiFinanz;
    }

    /**
     * Imposta il valore della proprietà bancheSoggettiFinanz.
     * 
     * @param value
     *     allowed object is
     *     {@link BancheSoggettiFinazType }
     *     
     */
    public void setBancheSoggettiFinanz(BancheSoggettiFinazType value) {
        this.bancheSoggettiFinanz = value;
    }

    /**
     * Recupera il valore della proprietà impreseAssicurazione.
     * 
     * @return
     *     possible object is
     *     {@link ImpreseAssicurazioneType }
     *     
     */
    public ImpreseAssicurazioneType getImpreseAssicurazione() {
        return impreseAssicurazione;
    }

    /**
     * Imposta il valore della proprietà impreseAssicurazione.
     * 
     * @param value
     *     allowed object is
     *     {@link ImpreseAssicurazioneType }
     *     
     */
    public void setImpreseAssicurazione(ImpreseAssicurazioneType value) {
        this.impreseAssicurazione = value;
    }

    /**
     * Recupera il valore della proprietà variazioni.
     * 
     * @return
     *     possible object is
     *     {@link VariazioniType }
     *     
     */
    public VariazioniType getVariazioni() {
        return variazioni;
    }

    /**
     * Imposta il valore della proprietà variazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link VariazioniType }
     *     
     */
    public void setVariazioni(VariazioniType value) {
        this.variazioni = value;
    }

    /**
     * Recupera il valore della proprietà socRegimeForf.
     * 
     * @return
     *     possible object is
     *     {@link SocRegimeForfType }
     *     
     */
    public SocRegimeForfType getSocRegimeForf() {
        return socRegimeForf;
    }

    /**
     * Imposta il valore della proprietà socRegimeForf.
     * 
     * @param value
     *     allowed object is
     *     {@link SocRegimeForfType }
     *     
     */
    public void setSocRegimeForf(SocRegimeForfType value) {
        this.socRegimeForf = value;
    }

    /**
     * Recupera il valore della proprietà retribuzioniCoopConfidi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRetribuzioniCoopConfidi() {
        return retribuzioniCoopConfidi;
    }

    /**
     * Imposta il valore della proprietà retribuzioniCoopConfidi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRetribuzioniCoopConfidi(String value) {
        this.retribuzioniCoopConfidi = value;
    }

    /**
     * Recupera il valore della proprietà produzioneNettaIC.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneNettaICType }
     *     
     */
    public ProduzioneNettaICType getProduzioneNettaIC() {
        return produzioneNettaIC;
    }

    /**
     * Imposta il valore della proprietà produzioneNettaIC.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneNettaICType }
     *     
     */
    public void setProduzioneNettaIC(ProduzioneNettaICType value) {
        this.produzioneNettaIC = value;
    }

}
