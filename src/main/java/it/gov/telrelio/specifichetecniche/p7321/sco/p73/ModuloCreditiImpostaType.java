package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Crediti_Imposta_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Crediti_Imposta_Type", propOrder = { "creditiImpostaFondiPensione", "creditiImpostaRedditiEsteri",
		"creditoPrimaCasaSismaAbruzzo", "creditoAltriSismaAbruzzo", "creditoNegoziazione", "altriCreditiImposta" })
public class ModuloCreditiImpostaType {

	// All six elements are optional and each field stays null when its element is absent. Their
	// output order follows propOrder, not the field order, so the two lists must be kept in step
	// when adding an element.
	@XmlElement(name = "CreditiImpostaFondiPensione")
	protected CreditiImpostaFondiPensioneType creditiImpostaFondiPensione;
	@XmlElement(name = "CreditiImpostaRedditiEsteri")
	protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
	// The field type differs from the one used by CreditoAltriSismaAbruzzo, so the two values are
	// not interchangeable even though the element names are similar.
	@XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
	protected CreditoImmobileSismaAbruzzoType creditoPrimaCasaSismaAbruzzo;
	@XmlElement(name = "CreditoAltriSismaAbruzzo")
	protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
	// Holds a nested module type rather than a plain amount; the amount itself sits one level
	// down, inside CreditoSpettante.
	@XmlElement(name = "CreditoNegoziazione")
	protected ModuloCreditoNegoziazioneType creditoNegoziazione;
	@XmlElement(name = "AltriCreditiImposta")
	protected AltriCreditiImpostaType altriCreditiImposta;

	/**
	 * Gets the value of the creditiImpostaFondiPensione property.
	 * 
	 * @return possible object is {@link CreditiImpostaFondiPensioneType }
	 * 
	 */
	public CreditiImpostaFondiPensioneType getCreditiImpostaFondiPensione() {
		// May return null; no default object is created here, unlike the list getters in the
		// sibling module classes.
		return creditiImpostaFondiPensione;
	}

	/**
	 * Sets the value of the creditiImpostaFondiPensione property.
	 * 
	 * @param value
	 *            allowed object is {@link CreditiImpostaFondiPensioneType }
	 * 
	 */
	public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensioneType value) {
		this.creditiImpostaFondiPensione = value;
	}

	/**
	 * Gets the value of the creditiImpostaRedditiEsteri property.
	 * 
	 * @return possible object is {@link CreditiImpostaRedditiEsteriType }
	 * 
	 */
	public CreditiImpostaRedditiEsteriType getCreditiImpostaRedditiEsteri() {
		return creditiImpostaRedditiEsteri;
	}

	/**
	 * Sets the value of the creditiImpostaRedditiEsteri property.
	 * 
	 * @param value
	 *            allowed object is {@link CreditiImpostaRedditiEsteriType }
	 * 
	 */
	public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType value) {
		this.creditiImpostaRedditiEsteri = value;
	}

	/**
	 * Gets the value of the creditoPrimaCasaSismaAbruzzo property.
	 * 
	 * @return possible object is {@link CreditoImmobileSismaAbruzzoType }
	 * 
	 */
	public CreditoImmobileSismaAbruzzoType getCreditoPrimaCasaSismaAbruzzo() {
		return creditoPrimaCasaSismaAbruzzo;
	}

	/**
	 * Sets the value of the creditoPrimaCasaSismaAbruzzo property.
	 * 
	 * @param value
	 *            allowed object is {@link CreditoImmobileSismaAbruzzoType }
	 * 
	 */
	public void setCreditoPrimaCasaSismaAbruzzo(CreditoImmobileSismaAbruzzoType value) {
		this.creditoPrimaCasaSismaAbruzzo = value;
	}

	/**
	 * Gets the value of the creditoAltriSismaAbruzzo property.
	 * 
	 * @return possible object is {@link CreditiImpostaAltriSismaAbruzzoType }
	 * 
	 */
	public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
		return creditoAltriSismaAbruzzo;
	}

	/**
	 * Sets the value of the creditoAltriSismaAbruzzo property.
	 * 
	 * @param value
	 *            allowed object is {@link CreditiImpostaAltriSismaAbruzzoType }
	 * 
	 */
	public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType value) {
		this.creditoAltriSismaAbruzzo = value;
	}

	/**
	 * Gets the value of the creditoNegoziazione property.
	 * 
	 * @return possible object is {@link ModuloCreditoNegoziazioneType }
	 * 
	 */
	public ModuloCreditoNegoziazioneType getCreditoNegoziazione() {
		return creditoNegoziazione;
	}

	/**
	 * Sets the value of the creditoNegoziazione property.
	 * 
	 * @param value
	 *            allowed object is {@link ModuloCreditoNegoziazioneType }
	 * 
	 */
	public void setCreditoNegoziazione(ModuloCreditoNegoziazioneType value) {
		this.creditoNegoziazione = value;
	}

	/**
	 * Gets the value of the altriCreditiImposta property.
	 * 
	 * @return possible object is {@link AltriCreditiImpostaType }
	 * 
	 */
	public AltriCreditiImpostaType getAltriCreditiImposta() {
		return altriCreditiImposta;
	}

	/**
	 * Sets the value of the altriCreditiImposta property.
	 * 
	 * @param value
	 *            allowed object is {@link AltriCreditiImpostaType }
	 * 
	 */
	public void setAltriCreditiImposta(AltriCreditiImpostaType value) {
		this.altriCreditiImposta = value;
	}

}
