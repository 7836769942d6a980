package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Primo_Modulo_Acconti_Ritenute_Type complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 *
 * <pre>
 * &lt;complexType name="Primo_Modulo_Acconti_Ritenute_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AccontiIrpef" type="{http://www.telrelio.gov.it/specifichetecniche/730}AccontiIrpefAnnoImposta_Type" minOccurs="0"/&gt;
 *         &lt;element name="AltreRitenute" type="{http://www.telrelio.gov.it/specifichetecniche/730}AltreRitenute_Type" minOccurs="0"/&gt;
 *         &lt;element name="Eccedenze" type="{http://www.telrelio.gov.it/specifichetecniche/730}Eccedenze_Type" minOccurs="0"/&gt;
 *         &lt;element name="EccedenzeOltreAnno" type="{http://www.telrelio.gov.it/specifichetecniche/730}EccedenzeOltreAnno_Type" minOccurs="0"/&gt;
 *         &lt;element name="RitenuteAccontiSospesi" type="{http://www.telrelio.gov.it/specifichetecniche/730}RitenuteAccontiSospesi_Type" minOccurs="0"/&gt;
 *         &lt;element name="MisuraAcconti" type="{http://www.telrelio.gov.it/specifichetecniche/730}MisuraAcconti_Type" minOccurs="0"/&gt;
 *         &lt;element name="EsenzioneAddComunale" type="{http://www.telrelio.gov.it/specifichetecniche/730}EsenzioneAddComunale_Type" minOccurs="0"/&gt;
 *         &lt;element name="Dati730Integrativo" type="{http://www.telrelio.gov.it/specifichetecniche/730}Dati730Integrativo_Type" minOccurs="0"/&gt;
 *         &lt;element name="AccontiAltriDati" type="{http://www.telrelio.gov.it/specifichetecniche/730}AccontiAltriDati_Type" minOccurs="0"/&gt;
 *         &lt;element name="LocazioniBrevi" type="{http://www.telrelio.gov.it/specifichetecniche/730}LocazioniBrevi_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Acconti_Ritenute_Type", propOrder = { "accontiIrpef", "altreRitenute", "eccedenze",
		"eccedenzeOltreAnno", "ritenuteAccontiSospesi", "misuraAcconti", "esenzioneAddComunale", "dati730Integrativo",
		"accontiAltriDati", "locazioniBrevi" })
public class PrimoModuloAccontiRitenuteType {

	// Every child is an optional nested structure. Null leaves the whole element out, and on input
	// JAXB creates each nested object only when its element is present, so callers have to
	// null-check each getter before descending.
	@XmlElement(name = "AccontiIrpef")
	protected AccontiIrpefAnnoImpostaType accontiIrpef;
	// Setters store the given reference, not a copy. Later changes to the passed object appear
	// when this one is marshalled, and one instance set on two parents is written under both.
	@XmlElement(name = "AltreRitenute")
	protected AltreRitenuteType altreRitenute;
	@XmlElement(name = "Eccedenze")
	protected EccedenzeType eccedenze;
	@XmlElement(name = "EccedenzeOltreAnno")
	protected EccedenzeOltreAnnoType eccedenzeOltreAnno;
	@XmlElement(name = "RitenuteAccontiSospesi")
	protected RitenuteAccontiSospesiType ritenuteAccontiSospesi;
	// Field access means JAXB bypasses these accessors, so validation added to a setter would not
	// run on unmarshal.
	@XmlElement(name = "MisuraAcconti")
	protected MisuraAccontiType misuraAcconti;
	@XmlElement(name = "EsenzioneAddComunale")
	protected EsenzioneAddComunaleType esenzioneAddComunale;
	// The propOrder entry must match this field name exactly, digits included. The name attribute
	// is what links the field to the Dati730Integrativo element.
	@XmlElement(name = "Dati730Integrativo")
	protected Dati730IntegrativoType dati730Integrativo;
	@XmlElement(name = "AccontiAltriDati")
	protected AccontiAltriDatiType accontiAltriDati;
	// Output order is fixed by propOrder. Adding a field needs both an @XmlElement and a propOrder
	// entry at the position the schema sequence expects, or the JAXB context will not build.
	@XmlElement(name = "LocazioniBrevi")
	protected LocazioniBreviType locazioniBrevi;

	/**
	 * Recupera il valore della proprietà accontiIrpef.
	 *
	 * @return possible object is {@link AccontiIrpefAnnoImpostaType }
	 *
	 */
	public AccontiIrpefAnnoImpostaType getAccontiIrpef() {
		// Returns null when AccontiIrpef was absent. Unlike the list getter in OneriType, nothing
		// is created on demand.
		return accontiIrpef;
	}

	/**
	 * Imposta il valore della proprietà accontiIrpef.
	 *
	 * @param value allowed object is {@link AccontiIrpefAnnoImpostaType }
	 *
	 */
	public void setAccontiIrpef(AccontiIrpefAnnoImpostaType value) {
		this.accontiIrpef = value;
	}

