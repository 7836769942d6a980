package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Primo_Modulo_Acconti_Ritenute_Type complex type.</p>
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

    // All ten children are optional and written in propOrder sequence; reordering the fields or
    // the propOrder list changes the XML element order.
    @XmlElement(name = "AccontiIrpef")
    protected AccontiIrpefAnnoImpostaType accontiIrpef;
    @XmlElement(name = "AltreRitenute")
    protected AltreRitenuteType altreRitenute;
    @XmlElement(name = "Eccedenze")
    protected EccedenzeType eccedenze;
    @XmlElement(name = "EccedenzeOltreAnno")
    protected EccedenzeOltreAnnoType eccedenzeOltreAnno;
    @XmlElement(name = "RitenuteAccontiSospesi")
    protected RitenuteAccontiSospesiType ritenuteAccontiSospesi;
    @XmlElement(name = "MisuraAcconti")
    protected MisuraAccontiType misuraAcconti;
    @XmlElement(name = "EsenzioneAddComunale")
    protected EsenzioneAddComunaleType esenzioneAddComunale;
    // The field name starts with a digit-bearing word taken from the element name
    // Dati730Integrativo; renaming it means updating the propOrder entry too, or the JAXB context
    // fails to build.
    @XmlElement(name = "Dati730Integrativo")
    protected Dati730IntegrativoType dati730Integrativo;
    @XmlElement(name = "AccontiAltriDati")
    protected AccontiAltriDatiType accontiAltriDati;
    @XmlElement(name = "LocazioniBrevi")
    protected LocazioniBreviType locazioniBrevi;

    /**
     * Gets the value of the accontiIrpef property.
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
     * Gets the value of the altreRitenute property.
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
     * Gets the value of the eccedenze property.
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
     * Gets the value of the eccedenzeOltreAnno property.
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
     * Gets the value of the ritenuteAccontiSospesi property.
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
     * Gets the value of the misuraAcconti property.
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
     * Gets the value of the esenzioneAddComunale property.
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
     * Gets the value of the dati730Integrativo property.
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
     * Gets the value of the accontiAltriDati property.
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
     * Gets the value of the locazioniBrevi property.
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
