package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the XML, and propOrder sets the order in which the twelve credit elements are
 * written. Any new field must be added to the list, or JAXB rejects the type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Crediti_Imposta_Type", propOrder = { "creditiImpostaFabbricati",
		"creditiImpostaFondiPensione", "creditiImpostaRedditiEsteri", "creditoPrimaCasaSismaAbruzzo",
		"creditoAltriSismaAbruzzo", "creditoIncrementoOccupazione", "creditoImpostaMediazioni",
		"creditoErogazioniCultura", "creditoNegoziazione", "creditoErogazioniScuola", "creditoVideosorveglianza",
		"creditoApe" })
public class PrimoModuloCreditiImpostaType {

	// The field is named creditiImpostaFabbricati but is typed CreditiImpostaFabbicatiType. The
	// type name is spelled as declared and must stay that way for the code to compile.
	@XmlElement(name = "CreditiImpostaFabbricati")
	protected CreditiImpostaFabbicatiType creditiImpostaFabbricati;
	// The type is the nested static class below, not CreditiImpostaFondiPensioneType itself. The
	// nested class adds two more child elements.
	@XmlElement(name = "CreditiImpostaFondiPensione")
	protected PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione creditiImpostaFondiPensione;
	@XmlElement(name = "CreditiImpostaRedditiEsteri")
	protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
	// Also a nested subclass, which adds ResiduoPrecedenteDichiarazione to the fields of
	// CreditoImmobileSismaAbruzzoType.
	@XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
	protected PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo creditoPrimaCasaSismaAbruzzo;
	@XmlElement(name = "CreditoAltriSismaAbruzzo")
	protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
	@XmlElement(name = "CreditoIncrementoOccupazione")
	protected CreditoIncrementoOccupazioneType creditoIncrementoOccupazione;
	// A generic residual-credit type is reused for the mediation credit. The element name, not the
	// Java type, decides what appears in the XML.
	@XmlElement(name = "CreditoImpostaMediazioni")
	protected ResiduoCreditoCompensAnnoImpostaType creditoImpostaMediazioni;
	@XmlElement(name = "CreditoErogazioniCultura")
	protected CreditoErogazioniCulturaType creditoErogazioniCultura;
	@XmlElement(name = "CreditoNegoziazione")
	protected CreditoNegoziazioneType creditoNegoziazione;
	@XmlElement(name = "CreditoErogazioniScuola")
	protected CreditoErogazioniScuolaType creditoErogazioniScuola;
	@XmlElement(name = "CreditoVideosorveglianza")
	protected CreditoVideosorveglianzaType creditoVideosorveglianza;
	// CreditoApe is referenced by its simple name and has no nested declaration in this file. It
	// must therefore resolve to a class elsewhere in the same package.
	@XmlElement(name = "CreditoApe")
	protected CreditoApe creditoApe;

	/**
	 * Recupera il valore della proprietÃ  creditiImpostaFabbricati.
	 * 
	 * @return possible object is {@link CreditiImpostaFabbicatiType }
	 * 
	 */
	public CreditiImpostaFabbicatiType getCreditiImpostaFabbricati() {
		return creditiImpostaFabbricati;
	}