	/**
	 * Recupera il valore della proprietà altreRitenute.
	 *
	 * @return possible object is {@link AltreRitenuteType }
	 *
	 */
	public AltreRitenuteType getAltreRitenute() {
		return altreRitenute;
	}

	/**
	 * Imposta il valore della proprietà altreRitenute.
	 *
	 * @param value allowed object is {@link AltreRitenuteType }
	 *
	 */
	public void setAltreRitenute(AltreRitenuteType value) {
		this.altreRitenute = value;
	}

	/**
	 * Recupera il valore della proprietà eccedenze.
	 *
	 * @return possible object is {@link EccedenzeType }
	 *
	 */
	public EccedenzeType getEccedenze() {
		return eccedenze;
	}

	/**
	 * Imposta il valore della proprietà eccedenze.
	 *
	 * @param value allowed object is {@link EccedenzeType }
	 *
	 */
	public void setEccedenze(EccedenzeType value) {
		this.eccedenze = value;
	}

	/**
	 * Recupera il valore della proprietà eccedenzeOltreAnno.
	 *
	 * @return possible object is {@link EccedenzeOltreAnnoType }
	 *
	 */
	public EccedenzeOltreAnnoType getEccedenzeOltreAnno() {
		return eccedenzeOltreAnno;
	}

	/**
	 * Imposta il valore della proprietà eccedenzeOltreAnno.
	 *
	 * @param value allowed object is {@link EccedenzeOltreAnnoType }
	 *
	 */
	public void setEccedenzeOltreAnno(EccedenzeOltreAnnoType value) {
		this.eccedenzeOltreAnno = value;
	}

	/**
	 * Recupera il valore della proprietà ritenuteAccontiSospesi.
	 *
	 * @return possible object is {@link RitenuteAccontiSospesiType }
	 *
	 */
	public RitenuteAccontiSospesiType getRitenuteAccontiSospesi() {
		return ritenuteAccontiSospesi;
	}

	/**
	 * Imposta il valore della proprietà ritenuteAccontiSospesi.
	 *
	 * @param value allowed object is {@link RitenuteAccontiSospesiType }
	 *
	 */
	public void setRitenuteAccontiSospesi(RitenuteAccontiSospesiType value) {
		this.ritenuteAccontiSospesi = value;
	}

	/**
	 * Recupera il valore della proprietà misuraAcconti.
	 *
	 * @return possible object is {@link MisuraAccontiType }
	 *
	 */
	public MisuraAccontiType getMisuraAcconti() {
		return misuraAcconti;
	}

	/**
	 * Imposta il valore della proprietà misuraAcconti.
	 *
	 * @param value allowed object is {@link MisuraAccontiType }
	 *
	 */
	public void setMisuraAcconti(MisuraAccontiType value) {
		this.misuraAcconti = value;
	}

	/**
	 * Recupera il valore della proprietà esenzioneAddComunale.
	 *
	 * @return possible object is {@link EsenzioneAddComunaleType }
	 *
	 */
	public EsenzioneAddComunaleType getEsenzioneAddComunale() {
		return esenzioneAddComunale;
	}

	/**
	 * Imposta il valore della proprietà esenzioneAddComunale.
	 *
	 * @param value allowed object is {@link EsenzioneAddComunaleType }
	 *
	 */
	public void setEsenzioneAddComunale(EsenzioneAddComunaleType value) {
		this.esenzioneAddComunale = value;
	}

	/**
	 * Recupera il valore della proprietà dati730Integrativo.
	 *
	 * @return possible object is {@link Dati730IntegrativoType }
	 *
	 */
	public Dati730IntegrativoType getDati730Integrativo() {
		return dati730Integrativo;
	}

	/**
	 * Imposta il valore della proprietà dati730Integrativo.
	 *
	 * @param value allowed object is {@link Dati730IntegrativoType }
	 *
	 */
	public void setDati730Integrativo(Dati730IntegrativoType value) {
		this.dati730Integrativo = value;
	}

	/**
	 * Recupera il valore della proprietà accontiAltriDati.
	 *
	 * @return possible object is {@link AccontiAltriDatiType }
	 *
	 */
	public AccontiAltriDatiType getAccontiAltriDati() {
		return accontiAltriDati;
	}

	/**
	 * Imposta il valore della proprietà accontiAltriDati.
	 *
	 * @param value allowed object is {@link AccontiAltriDatiType }
	 *
	 */
	public void setAccontiAltriDati(AccontiAltriDatiType value) {
		this.accontiAltriDati = value;
	}

	/**
	 * Recupera il valore della proprietà locazioniBrevi.
	 *
	 * @return possible object is {@link LocazioniBreviType }
	 *
	 */
	public LocazioniBreviType getLocazioniBrevi() {
		return locazioniBrevi;
	}

	/**
	 * Imposta il valore della proprietà locazioniBrevi.
	 *
	 * @param value allowed object is {@link LocazioniBreviType }
	 *
	 */
	public void setLocazioniBrevi(LocazioniBreviType value) {
		this.locazioniBrevi = value;
	}

}
