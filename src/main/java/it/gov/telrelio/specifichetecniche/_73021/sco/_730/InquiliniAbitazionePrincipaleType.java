package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Inquilini_Abitazione_Principale_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Inquilini_Abitazione_Principale_Type", propOrder = { "tipologia", "giorniPercentuale" })
public class InquiliniAbitazionePrincipaleType {

	// Both elements are required in the schema, yet nothing here checks them; a null field is
	// skipped when marshalling and yields an invalid document.
	@XmlElement(name = "Tipologia", required = true)
	protected String tipologia;
	// GiorniPercentuale is a nested complex type, so it is written as a child element after
	// Tipologia, as propOrder fixes.
	@XmlElement(name = "GiorniPercentuale", required = true)
	protected GiorniPercentualeType giorniPercentuale;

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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipologia(String value) {
		this.tipologia = value;
	}

	/**
	 * Gets the value of the giorniPercentuale property.
	 * 
	 * @return possible object is {@link GiorniPercentualeType }
	 * 
	 */
	public GiorniPercentualeType getGiorniPercentuale() {
		return giorniPercentuale;
	}

	/**
	 * Sets the value of the giorniPercentuale property.
	 * 
	 * @param value
	 *            allowed object is {@link GiorniPercentualeType }
	 * 
	 */
	public void setGiorniPercentuale(GiorniPercentualeType value) {
		this.giorniPercentuale = value;
	}

}
