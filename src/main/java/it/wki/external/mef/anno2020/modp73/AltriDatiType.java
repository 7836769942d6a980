package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the Altri_Dati_Type complex type by field access, so JAXB reads and writes the fields
 * directly and the accessors below are never consulted during marshalling. Every member is
 * optional here, and a null field is simply left out of the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Dati_Type", propOrder = {
    "residuoCreditoErogazioneCultura",
    "residuoCreditoPrimaCasa",
    "residuoCreditoOccupazione",
    "residuoCreditoSisma",
    "residuoCreditoFondiPensione",
    "residuoCreditoMediazioni",
    "totSpeseSanitarieRateizzate",
    "redditoAgevolazioniFiscali",
    "redditoComplessivoAcconto",
    "rigoDifferenzaAcconto",
    "accontiCompensatiIntern",
    "redditiFondiariNonImponibili",
    "redditoAbitazionePrincipalePertinenze",
    "residuoDeduzioneSommeRestituite",
    "residuoErogazioniScuola",
    "residuoCreditoNegoziazione",
    "residuoCreditoVideosorveglianza",
    "residuoOnlus",
    "residuoErogazioniSportive",
    "residuoBonificaAmbientale",
    "rataErogazioniSportive",
    "rataBonificaAmbientale",
    "creditoErogazioneCultura"
})
public class AltriDatiType {

    // Elements are written in propOrder sequence, not in the order fields are declared. A new
    // field must be added to propOrder too, or JAXB rejects the class when the context is built.
    @XmlElement(name = "ResiduoCreditoErogazioneCultura")
    protected String residuoCreditoErogazioneCultura;
    @XmlElement(name = "ResiduoCreditoPrimaCasa")
    protected String residuoCreditoPrimaCasa;
    @XmlElement(name = "ResiduoCreditoOccupazione")
    protected String residuoCreditoOccupazione;
    @XmlElement(name = "ResiduoCreditoSisma")
    protected String residuoCreditoSisma;
    @XmlElement(name = "ResiduoCreditoFondiPensione")
    protected String residuoCreditoFondiPensione;
    @XmlElement(name = "ResiduoCreditoMediazioni")
    protected String residuoCreditoMediazioni;
    @XmlElement(name = "TotSpeseSanitarieRateizzate")
    protected String totSpeseSanitarieRateizzate;
    @XmlElement(name = "RedditoAgevolazioniFiscali")
    protected String redditoAgevolazioniFiscali;
    @XmlElement(name = "RedditoComplessivoAcconto")
    protected String redditoComplessivoAcconto;
    @XmlElement(name = "RigoDifferenzaAcconto")
    protected String rigoDifferenzaAcconto;
    // The element name and the property name are spelled correctly, but the type is spelled
    // AcoontiCompensatiInternType. Use that spelling exactly as it stands when referring to the
    // class.
    @XmlElement(name = "AccontiCompensatiIntern")
    protected AcoontiCompensatiInternType accontiCompensatiIntern;
    @XmlElement(name = "RedditiFondiariNonImponibili")
    protected String redditiFondiariNonImponibili;
    @XmlElement(name = "RedditoAbitazionePrincipalePertinenze")
    protected String redditoAbitazionePrincipalePertinenze;
    @XmlElement(name = "ResiduoDeduzioneSommeRestituite")
    protected String residuoDeduzioneSommeRestituite;
    @XmlElement(name = "ResiduoErogazioniScuola")
    protected String residuoErogazioniScuola;
    @XmlElement(name = "ResiduoCreditoNegoziazione")
    protected String residuoCreditoNegoziazione;
    @XmlElement(name = "ResiduoCreditoVideosorveglianza")
    protected String residuoCreditoVideosorveglianza;
    // This is a nested complex type rather than a string, so a null value omits the whole
    // ResiduoOnlus element.
    @XmlElement(name = "ResiduoOnlus")
    protected ResiduoOnlusType residuoOnlus;
    @XmlElement(name = "ResiduoErogazioniSportive")
    protected String residuoErogazioniSportive;
    @XmlElement(name = "ResiduoBonificaAmbientale")
    protected String residuoBonificaAmbientale;
    @XmlElement(name = "RataErogazioniSportive")
    protected String rataErogazioniSportive;
    @XmlElement(name = "RataBonificaAmbientale")
    protected String rataBonificaAmbientale;
    // This is the last element in propOrder, so it is always serialized after
    // RataBonificaAmbientale.
    @XmlElement(name = "CreditoErogazioneCultura")
    protected CredErogazioneCulturaType creditoErogazioneCultura;

