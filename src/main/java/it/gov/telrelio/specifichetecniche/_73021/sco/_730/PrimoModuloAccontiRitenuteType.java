package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Acconti_Ritenute_Type complex type.
 * 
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

    // Every child is optional, and a null reference drops the whole element. Element order follows
    // propOrder, so changing field order alone has no effect on the output.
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
    // The setters store the reference given to them. A shared instance that is later mutated
    // changes this object's output too.
    @XmlElement(name = "MisuraAcconti")
    protected MisuraAccontiType misuraAcconti;
    @XmlElement(name = "EsenzioneAddComunale")
    protected EsenzioneAddComunaleType esenzioneAddComunale;
    @XmlElement(name = "Dati730Integrativo")
    protected Dati730IntegrativoType dati730Integrativo;
    @XmlElement(name = "AccontiAltriDati")
    protected AccontiAltriDatiType accontiAltriDati;
    // Last in propOrder, so it is always emitted after AccontiAltriDati whenever both are present.
    @XmlElement(name = "LocazioniBrevi")
    protected LocazioniBreviType locazioniBrevi;

    /**
     * Legge la proprietà accontiIrpef.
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
     * Imposta il valore della proprietà accontiIrpef.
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
     * Legge la proprietà altreRitenute.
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
     * Imposta il valore della proprietà altreRitenute.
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
     * Legge la proprietà eccedenze.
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
     * Imposta il valore della proprietà eccedenze.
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
     * Legge la proprietà eccedenzeOltreAnno.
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
     * Imposta il valore della proprietà eccedenzeOltreAnno.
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
     * Legge la proprietà ritenuteAccontiSospesi.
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
     * Imposta il valore della proprietà ritenuteAccontiSospesi.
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
     * Legge la proprietà misuraAcconti.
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
     * Imposta il valore della proprietà misuraAcconti.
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
     * Legge la proprietà esenzioneAddComunale.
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
     * Imposta il valore della proprietà esenzioneAddComunale.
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
     * Legge la proprietà dati730Integrativo.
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
     * Imposta il valore della proprietà dati730Integrativo.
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
     * Legge la proprietà accontiAltriDati.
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
     * Imposta il valore della proprietà accontiAltriDati.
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
     * Legge la proprietà locazioniBrevi.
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
     * Imposta il valore della proprietà locazioniBrevi.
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
