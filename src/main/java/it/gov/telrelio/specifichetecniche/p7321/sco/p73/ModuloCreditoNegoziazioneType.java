package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Credito_Negoziazione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Credito_Negoziazione_Type", propOrder = { "creditoSpettante" })
public class ModuloCreditoNegoziazioneType {

	// Stored as raw text with no parsing or range check, so a malformed amount passes through
	// binding unchanged and only fails, if at all, where it is later converted.
	@XmlElement(name = "CreditoSpettante")
	protected String creditoSpettante;

	/**
	 * Gets the value of the creditoSpettante property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoSpettante() {
		return creditoSpettante;
	}

	/**
	 * Sets the value of the creditoSpettante property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCreditoSpettante(String value) {
		this.creditoSpettante = value;
	}

}