    /**
     * Recupera il valore della proprietà residuoCreditoErogazioneCultura.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoCreditoErogazioneCultura() {
        // Amounts are kept as raw strings. No numeric parsing or format check happens here, so
        // whatever text is set is emitted unchanged.
        return residuoCreditoErogazioneCultura;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoErogazioneCultura.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoCreditoErogazioneCultura(String value) {
        this.residuoCreditoErogazioneCultura = value;
    }
    
    /**
     * Recupera il valore della proprietà residuoCreditoPrimaCasa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoCreditoPrimaCasa() {
        return residuoCreditoPrimaCasa;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoPrimaCasa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoCreditoPrimaCasa(String value) {
        this.residuoCreditoPrimaCasa = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoOccupazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoCreditoOccupazione() {
        return residuoCreditoOccupazione;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoOccupazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoCreditoOccupazione(String value) {
        this.residuoCreditoOccupazione = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoSisma.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoCreditoSisma() {
        return residuoCreditoSisma;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoSisma.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoCreditoSisma(String value) {
        this.residuoCreditoSisma = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoFondiPensione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoCreditoFondiPensione() {
        return residuoCreditoFondiPensione;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoFondiPensione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoCreditoFondiPensione(String value) {
        this.residuoCreditoFondiPensione = value;
    }

    /**
     * Recupera il valore della proprietà residuoCreditoMediazioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoCreditoMediazioni() {
        return residuoCreditoMediazioni;
    }

    /**
     * Imposta il valore della proprietà residuoCreditoMediazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoCreditoMediazioni(String value) {
        this.residuoCreditoMediazioni = value;
    }

    /**
     * Recupera il valore della proprietà totSpeseSanitarieRateizzate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotSpeseSanitarieRateizzate() {
        return totSpeseSanitarieRateizzate;
    }

    /**
     * Imposta il valore della proprietà totSpeseSanitarieRateizzate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotSpeseSanitarieRateizzate(String value) {
        this.totSpeseSanitarieRateizzate = value;
    }

    /**
     * Recupera il valore della proprietà redditoAgevolazioniFiscali.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditoAgevolazioniFiscali() {
        return redditoAgevolazioniFiscali;
    }

    /**
     * Imposta il valore della proprietà redditoAgevolazioniFiscali.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditoAgevolazioniFiscali(String value) {
        this.redditoAgevolazioniFiscali = value;
    }

    /**
     * Recupera il valore della proprietà redditoComplessivoAcconto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditoComplessivoAcconto() {
        return redditoComplessivoAcconto;
    }

    /**
     * Imposta il valore della proprietà redditoComplessivoAcconto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditoComplessivoAcconto(String value) {
        this.redditoComplessivoAcconto = value;
    }

    /**
     * Recupera il valore della proprietà rigoDifferenzaAcconto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRigoDifferenzaAcconto() {
        return rigoDifferenzaAcconto;
    }

    /**
     * Imposta il valore della proprietà rigoDifferenzaAcconto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRigoDifferenzaAcconto(String value) {
        this.rigoDifferenzaAcconto = value;
    }

    /**
     * Recupera il valore della proprietà accontiCompensatiIntern.
     * 
     * @return
     *     possible object is
     *     {@link AcoontiCompensatiInternType }
     *     
     */
    public AcoontiCompensatiInternType getAccontiCompensatiIntern() {
        return accontiCompensatiIntern;
    }

