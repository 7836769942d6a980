package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends ResidenzaAnagraficaType. The four fields here follow the inherited elements in the order
 * shown.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Anagrafica_730_Type", propOrder = { "tipologia", "numCivico", "frazione",
		"primaPresentazione" })
public class ResidenzaAnagrafica730Type extends ResidenzaAnagraficaType {

	@XmlElement(name = "Tipologia")
	protected String tipologia;
	// The house number is text, so values with letters or slashes are accepted.
	@XmlElement(name = "NumCivico")
	protected String numCivico;
	@XmlElement(name = "Frazione")
	protected String frazione;
	// The boxed Byte allows the flag to be left out by being null. Nothing here restricts its
	// range.
	@XmlElement(name = "PrimaPresentazione")
	protected Byte primaPresentazione;

	/**
	 * Gets the value of the tipologia property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipologia() {
		return tipologia;
	}

	/**
	 * Sets the value of the tipologia property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipologia(String value) {

		this.tipologia = value;

	}

	/**
	 * Gets the value of the numCivico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumCivico() {
		return numCivico;
	}

	/**
	 * Sets the value of the numCivico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNumCivico(String value) {

		this.numCivico = value;

	}

	/**
	 * Gets the value of the frazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFrazione() {
		return frazione;
	}

	/**
	 * Sets the value of the frazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFrazione(String value) {

		this.frazione = value;

	}

	/**
	 * Gets the value of the primaPresentazione property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getPrimaPresentazione() {
		return primaPresentazione;
	}

	/**
	 * Sets the value of the primaPresentazione property.
	 * 
	 * @param value allowed object is {@link Byte }
	 * 
	 */
	public void setPrimaPresentazione(Byte value) {

		this.primaPresentazione = value;

	}

}
