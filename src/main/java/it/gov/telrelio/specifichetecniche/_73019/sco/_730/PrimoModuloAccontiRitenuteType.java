package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so getters and setters are not consulted during marshalling or
 * unmarshalling. The propOrder list fixes the order of child elements in the XML; renaming a field
 * means updating its entry here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Acconti_Ritenute_Type", propOrder = { "accontiIrpef", "altreRitenute", "eccedenze",
		"eccedenzeOltreAnno", "ritenuteAccontiSospesi", "misuraAcconti", "esenzioneAddComunale", "dati730Integrativo",
		"accontiAltriDati", "locazioniBrevi" })
public class PrimoModuloAccontiRitenuteType {

	// Every child element here is a single optional object: an absent element leaves the field
	// null, and the getters hand that null back unchanged.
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
	@XmlElement(name = "Dati730Integrativo")
	protected Dati730IntegrativoType dati730Integrativo;
	@XmlElement(name = "AccontiAltriDati")
	protected AccontiAltriDatiType accontiAltriDati;
	@XmlElement(name = "LocazioniBrevi")
	protected LocazioniBreviType locazioniBrevi;

	/**
	 * Recupera il valore della proprietÃ  accontiIrpef.
	 * 
	 * @return possible object is {@link AccontiIrpefAnnoImpostaType }
	 * 
	 */
	public AccontiIrpefAnnoImpostaType getAccontiIrpef() {
		// Returns null when the AccontiIrpef element was absent or never set.
		return accontiIrpef;
	}

	/**
	 * Imposta il valore della proprietÃ  accontiIrpef.
	 * 
	 * @param value allowed object is {@link AccontiIrpefAnnoImpostaType }
	 * 
	 */
	public void setAccontiIrpef(AccontiIrpefAnnoImpostaType value) {
		// Passing null removes the element from the marshalled output.
		this.accontiIrpef = value;
	}

	/**
	 * Recupera il valore della proprietÃ  altreRitenute.
	 * 
	 * @return possible object is {@link AltreRitenuteType }
	 * 
	 */
	public AltreRitenuteType getAltreRitenute() {
		return altreRitenute;
	}

	/**
	 * Imposta il valore della proprietÃ  altreRitenute.
	 * 
	 * @param value allowed object is {@link AltreRitenuteType }
	 * 
	 */
	public void setAltreRitenute(AltreRitenuteType value) {
		this.altreRitenute = value;
	}

	/**
	 * Recupera il valore della proprietÃ  eccedenze.
	 * 
	 * @return possible object is {@link EccedenzeType }
	 * 
	 */
	public EccedenzeType getEccedenze() {
		return eccedenze;
	}

	/**
	 * Imposta il valore della proprietÃ  eccedenze.
	 * 
	 * @param value allowed object is {@link EccedenzeType }
	 * 
	 */
	public void setEccedenze(EccedenzeType value) {
		this.eccedenze = value;
	}

	/**
	 * Recupera il valore della proprietÃ  eccedenzeOltreAnno.
	 * 
	 * @return possible object is {@link EccedenzeOltreAnnoType }
	 * 
	 */
	public EccedenzeOltreAnnoType getEccedenzeOltreAnno() {
		// The getter returns the stored reference, so changes made through it affect this object.
		return eccedenzeOltreAnno;
	}

	/**
	 * Imposta il valore della proprietÃ  eccedenzeOltreAnno.
	 * 
	 * @param value allowed object is {@link EccedenzeOltreAnnoType }
	 * 
	 */
	public void setEccedenzeOltreAnno(EccedenzeOltreAnnoType value) {
		this.eccedenzeOltreAnno = value;
	}

	/**
	 * Recupera il valore della proprietÃ  ritenuteAccontiSospesi.
	 * 
	 * @return possible object is {@link RitenuteAccontiSospesiType }
	 * 
	 */
	public RitenuteAccontiSospesiType getRitenuteAccontiSospesi() {
		return ritenuteAccontiSospesi;
	}

	/**
	 * Imposta il valore della proprietÃ  ritenuteAccontiSospesi.
	 * 
	 * @param value allowed object is {@link RitenuteAccontiSospesiType }
	 * 
	 */
	public void setRitenuteAccontiSospesi(RitenuteAccontiSospesiType value) {
		this.ritenuteAccontiSospesi = value;
	}

	/**
	 * Recupera il valore della proprietÃ  misuraAcconti.
	 * 
	 * @return possible object is {@link MisuraAccontiType }
	 * 
	 */
	public MisuraAccontiType getMisuraAcconti() {
		return misuraAcconti;
	}

	/**
	 * Imposta il valore della proprietÃ  misuraAcconti.
	 * 
	 * @param value allowed object is {@link MisuraAccontiType }
	 * 
	 */
	public void setMisuraAcconti(MisuraAccontiType value) {
		this.misuraAcconti = value;
	}

	/**
	 * Recupera il valore della proprietÃ  esenzioneAddComunale.
	 * 
	 * @return possible object is {@link EsenzioneAddComunaleType }
	 * 
	 */
	public EsenzioneAddComunaleType getEsenzioneAddComunale() {
		return esenzioneAddComunale;
	}

	/**
	 * Imposta il valore della proprietÃ  esenzioneAddComunale.
	 * 
	 * @param value allowed object is {@link EsenzioneAddComunaleType }
	 * 
	 */
	public void setEsenzioneAddComunale(EsenzioneAddComunaleType value) {
		this.esenzioneAddComunale = value;
	}

	/**
	 * Recupera il valore della proprietÃ  dati730Integrativo.
	 * 
	 * @return possible object is {@link Dati730IntegrativoType }
	 * 
	 */
	public Dati730IntegrativoType getDati730Integrativo() {
		// Null unless the Dati730Integrativo element was present or set.
		return dati730Integrativo;
	}

	/**
	 * Imposta il valore della proprietÃ  dati730Integrativo.
	 * 
	 * @param value allowed object is {@link Dati730IntegrativoType }
	 * 
	 */
	public void setDati730Integrativo(Dati730IntegrativoType value) {
		this.dati730Integrativo = value;
	}

	/**
	 * Recupera il valore della proprietÃ  accontiAltriDati.
	 * 
	 * @return possible object is {@link AccontiAltriDatiType }
	 * 
	 */
	public AccontiAltriDatiType getAccontiAltriDati() {
		return accontiAltriDati;
	}

	/**
	 * Imposta il valore della proprietÃ  accontiAltriDati.
	 * 
	 * @param value allowed object is {@link AccontiAltriDatiType }
	 * 
	 */
	public void setAccontiAltriDati(AccontiAltriDatiType value) {
		this.accontiAltriDati = value;
	}

	/**
	 * Recupera il valore della proprietÃ  locazioniBrevi.
	 * 
	 * @return possible object is {@link LocazioniBreviType }
	 * 
	 */
	public LocazioniBreviType getLocazioniBrevi() {
		// Last in propOrder, so it is written after every other child element of this type.
		return locazioniBrevi;
	}

	/**
	 * Imposta il valore della proprietÃ  locazioniBrevi.
	 * 
	 * @param value allowed object is {@link LocazioniBreviType }
	 * 
	 */
	public void setLocazioniBrevi(LocazioniBreviType value) {
		this.locazioniBrevi = value;
	}

}
