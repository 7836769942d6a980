package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Spese_Arredo_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Arredo_Type", propOrder = { "numeroRata", "importo" })
public class SpeseArredoType {

	// The installment number is a String. No range or integer check is applied.
	@XmlElement(name = "NumeroRata")
	protected String numeroRata;
	// The amount is a String and is written as given, after NumeroRata.
	@XmlElement(name = "Importo")
	protected String importo;

	/**
	 * Recupera il valore della proprietà numeroRata.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroRata() {
		return numeroRata;
	}

	/**
	 * Imposta il valore della proprietà numeroRata.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroRata(String value) {
		this.numeroRata = value;
	}

	/**
	 * Recupera il valore della proprietà importo.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImporto() {
		return importo;
	}

	/**
	 * Imposta il valore della proprietà importo.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImporto(String value) {
		this.importo = value;
	}

}
