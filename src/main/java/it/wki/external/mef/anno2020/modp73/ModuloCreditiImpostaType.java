/*
 * Groups six tax-credit sections of a Modulo_Crediti_Imposta_Type element, each a separate nested
 * type that JAXB binds through its field. Unmarshalling fills only the fields whose elements
 * appear in the input, so any getter can return null. Marshalling writes the non-null fields in
 * the propOrder sequence. The accessors are plain reference get/set pairs and share no state with
 * one another.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Crediti_Imposta_Type", propOrder = {"creditiImpostaFondiPensione", "creditiImpostaRedditiEsteri", "creditoPrimaCasaSismaAbruzzo", "creditoAltriSismaAbruzzo", "creditoNegoziazione", "altriCreditiImposta"})
public class ModuloCreditiImpostaType {

	@XmlElement(name = "CreditiImpostaFondiPensione")
	protected CreditiImpostaFondiPensioneType creditiImpostaFondiPensione;
	@XmlElement(name = "CreditiImpostaRedditiEsteri")
	protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
	// The two Sisma Abruzzo entries use different types: CreditoImmobileSismaAbruzzoType here and
	// CreditiImpostaAltriSismaAbruzzoType below. Their values therefore cannot be swapped or
	// passed to each other's setter.
	@XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
	protected CreditoImmobileSismaAbruzzoType creditoPrimaCasaSismaAbruzzo;
	@XmlElement(name = "CreditoAltriSismaAbruzzo")
	protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
	// CreditoNegoziazione is bound to ModuloCreditoNegoziazioneType, whose only content is a
	// single CreditoSpettante text value.
	@XmlElement(name = "CreditoNegoziazione")
	protected ModuloCreditoNegoziazioneType creditoNegoziazione;
	@XmlElement(name = "AltriCreditiImposta")
	protected AltriCreditiImpostaType altriCreditiImposta;
	
	public CreditiImpostaFondiPensioneType getCreditiImpostaFondiPensione() {
		return creditiImpostaFondiPensione;
	}
	public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensioneType creditiImpostaFondiPensione) {
		this.creditiImpostaFondiPensione = creditiImpostaFondiPensione;
	}
	public CreditiImpostaRedditiEsteriType getCreditiImpostaRedditiEsteri() {
		return creditiImpostaRedditiEsteri;
	}
	public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri) {
		this.creditiImpostaRedditiEsteri = creditiImpostaRedditiEsteri;
	}
	public CreditoImmobileSismaAbruzzoType getCreditoPrimaCasaSismaAbruzzo() {
		return creditoPrimaCasaSismaAbruzzo;
	}
	public void setCreditoPrimaCasaSismaAbruzzo(CreditoImmobileSismaAbruzzoType creditoPrimaCasaSismaAbruzzo) {
		this.creditoPrimaCasaSismaAbruzzo = creditoPrimaCasaSismaAbruzzo;
	}
	public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
		return creditoAltriSismaAbruzzo;
	}
	public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo) {
		this.creditoAltriSismaAbruzzo = creditoAltriSismaAbruzzo;
	}
	public ModuloCreditoNegoziazioneType getCreditoNegoziazione() {
		return creditoNegoziazione;
	}
	public void setCreditoNegoziazione(ModuloCreditoNegoziazioneType creditoNegoziazione) {
		this.creditoNegoziazione = creditoNegoziazione;
	}
	public AltriCreditiImpostaType getAltriCreditiImposta() {
		return altriCreditiImposta;
	}
	public void setAltriCreditiImposta(AltriCreditiImpostaType altriCreditiImposta) {
		this.altriCreditiImposta = altriCreditiImposta;
	}
}
