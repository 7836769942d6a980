package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are optional and come in the order Importo, Casella.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Quadro_I_Type", propOrder = { "importo", "casella" })
public class QuadroIType {

	// The amount is kept as text, so formatting and validation are left to the schema and to
	// callers.
	@XmlElement(name = "Importo")
	protected String importo;
	// The boxed Byte lets the box be left out by being null. Values above 127 cannot be stored.
	@XmlElement(name = "Casella")
	protected Byte casella;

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
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImporto(String value) {

		this.importo = value;

	}

	/**
	 * Gets the value of the casella property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCasella() {
		return casella;
	}

	/**
	 * Sets the value of the casella property.
	 * 
	 * @param value allowed object is {@link Byte }
	 * 
	 */
	public void setCasella(Byte value) {

		this.casella = value;

	}

}
