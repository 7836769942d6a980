/*
 * Holds nine optional text values, from Dominicali through AbitazionePrincipalePertinenze, bound
 * to their fields by JAXB. propOrder fixes the output order of the elements and must name every
 * bound field, so a new field also has to be added to that list. Each getter and setter only reads
 * or stores its field; nothing here computes or checks totals.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Riepilogo_Redditi_Type", propOrder = {
		"dominicali",
		"agrari",
		"fabbricati",
		"lavDip",
		"altriRedditi",
		"imponibileCedolare",
		"imponibileCedolareOrdinario",
		"imponibileCedolareAgevolato",
		"abitazionePrincipalePertinenze"
})
public class RiepilogoRedditiType {

	// Held as text; any arithmetic on these amounts is left to callers.
	@XmlElement(name = "Dominicali")
	protected String dominicali;

	@XmlElement(name = "Agrari")
	protected String agrari;

	@XmlElement(name = "Fabbricati")
	protected String fabbricati;

	@XmlElement(name = "LavDip")
	protected String lavDip;

	@XmlElement(name = "AltriRedditi")
	protected String altriRedditi;

	// This and the two ImponibileCedolare fields below are independent; nothing here makes them
	// add up or agree.
	@XmlElement(name = "ImponibileCedolare")
	protected String imponibileCedolare;

	@XmlElement(name = "ImponibileCedolareOrdinario")
	protected String imponibileCedolareOrdinario;

	@XmlElement(name = "ImponibileCedolareAgevolato")
	protected String imponibileCedolareAgevolato;

	// Last in propOrder, so it is written after the three cedolare elements.
	@XmlElement(name = "AbitazionePrincipalePertinenze")
	protected String abitazionePrincipalePertinenze;

	public String getDominicali() {
		return dominicali;
	}

	public void setDominicali(String value) {
		this.dominicali = value;
	}

	public String getAgrari() {
		return agrari;
	}

	public void setAgrari(String value) {
		this.agrari = value;
	}

	public String getFabbricati() {
		return fabbricati;
	}

	public void setFabbricati(String value) {
		this.fabbricati = value;
	}

	public String getLavDip() {
		return lavDip;
	}

	public void setLavDip(String value) {
		this.lavDip = value;
	}

	public String getAltriRedditi() {
		return altriRedditi;
	}

	public void setAltriRedditi(String value) {
		this.altriRedditi = value;
	}

	public String getImponibileCedolare() {
		return imponibileCedolare;
	}

	public void setImponibileCedolare(String value) {
		this.imponibileCedolare = value;
	}

	public String getImponibileCedolareOrdinario() {
		return imponibileCedolareOrdinario;
	}

	public void setImponibileCedolareOrdinario(String value) {
		this.imponibileCedolareOrdinario = value;
	}

	public String getImponibileCedolareAgevolato() {
		return imponibileCedolareAgevolato;
	}

	public void setImponibileCedolareAgevolato(String value) {
		this.imponibileCedolareAgevolato = value;
	}

	public String getAbitazionePrincipalePertinenze() {
		return abitazionePrincipalePertinenze;
	}

	public void setAbitazionePrincipalePertinenze(String value) {
		this.abitazionePrincipalePertinenze = value;
	}

}