	/**
	 * Imposta il valore della proprietÃ  creditiImpostaFabbricati.
	 * 
	 * @param value allowed object is {@link CreditiImpostaFabbicatiType }
	 * 
	 */
	public void setCreditiImpostaFabbricati(CreditiImpostaFabbicatiType value) {
		this.creditiImpostaFabbricati = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditiImpostaFondiPensione.
	 * 
	 * @return possible object is {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
	 * 
	 */
	public PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione getCreditiImpostaFondiPensione() {
		return creditiImpostaFondiPensione;
	}

	/**
	 * Imposta il valore della proprietÃ  creditiImpostaFondiPensione.
	 * 
	 * @param value allowed object is {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
	 * 
	 */
	public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensione value) {
		// The parameter uses the simple name of the nested class, which resolves because it is
		// declared inside this class.
		this.creditiImpostaFondiPensione = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditiImpostaRedditiEsteri.
	 * 
	 * @return possible object is {@link CreditiImpostaRedditiEsteriType }
	 * 
	 */
	public CreditiImpostaRedditiEsteriType getCreditiImpostaRedditiEsteri() {
		return creditiImpostaRedditiEsteri;
	}

	/**
	 * Imposta il valore della proprietÃ  creditiImpostaRedditiEsteri.
	 * 
	 * @param value allowed object is {@link CreditiImpostaRedditiEsteriType }
	 * 
	 */
	public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType value) {
		this.creditiImpostaRedditiEsteri = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoPrimaCasaSismaAbruzzo.
	 * 
	 * @return possible object is {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo }
	 * 
	 */
	public CreditoPrimaCasaSismaAbruzzo getCreditoPrimaCasaSismaAbruzzo() {
		// Returns the nested subclass type, so callers can reach residuoPrecedenteDichiarazione
		// without a cast.
		return creditoPrimaCasaSismaAbruzzo;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoPrimaCasaSismaAbruzzo.
	 * 
	 * @param value allowed object is {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo }
	 * 
	 */
	public void setCreditoPrimaCasaSismaAbruzzo(CreditoPrimaCasaSismaAbruzzo value) {
		this.creditoPrimaCasaSismaAbruzzo = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoAltriSismaAbruzzo.
	 * 
	 * @return possible object is {@link CreditiImpostaAltriSismaAbruzzoType }
	 * 
	 */
	public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
		return creditoAltriSismaAbruzzo;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoAltriSismaAbruzzo.
	 * 
	 * @param value allowed object is {@link CreditiImpostaAltriSismaAbruzzoType }
	 * 
	 */
	public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType value) {
		this.creditoAltriSismaAbruzzo = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoIncrementoOccupazione.
	 * 
	 * @return possible object is {@link CreditoIncrementoOccupazioneType }
	 * 
	 */
	public CreditoIncrementoOccupazioneType getCreditoIncrementoOccupazione() {
		return creditoIncrementoOccupazione;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoIncrementoOccupazione.
	 * 
	 * @param value allowed object is {@link CreditoIncrementoOccupazioneType }
	 * 
	 */
	public void setCreditoIncrementoOccupazione(CreditoIncrementoOccupazioneType value) {
		this.creditoIncrementoOccupazione = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoImpostaMediazioni.
	 * 
	 * @return possible object is {@link ResiduoCreditoCompensAnnoImpostaType }
	 * 
	 */
	public ResiduoCreditoCompensAnnoImpostaType getCreditoImpostaMediazioni() {
		// Null when the CreditoImpostaMediazioni element is absent.
		return creditoImpostaMediazioni;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoImpostaMediazioni.
	 * 
	 * @param value allowed object is {@link ResiduoCreditoCompensAnnoImpostaType }
	 * 
	 */
	public void setCreditoImpostaMediazioni(ResiduoCreditoCompensAnnoImpostaType value) {
		this.creditoImpostaMediazioni = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoErogazioniCultura.
	 * 
	 * @return possible object is {@link CreditoErogazioniCulturaType }
	 * 
	 */
	public CreditoErogazioniCulturaType getCreditoErogazioniCultura() {
		return creditoErogazioniCultura;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoErogazioniCultura.
	 * 
	 * @param value allowed object is {@link CreditoErogazioniCulturaType }
	 * 
	 */
	public void setCreditoErogazioniCultura(CreditoErogazioniCulturaType value) {
		this.creditoErogazioniCultura = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoNegoziazione.
	 * 
	 * @return possible object is {@link CreditoNegoziazioneType }
	 * 
	 */
	public CreditoNegoziazioneType getCreditoNegoziazione() {
		return creditoNegoziazione;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoNegoziazione.
	 * 
	 * @param value allowed object is {@link CreditoNegoziazioneType }
	 * 
	 */
	public void setCreditoNegoziazione(CreditoNegoziazioneType value) {
		this.creditoNegoziazione = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoErogazioniScuola.
	 * 
	 * @return possible object is {@link CreditoErogazioniScuolaType }
	 * 
	 */
	public CreditoErogazioniScuolaType getCreditoErogazioniScuola() {
		return creditoErogazioniScuola;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoErogazioniScuola.
	 * 
	 * @param value allowed object is {@link CreditoErogazioniScuolaType }
	 * 
	 */
	public void setCreditoErogazioniScuola(CreditoErogazioniScuolaType value) {
		this.creditoErogazioniScuola = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoVideosorveglianza.
	 * 
	 * @return possible object is {@link CreditoVideosorveglianzaType }
	 * 
	 */
	public CreditoVideosorveglianzaType getCreditoVideosorveglianza() {
		return creditoVideosorveglianza;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoVideosorveglianza.
	 * 
	 * @param value allowed object is {@link CreditoVideosorveglianzaType }
	 * 
	 */
	public void setCreditoVideosorveglianza(CreditoVideosorveglianzaType value) {
		this.creditoVideosorveglianza = value;
	}

	/**
	 * Recupera il valore della proprietÃ  creditoApe.
	 * 
	 * @return possible object is {@link CreditoApe }
	 * 
	 */
	public CreditoApe getCreditoApe() {
		// Null unless CreditoApe was present or set.
		return creditoApe;
	}

	/**
	 * Imposta il valore della proprietÃ  creditoApe.
	 * 
	 * @param value allowed object is {@link CreditoApe }
	 * 
	 */
	public void setCreditoApe(CreditoApe value) {
		this.creditoApe = value;
	}

	/**
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "residuoPrecedenteDichiarazione", "diCuiCompensatoF24" })
	public static class CreditiImpostaFondiPensione extends CreditiImpostaFondiPensioneType {

		// Kept as a String, so JAXB does no numeric parsing and the text passes through verbatim.
		// Any validation or conversion is left to the caller.
		@XmlElement(name = "ResiduoPrecedenteDichiarazione")
		protected String residuoPrecedenteDichiarazione;
		// Also a raw String, written after ResiduoPrecedenteDichiarazione as propOrder requires.
		@XmlElement(name = "DiCuiCompensatoF24")
		protected String diCuiCompensatoF24;

		/**
		 * Recupera il valore della proprietà residuoPrecedenteDichiarazione.
		 * 
		 * 
		 */
		public String getResiduoPrecedenteDichiarazione() {
			// Null when the element was absent.
			return residuoPrecedenteDichiarazione;
		}

		/**
		 * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
		 * 
		 * 
		 */
		public void setResiduoPrecedenteDichiarazione(String value) {
			// Null here drops only this element; the inherited fields are unaffected.
			this.residuoPrecedenteDichiarazione = value;
		}

		/**
		 * Recupera il valore della proprietà diCuiCompensatoF24.
		 * 
		 * 
		 */
		public String getDiCuiCompensatoF24() {
			return diCuiCompensatoF24;
		}

		/**
		 * Imposta il valore della proprietà diCuiCompensatoF24.
		 * 
		 * 
		 */
		public void setDiCuiCompensatoF24(String value) {
			this.diCuiCompensatoF24 = value;
		}

	}

	/**
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "residuoPrecedenteDichiarazione" })
	public static class CreditoPrimaCasaSismaAbruzzo extends CreditoImmobileSismaAbruzzoType {

		// The anonymous type (empty name) appends this element after those of the superclass. It
		// holds raw text with no conversion.
		@XmlElement(name = "ResiduoPrecedenteDichiarazione")
		protected String residuoPrecedenteDichiarazione;

		/**
		 * Recupera il valore della proprietà residuoPrecedenteDichiarazione.
		 * 
		 * 
		 */
		public String getResiduoPrecedenteDichiarazione() {
			// Null when the element was absent.
			return residuoPrecedenteDichiarazione;
		}

		/**
		 * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
		 * 
		 * 
		 */
		public void setResiduoPrecedenteDichiarazione(String value) {
			this.residuoPrecedenteDichiarazione = value;
		}

	}

}
