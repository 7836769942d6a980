package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Spese_Arredo_Giovani_Coppie_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Arredo_Giovani_Coppie_Type", propOrder = { "meno35Anni", "importo" })
public class SpeseArredoGiovaniCoppieType {

	// A nullable Byte. Null leaves Meno35Anni out, which is different from an explicit 0.
	@XmlElement(name = "Meno35Anni")
	protected Byte meno35Anni;
	// The amount is kept as a String, so no numeric parsing or rounding happens here.
	@XmlElement(name = "Importo")
	protected String importo;

	/**
	 * Recupera il valore della proprietà meno35Anni.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getMeno35Anni() {
		return meno35Anni;
	}

	/**
	 * Imposta il valore della proprietà meno35Anni.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setMeno35Anni(Byte value) {
		this.meno35Anni = value;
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
