package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding for the acconti and ritenute section of the first module. Every child element is
 * optional, so an instance with no fields set marshals to an empty element. The child order is
 * fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Acconti_Ritenute_Type", propOrder = {
    "accontiIrpef",
    "altreRitenute",
    "eccedenze",
    "eccedenzeOltreAnno",
    "ritenuteAccontiSospesi",
    "misuraAcconti",
    "esenzioneAddComunale",
    "dati730Integrativo",
    "accontiAltriDati",
    "locazioniBrevi"
})
public class PrimoModuloAccontiRitenuteType {

    // Optional. When null, the element is left out of the output.
    @XmlElement(name = "AccontiIrpef")
    protected AccontiIrpefAnnoImpostaType accontiIrpef;
    // Optional. When null, it is omitted.
    @XmlElement(name = "AltreRitenute")
    protected AltreRitenuteType altreRitenute;
    // This comes before EccedenzeOltreAnno in the output because propOrder lists it first.
    @XmlElement(name = "Eccedenze")
    protected EccedenzeType eccedenze;
    @XmlElement(name = "EccedenzeOltreAnno")
    protected EccedenzeOltreAnnoType eccedenzeOltreAnno;
    // Optional. When null, it is omitted.
    @XmlElement(name = "RitenuteAccontiSospesi")
    protected RitenuteAccontiSospesiType ritenuteAccontiSospesi;
    // Optional. When null, it is omitted.
    @XmlElement(name = "MisuraAcconti")
    protected MisuraAccontiType misuraAcconti;
    // Optional. When null, it is omitted.
    @XmlElement(name = "EsenzioneAddComunale")
    protected EsenzioneAddComunaleType esenzioneAddComunale;
    // Optional. When null, it is omitted.
    @XmlElement(name = "Dati730Integrativo")
    protected Dati730IntegrativoType dati730Integrativo;
    // Optional. When null, it is omitted.
    @XmlElement(name = "AccontiAltriDati")
    protected AccontiAltriDatiType accontiAltriDati;
    // The last element of the sequence. Any new field must be added to propOrder, or JAXB fails
    // when it builds the context.
    @XmlElement(name = "LocazioniBrevi")
    protected LocazioniBreviType locazioniBrevi;

    /**
     * Retrieves the value of the accontiIrpef property.
     * 
     * @return
     *     possible object is
     *     {@link AccontiIrpefAnnoImpostaType }
     *     
     */
    public AccontiIrpefAnnoImpostaType getAccontiIrpef() {
        return accontiIrpef;
    }

    /**
     * Sets the value of the accontiIrpef property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccontiIrpefAnnoImpostaType }
     *     
     */
    public void setAccontiIrpef(AccontiIrpefAnnoImpostaType value) {
        this.accontiIrpef = value;
    }

    /**
     * Retrieves the value of the altreRitenute property.
     * 
     * @return
     *     possible object is
     *     {@link AltreRitenuteType }
     *     
     */
    public AltreRitenuteType getAltreRitenute() {
        return altreRitenute;
    }

    /**
     * Sets the value of the altreRitenute property.
     * 
     * @param value
     *     allowed object is
     *     {@link AltreRitenuteType }
     *     
     */
    public void setAltreRitenute(AltreRitenuteType value) {
        this.altreRitenute = value;
    }

    /**
     * Retrieves the value of the eccedenze property.
     * 
     * @return
     *     possible object is
     *     {@link EccedenzeType }
     *     
     */
    public EccedenzeType getEccedenze() {
        return eccedenze;
    }

    /**
     * Sets the value of the eccedenze property.
     * 
     * @param value
     *     allowed object is
     *     {@link EccedenzeType }
     *     
     */
    public void setEccedenze(EccedenzeType value) {
        this.eccedenze = value;
    }

    /**
     * Retrieves the value of the eccedenzeOltreAnno property.
     * 
     * @return
     *     possible object is
     *     {@link EccedenzeOltreAnnoType }
     *     
     */
    public EccedenzeOltreAnnoType getEccedenzeOltreAnno() {
        return eccedenzeOltreAnno;
    }

    /**
     * Sets the value of the eccedenzeOltreAnno property.
     * 
     * @param value
     *     allowed object is
     *     {@link EccedenzeOltreAnnoType }
     *     
     */
    public void setEccedenzeOltreAnno(EccedenzeOltreAnnoType value) {
        this.eccedenzeOltreAnno = value;
    }

    /**
     * Retrieves the value of the ritenuteAccontiSospesi property.
     * 
     * @return
     *     possible object is
     *     {@link RitenuteAccontiSospesiType }
     *     
     */
    public RitenuteAccontiSospesiType getRitenuteAccontiSospesi() {
        return ritenuteAccontiSospesi;
    }

    /**
     * Sets the value of the ritenuteAccontiSospesi property.
     * 
     * @param value
     *     allowed object is
     *     {@link RitenuteAccontiSospesiType }
     *     
     */
    public void setRitenuteAccontiSospesi(RitenuteAccontiSospesiType value) {
        this.ritenuteAccontiSospesi = value;
    }

    /**
     * Retrieves the value of the misuraAcconti property.
     * 
     * @return
     *     possible object is
     *     {@link MisuraAccontiType }
     *     
     */
    public MisuraAccontiType getMisuraAcconti() {
        return misuraAcconti;
    }

    /**
     * Sets the value of the misuraAcconti property.
     * 
     * @param value
     *     allowed object is
     *     {@link MisuraAccontiType }
     *     
     */
    public void setMisuraAcconti(MisuraAccontiType value) {
        this.misuraAcconti = value;
    }

    /**
     * Retrieves the value of the esenzioneAddComunale property.
     * 
     * @return
     *     possible object is
     *     {@link EsenzioneAddComunaleType }
     *     
     */
    public EsenzioneAddComunaleType getEsenzioneAddComunale() {
        return esenzioneAddComunale;
    }

    /**
     * Sets the value of the esenzioneAddComunale property.
     * 
     * @param value
     *     allowed object is
     *     {@link EsenzioneAddComunaleType }
     *     
     */
    public void setEsenzioneAddComunale(EsenzioneAddComunaleType value) {
        this.esenzioneAddComunale = value;
    }

    /**
     * Retrieves the value of the dati730Integrativo property.
     * 
     * @return
     *     possible object is
     *     {@link Dati730IntegrativoType }
     *     
     */
    public Dati730IntegrativoType getDati730Integrativo() {
        return dati730Integrativo;
    }

    /**
     * Sets the value of the dati730Integrativo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Dati730IntegrativoType }
     *     
     */
    public void setDati730Integrativo(Dati730IntegrativoType value) {
        this.dati730Integrativo = value;
    }

    /**
     * Retrieves the value of the accontiAltriDati property.
     * 
     * @return
     *     possible object is
     *     {@link AccontiAltriDatiType }
     *     
     */
    public AccontiAltriDatiType getAccontiAltriDati() {
        return accontiAltriDati;
    }

    /**
     * Sets the value of the accontiAltriDati property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccontiAltriDatiType }
     *     
     */
    public void setAccontiAltriDati(AccontiAltriDatiType value) {
        this.accontiAltriDati = value;
    }

    /**
     * Retrieves the value of the locazioniBrevi property.
     * 
     * @return
     *     possible object is
     *     {@link LocazioniBreviType }
     *     
     */
    public LocazioniBreviType getLocazioniBrevi() {
        return locazioniBrevi;
    }

    /**
     * Sets the value of the locazioniBrevi property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocazioniBreviType }
     *     
     */
    public void setLocazioniBrevi(LocazioniBreviType value) {
        this.locazioniBrevi = value;
    }

}
