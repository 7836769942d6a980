/*
 * JAXB binding for Valore_Type, holding an initial value, increments, decrements and a final
 * value. Each is an optional string element marshalled in that order.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields directly, so JAXB bypasses the getters and setters
 * below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Valore_Type", propOrder = {
    "valoreIniziale",
    "incrementi",
    "decrementi",
    "valoreFinale"
})
public class ValoreType {

	/**
	 * Valore iniziale
	 *
	 */
	@XmlElement(name = "ValoreIniziale")
	protected String valoreIniziale;
	/**
	 * Incrementi
	 *
	 */
	@XmlElement(name = "Incrementi")
	protected String incrementi;
	/**
	 * Decrementi
	 *
	 */
	@XmlElement(name = "Decrementi")
	protected String decrementi;
	/**
	 * Valore finale
	 *
	 */
	@XmlElement(name = "ValoreFinale")
	protected String valoreFinale;

	// Returns null when ValoreIniziale was absent from the XML.
	public String getValoreIniziale() {
		return valoreIniziale;
	}

	public void setValoreIniziale(String valoreIniziale) {
		this.valoreIniziale = valoreIniziale;
	}

	public String getIncrementi() {
		return incrementi;
	}

	public void setIncrementi(String incrementi) {
		this.incrementi = incrementi;
	}

	public String getDecrementi() {
		return decrementi;
	}

	public void setDecrementi(String decrementi) {
		this.decrementi = decrementi;
	}

	// ValoreFinale is stored as given, and this class derives no value from the other three
	// fields.
	public String getValoreFinale() {
		return valoreFinale;
	}

	public void setValoreFinale(String valoreFinale) {
		this.valoreFinale = valoreFinale;
	}

}
