package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Iva_Acquisto_Abitazione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Iva_Acquisto_Abitazione_Type", propOrder = { "numeroRata", "importo" })
public class IvaAcquistoAbitazioneType {

	// Both elements are optional here, so an instance with neither set is written as an empty
	// element.
	@XmlElement(name = "NumeroRata")
	protected String numeroRata;
	// Importo is kept as a string, so no numeric parsing or rounding takes place in this class.
	@XmlElement(name = "Importo")
	protected String importo;

	/**
	 * Gets the value of the numeroRata property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroRata() {
		return numeroRata;
	}

	/**
	 * Sets the value of the numeroRata property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroRata(String value) {
		this.numeroRata = value;
	}

	/**
	 * Gets the value of the importo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImporto() {
		return importo;
	}

	/**
	 * Sets the value of the importo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImporto(String value) {
		this.importo = value;
	}

}
