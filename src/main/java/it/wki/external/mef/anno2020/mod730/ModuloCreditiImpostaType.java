/*
 * Holds the six optional tax-credit sections of one form module as a JAXB-bound bean, with each
 * field mapped to one child XML element. Marshalling writes the sections in propOrder order and
 * skips any that are left null. Unmarshalling fills the fields directly and does not go through
 * the setters. No section depends on another, so the getters and setters can be called in any
 * order.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads the annotated fields, so each propOrder entry must match a field
 * name exactly; renaming a field without updating this list makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Crediti_Imposta_Type", propOrder = {
		"creditiImpostaFondiPensione",
		"creditiImpostaRedditiEsteri",
		"creditoPrimaCasaSismaAbruzzo",
		"creditoAltriSismaAbruzzo",
		"creditoNegoziazione",
		"altriCreditiImposta"
})
public class ModuloCreditiImpostaType {

	@XmlElement(name = "CreditiImpostaFondiPensione")
	protected CreditiImpostaFondiPensioneType creditiImpostaFondiPensione;
	@XmlElement(name = "CreditiImpostaRedditiEsteri")
	protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
	@XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
	protected CreditoImmobileSismaAbruzzoType creditoPrimaCasaSismaAbruzzo;
	@XmlElement(name = "CreditoAltriSismaAbruzzo")
	protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
	@XmlElement(name = "CreditoNegoziazione")
	protected ModuloCreditoNegoziazioneType creditoNegoziazione;
	@XmlElement(name = "AltriCreditiImposta")
	protected AltriCreditiImpostaType altriCreditiImposta;

	public CreditiImpostaFondiPensioneType getCreditiImpostaFondiPensione() {
		return creditiImpostaFondiPensione;
	}

	// Setters store the reference as given, with no copy or check; passing null removes that
	// element from the next marshalled output.
	public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensioneType v) {
		this.creditiImpostaFondiPensione = v;
	}

	public CreditiImpostaRedditiEsteriType getCreditiImpostaRedditiEsteri() {
		return creditiImpostaRedditiEsteri;
	}

	public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType v) {
		this.creditiImpostaRedditiEsteri = v;
	}

	public CreditoImmobileSismaAbruzzoType getCreditoPrimaCasaSismaAbruzzo() {
		return creditoPrimaCasaSismaAbruzzo;
	}

	public void setCreditoPrimaCasaSismaAbruzzo(CreditoImmobileSismaAbruzzoType v) {
		this.creditoPrimaCasaSismaAbruzzo = v;
	}

	public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
		return creditoAltriSismaAbruzzo;
	}

	public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType v) {
		this.creditoAltriSismaAbruzzo = v;
	}

	public ModuloCreditoNegoziazioneType getCreditoNegoziazione() {
		return creditoNegoziazione;
	}

	public void setCreditoNegoziazione(ModuloCreditoNegoziazioneType v) {
		this.creditoNegoziazione = v;
	}

	public AltriCreditiImpostaType getAltriCreditiImposta() {
		return altriCreditiImposta;
	}

	public void setAltriCreditiImposta(AltriCreditiImpostaType v) {
		this.altriCreditiImposta = v;
	}
}
