package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soglie_Esenzione_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soglie_Esenzione_Type", propOrder = { "sogliaEsenzione", "esenzioneTotale" })
public class SoglieEsenzioneType {

	// Both fields are strings, so JAXB does no numeric or format checking when it reads or writes
	// them.
	@XmlElement(name = "SogliaEsenzione")
	protected String sogliaEsenzione;
	// This element is optional and is written after SogliaEsenzione.
	@XmlElement(name = "EsenzioneTotale")
	protected String esenzioneTotale;

	/**
	 * Recupera il valore della proprietà sogliaEsenzione.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSogliaEsenzione() {
		return sogliaEsenzione;
	}

	/**
	 * Imposta il valore della proprietà sogliaEsenzione.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSogliaEsenzione(String value) {
		this.sogliaEsenzione = value;
	}

	/**
	 * Recupera il valore della proprietà esenzioneTotale.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEsenzioneTotale() {
		return esenzioneTotale;
	}

	/**
	 * Imposta il valore della proprietà esenzioneTotale.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEsenzioneTotale(String value) {
		this.esenzioneTotale = value;
	}

}
