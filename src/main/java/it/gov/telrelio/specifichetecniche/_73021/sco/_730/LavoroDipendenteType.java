package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Lavoro_Dipendente_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lavoro_Dipendente_Type", propOrder = { "tipologiaReddito", "tipoContratto", "reddito",
		"altriRedditi" })
public class LavoroDipendenteType {

	// TipologiaReddito and Reddito are required, while TipoContratto and AltriRedditi may be null
	// and are then dropped on marshalling.
	@XmlElement(name = "TipologiaReddito", required = true)
	protected String tipologiaReddito;
	@XmlElement(name = "TipoContratto")
	protected String tipoContratto;
	// Reddito is held as text, not as a number, so the XML value travels unchanged and any
	// arithmetic has to parse it first.
	@XmlElement(name = "Reddito", required = true)
	protected String reddito;
	// Must stay last in propOrder; changing the order changes the sequence of the marshalled
	// elements.
	@XmlElement(name = "AltriRedditi")
	protected String altriRedditi;

	/**
	 * Gets the value of the tipologiaReddito property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipologiaReddito() {
		return tipologiaReddito;
	}

	/**
	 * Sets the value of the tipologiaReddito property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipologiaReddito(String value) {
		this.tipologiaReddito = value;
	}

	/**
	 * Gets the value of the tipoContratto property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoContratto() {
		return tipoContratto;
	}

	/**
	 * Sets the value of the tipoContratto property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoContratto(String value) {
		this.tipoContratto = value;
	}

	/**
	 * Gets the value of the reddito property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReddito() {
		return reddito;
	}

	/**
	 * Sets the value of the reddito property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReddito(String value) {
		this.reddito = value;
	}

	/**
	 * Gets the value of the altriRedditi property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAltriRedditi() {
		return altriRedditi;
	}

	/**
	 * Sets the value of the altriRedditi property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAltriRedditi(String value) {
		this.altriRedditi = value;
	}

}
