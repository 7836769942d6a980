package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Imprese di assicurazione
 *
 *
 * <p>
 * Java class for Imprese_Assicurazione_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Imprese_Assicurazione_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RisultatoRamiDanni" type="{}NumIntero_12_Type" minOccurs="0"/&gt;
 *         &lt;element name="RisultatoRamiVita" type="{}NumIntero_12_Type" minOccurs="0"/&gt;
 *         &lt;element name="AmmortamentoBeniStrumentali" type="{}NumIntero_12_Type" minOccurs="0"/&gt;
 *         &lt;element name="AltreSpese" type="{}NumIntero_12_Type" minOccurs="0"/&gt;
 *         &lt;element name="Dividendi" type="{}NumIntero_12_Type" minOccurs="0"/&gt;
 *         &lt;element name="PerditeDeterioramentoCrediti" type="{}NumIntero_12_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imprese_Assicurazione_Type", propOrder = {
    "risultatoRamiDanni",
    "risultatoRamiVita",
    "ammortamentoBeniStrumentali",
    "altreSpese",
    "dividendi",
    "perditeDeterioramentoCrediti"
})
public class ImpreseAssicurazioneType {

	// The amounts are NumIntero_12 values kept as Strings, so nothing here checks or converts the
	// numbers.
	@XmlElement(name = "RisultatoRamiDanni")
	protected String risultatoRamiDanni;
	// Every amount is optional, and null leaves its element out.
	@XmlElement(name = "RisultatoRamiVita")
	protected String risultatoRamiVita;
	@XmlElement(name = "AmmortamentoBeniStrumentali")
	protected String ammortamentoBeniStrumentali;
	@XmlElement(name = "AltreSpese")
	protected String altreSpese;
	@XmlElement(name = "Dividendi")
	protected String dividendi;
	@XmlElement(name = "PerditeDeterioramentoCrediti")
	protected String perditeDeterioramentoCrediti;

	/**
	 * Gets the value of the risultatoRamiDanni property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getRisultatoRamiDanni() {
		// This returns the raw text; callers must parse it to do arithmetic.
		return risultatoRamiDanni;
	}

	/**
	 * Sets the value of the risultatoRamiDanni property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setRisultatoRamiDanni(String value) {
		this.risultatoRamiDanni = value;
	}

	/**
	 * Gets the value of the risultatoRamiVita property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getRisultatoRamiVita() {
		return risultatoRamiVita;
	}

	/**
	 * Sets the value of the risultatoRamiVita property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setRisultatoRamiVita(String value) {
		this.risultatoRamiVita = value;
	}

	/**
	 * Gets the value of the ammortamentoBeniStrumentali property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getAmmortamentoBeniStrumentali() {
		return ammortamentoBeniStrumentali;
	}

	/**
	 * Sets the value of the ammortamentoBeniStrumentali property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setAmmortamentoBeniStrumentali(String value) {
		this.ammortamentoBeniStrumentali = value;
	}

	/**
	 * Gets the value of the altreSpese property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getAltreSpese() {
		return altreSpese;
	}

	/**
	 * Sets the value of the altreSpese property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setAltreSpese(String value) {
		this.altreSpese = value;
	}

	/**
	 * Gets the value of the dividendi property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDividendi() {
		return dividendi;
	}

	/**
	 * Sets the value of the dividendi property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDividendi(String value) {
		this.dividendi = value;
	}

	/**
	 * Gets the value of the perditeDeterioramentoCrediti property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPerditeDeterioramentoCrediti() {
		return perditeDeterioramentoCrediti;
	}

	/**
	 * Sets the value of the perditeDeterioramentoCrediti property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setPerditeDeterioramentoCrediti(String value) {
		this.perditeDeterioramentoCrediti = value;
	}

}
