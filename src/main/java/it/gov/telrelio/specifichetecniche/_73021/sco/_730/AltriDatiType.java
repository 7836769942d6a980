/*
 * Groups the miscellaneous residual credits, income figures and instalments of the Altri_Dati_Type
 * element into one JAXB bean. Every element is optional: an absent element leaves its field null,
 * and the getters return that null rather than a default. Most values are raw strings, so amounts
 * pass through unparsed and unformatted. Four elements are nested beans (AccontiCompensatiIntern,
 * ResiduoOnlus and the two credit entries) that JAXB builds and walks recursively. Nothing here
 * checks the values or relates them to each other.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the exact sequence of the twenty-four child elements when marshalling. Each entry
 * must match a field name, and reordering the list changes the order of the XML output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Dati_Type", propOrder = { "residuoCreditoErogazioneCultura", "residuoCreditoPrimaCasa",
		"residuoCreditoOccupazione", "residuoCreditoSisma", "residuoCreditoFondiPensione", "residuoCreditoMediazioni",
		"totSpeseSanitarieRateizzate", "redditoAgevolazioniFiscali", "redditoComplessivoAcconto",
		"rigoDifferenzaAcconto", "accontiCompensatiIntern", "redditiFondiariNonImponibili",
		"redditoAbitazionePrincipalePertinenze", "residuoDeduzioneSommeRestituite", "residuoErogazioniScuola",
		"residuoCreditoNegoziazione", "residuoCreditoVideosorveglianza", "residuoOnlus", "residuoErogazioniSportive",
		"residuoBonificaAmbientale", "residuoMonopattini", "creditoErogazioniSportive", "rataBonificaAmbientale",
		"creditoErogazioneCultura" })
public class AltriDatiType {

	// Amount fields like this one are plain strings, so whatever text the XML carries is stored
	// verbatim, and any numeric check is left to the code that reads it.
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
	// Nested complex element: JAXB creates an AcoontiCompensatiInternType instance only when the
	// element is present and otherwise leaves the field null, so callers must null-check before
	// reaching into it.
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
	// Another nested bean, and the same null rule applies when the ResiduoOnlus element is
	// missing.
	@XmlElement(name = "ResiduoOnlus")
	protected ResiduoOnlusType residuoOnlus;
	@XmlElement(name = "ResiduoErogazioniSportive")
	protected String residuoErogazioniSportive;
	@XmlElement(name = "ResiduoBonificaAmbientale")
	protected String residuoBonificaAmbientale;
	@XmlElement(name = "ResiduoMonopattini")
	protected String residuoMonopattini;
	// This element and CreditoErogazioneCultura below share CredErogazioneCulturaType, so both
	// carry the same child structure and only the XML element name tells them apart.
	@XmlElement(name = "CreditoErogazioniSportive")
	protected CredErogazioneCulturaType creditoErogazioniSportive;
	@XmlElement(name = "RataBonificaAmbientale")
	protected String rataBonificaAmbientale;
	// Last in propOrder, so it is written after RataBonificaAmbientale.
	@XmlElement(name = "CreditoErogazioneCultura")
	protected CredErogazioneCulturaType creditoErogazioneCultura;

	// Getters return the stored reference as it is; an absent element yields null rather than an
	// empty string.
	public String getResiduoCreditoErogazioneCultura() {
		return this.residuoCreditoErogazioneCultura;
	}

	// Setters store the value without validation. Passing null drops the element from marshalled
	// output, since JAXB omits null fields that are not nillable.
	public void setResiduoCreditoErogazioneCultura(String value) {
		this.residuoCreditoErogazioneCultura = value;
	}

	public String getResiduoCreditoPrimaCasa() {
		return this.residuoCreditoPrimaCasa;
	}

	public void setResiduoCreditoPrimaCasa(String value) {
		this.residuoCreditoPrimaCasa = value;
	}

	public String getResiduoCreditoOccupazione() {
		return this.residuoCreditoOccupazione;
	}

	public void setResiduoCreditoOccupazione(String value) {
		this.residuoCreditoOccupazione = value;
	}

	public String getResiduoCreditoSisma() {
		return this.residuoCreditoSisma;
	}

	public void setResiduoCreditoSisma(String value) {
		this.residuoCreditoSisma = value;
	}

	public String getResiduoCreditoFondiPensione() {
		return this.residuoCreditoFondiPensione;
	}

	public void setResiduoCreditoFondiPensione(String value) {
		this.residuoCreditoFondiPensione = value;
	}

	public String getResiduoCreditoMediazioni() {
		return this.residuoCreditoMediazioni;
	}

	public void setResiduoCreditoMediazioni(String value) {
		this.residuoCreditoMediazioni = value;
	}

	public String getTotSpeseSanitarieRateizzate() {
		return this.totSpeseSanitarieRateizzate;
	}

	public void setTotSpeseSanitarieRateizzate(String value) {
		this.totSpeseSanitarieRateizzate = value;
	}

	public String getRedditoAgevolazioniFiscali() {
		return this.redditoAgevolazioniFiscali;
	}

	public void setRedditoAgevolazioniFiscali(String value) {
		this.redditoAgevolazioniFiscali = value;
	}

	public String getRedditoComplessivoAcconto() {
		return this.redditoComplessivoAcconto;
	}

	public void setRedditoComplessivoAcconto(String value) {
		this.redditoComplessivoAcconto = value;
	}

	public String getRigoDifferenzaAcconto() {
		return this.rigoDifferenzaAcconto;
	}

	public void setRigoDifferenzaAcconto(String value) {
		this.rigoDifferenzaAcconto = value;
	}

	// Returns the live nested object, so changes made through it appear the next time this bean is
	// marshalled.
	public AcoontiCompensatiInternType getAccontiCompensatiIntern() {
		return this.accontiCompensatiIntern;
	}

	// Replacing the nested object discards the previous one entirely; its children are not merged.
	public void setAccontiCompensatiIntern(AcoontiCompensatiInternType value) {
		this.accontiCompensatiIntern = value;
	}

	public String getRedditiFondiariNonImponibili() {
		return this.redditiFondiariNonImponibili;
	}

	public void setRedditiFondiariNonImponibili(String value) {
		this.redditiFondiariNonImponibili = value;
	}

	public String getRedditoAbitazionePrincipalePertinenze() {
		return this.redditoAbitazionePrincipalePertinenze;
	}

	public void setRedditoAbitazionePrincipalePertinenze(String value) {
		this.redditoAbitazionePrincipalePertinenze = value;
	}

	public String getResiduoDeduzioneSommeRestituite() {
		return this.residuoDeduzioneSommeRestituite;
	}

	public void setResiduoDeduzioneSommeRestituite(String value) {
		this.residuoDeduzioneSommeRestituite = value;
	}

	public String getResiduoErogazioniScuola() {
		return this.residuoErogazioniScuola;
	}

	public void setResiduoErogazioniScuola(String value) {
		this.residuoErogazioniScuola = value;
	}

	public String getResiduoCreditoNegoziazione() {
		return this.residuoCreditoNegoziazione;
	}

	public void setResiduoCreditoNegoziazione(String value) {
		this.residuoCreditoNegoziazione = value;
	}

	public String getResiduoCreditoVideosorveglianza() {
		return this.residuoCreditoVideosorveglianza;
	}

	public void setResiduoCreditoVideosorveglianza(String value) {
		this.residuoCreditoVideosorveglianza = value;
	}

	// Null here means the ResiduoOnlus element was absent on unmarshalling or was never set.
	public ResiduoOnlusType getResiduoOnlus() {
		return this.residuoOnlus;
	}

	public void setResiduoOnlus(ResiduoOnlusType value) {
		this.residuoOnlus = value;
	}

	public String getResiduoErogazioniSportive() {
		return this.residuoErogazioniSportive;
	}

	public void setResiduoErogazioniSportive(String value) {
		this.residuoErogazioniSportive = value;
	}

	public String getResiduoBonificaAmbientale() {
		return this.residuoBonificaAmbientale;
	}

	public void setResiduoBonificaAmbientale(String value) {
		this.residuoBonificaAmbientale = value;
	}

	public String getResiduoMonopattini() {
		return this.residuoMonopattini;
	}

	public void setResiduoMonopattini(String value) {
		this.residuoMonopattini = value;
	}

	// Takes and returns a CredErogazioneCulturaType instance, the same type used for the culture
	// credit.
	public CredErogazioneCulturaType getCreditoErogazioniSportive() {
		return this.creditoErogazioniSportive;
	}

	public void setCreditoErogazioniSportive(CredErogazioneCulturaType value) {
		this.creditoErogazioniSportive = value;
	}

	// Returns the raw, unparsed string from the RataBonificaAmbientale element.
	public String getRataBonificaAmbientale() {
		return this.rataBonificaAmbientale;
	}

	public void setRataBonificaAmbientale(String value) {
		this.rataBonificaAmbientale = value;
	}

	public CredErogazioneCulturaType getCreditoErogazioneCultura() {
		return this.creditoErogazioneCultura;
	}

	public void setCreditoErogazioneCultura(CredErogazioneCulturaType value) {
		this.creditoErogazioneCultura = value;
	}

}