    /**
     * Imposta il valore della proprietà accontiCompensatiIntern.
     * 
     * @param value
     *     allowed object is
     *     {@link AcoontiCompensatiInternType }
     *     
     */
    public void setAccontiCompensatiIntern(AcoontiCompensatiInternType value) {
        this.accontiCompensatiIntern = value;
    }

    /**
     * Recupera il valore della proprietà redditiFondiariNonImponibili.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditiFondiariNonImponibili() {
        return redditiFondiariNonImponibili;
    }

    /**
     * Imposta il valore della proprietà redditiFondiariNonImponibili.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditiFondiariNonImponibili(String value) {
        this.redditiFondiariNonImponibili = value;
    }

    /**
     * Recupera il valore della proprietà redditoAbitazionePrincipalePertinenze.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditoAbitazionePrincipalePertinenze() {
        return redditoAbitazionePrincipalePertinenze;
    }

    /**
     * Imposta il valore della proprietà redditoAbitazionePrincipalePertinenze.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditoAbitazionePrincipalePertinenze(String value) {
        this.redditoAbitazionePrincipalePertinenze = value;
    }

    // These accessors are written by hand without Javadoc. They behave the same as the generated
    // ones, and because of field access JAXB ignores them.
    public String getResiduoDeduzioneSommeRestituite() {
		return residuoDeduzioneSommeRestituite;
	}

	public void setResiduoDeduzioneSommeRestituite(String residuoDeduzioneSommeRestituite) {
		this.residuoDeduzioneSommeRestituite = residuoDeduzioneSommeRestituite;
	}

	public String getResiduoErogazioniScuola() {
		return residuoErogazioniScuola;
	}

	public void setResiduoErogazioniScuola(String residuoErogazioniScuola) {
		this.residuoErogazioniScuola = residuoErogazioniScuola;
	}

    
    public String getResiduoCreditoNegoziazione() {
		return residuoCreditoNegoziazione;
	}

	public void setResiduoCreditoNegoziazione(String residuoCreditoNegoziazione) {
		this.residuoCreditoNegoziazione = residuoCreditoNegoziazione;
	}

	public String getResiduoCreditoVideosorveglianza() {
		return residuoCreditoVideosorveglianza;
	}

	public void setResiduoCreditoVideosorveglianza(String residuoCreditoVideosorveglianza) {
		this.residuoCreditoVideosorveglianza = residuoCreditoVideosorveglianza;
	}

	public ResiduoOnlusType getResiduoOnlus() {
		return residuoOnlus;
	}

	public void setResiduoOnlus(ResiduoOnlusType residuoOnlus) {
		this.residuoOnlus = residuoOnlus;
	}

    public String getResiduoErogazioniSportive() {
        return residuoErogazioniSportive;
    }

    public void setResiduoErogazioniSportive(String residuoErogazioniSportive) {
        this.residuoErogazioniSportive = residuoErogazioniSportive;
    }

    public String getResiduoBonificaAmbientale() {
        return residuoBonificaAmbientale;
    }

    public void setResiduoBonificaAmbientale(String residuoBonificaAmbientale) {
        this.residuoBonificaAmbientale = residuoBonificaAmbientale;
    }

    public String getRataErogazioniSportive() {
        return rataErogazioniSportive;
    }

    public void setRataErogazioniSportive(String value) {
        this.rataErogazioniSportive = value;
    }

    public String getRataBonificaAmbientale() {
        return rataBonificaAmbientale;
    }

    public void setRataBonificaAmbientale(String value) {
        this.rataBonificaAmbientale = value;
    }
    
    public CredErogazioneCulturaType getCreditoErogazioneCultura() {
		return creditoErogazioneCultura;
	}

	public void setCreditoErogazioneCultura(CredErogazioneCulturaType creditoErogazioneCultura) {
		this.creditoErogazioneCultura = creditoErogazioneCultura;
	}


}
