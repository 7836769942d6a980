package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Its propOrder only covers the fields declared here. Inherited TassazioneSeparataType elements
 * are written first, as JAXB handles subclass content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Eredi_Legatari_Type", propOrder = { "tipoReddito", "redditoTotale",
		"quotaImposteSuccessioni" })
public class RedditiErediLegatariType extends TassazioneSeparataType {

	// Required element, kept as free text with no enum constraint applied here.
	@XmlElement(name = "TipoReddito", required = true)
	protected String tipoReddito;
	// Amounts are strings, so numeric format is not checked in this class.
	@XmlElement(name = "RedditoTotale")
	protected String redditoTotale;
	@XmlElement(name = "QuotaImposteSuccessioni")
	protected String quotaImposteSuccessioni;

	/**
	 * Gets the value of the tipoReddito property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Sets the value of the tipoReddito property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipoReddito(String value) {

		this.tipoReddito = value;

	}

	/**
	 * Gets the value of the redditoTotale property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedditoTotale() {
		return redditoTotale;
	}

	/**
	 * Sets the value of the redditoTotale property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRedditoTotale(String value) {

		this.redditoTotale = value;

	}

	/**
	 * Gets the value of the quotaImposteSuccessioni property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQuotaImposteSuccessioni() {
		return quotaImposteSuccessioni;
	}

	/**
	 * Sets the value of the quotaImposteSuccessioni property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setQuotaImposteSuccessioni(String value) {

		this.quotaImposteSuccessioni = value;

	}

}
