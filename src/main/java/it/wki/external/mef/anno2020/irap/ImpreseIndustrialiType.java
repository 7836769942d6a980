package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Imprese industriali, commerciali o di servizi
 *
 *
 * <p>
 * Java class for Imprese_Industriali_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Imprese_Industriali_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ComponentiPositivi" type="{}Componenti_Positivi_Art_5_Type" minOccurs="0"/&gt;
 *         &lt;element name="TotalePositivi" type="{}NumIntero_13_Type" minOccurs="0"/&gt;
 *         &lt;element name="ComponentiNegativi" type="{}Componenti_Negativi_Art_5_Type" minOccurs="0"/&gt;
 *         &lt;element name="TotaleNegativi" type="{}NumIntero_13_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imprese_Industriali_Type", propOrder = {
    "componentiPositivi",
    "totalePositivi",
    "componentiNegativi",
    "totaleNegativi"
})
public class ImpreseIndustrialiType {

	// Totals are kept as separate Strings next to their component groups, and nothing here checks
	// that they match the component sums.
	@XmlElement(name = "ComponentiPositivi")
	protected ComponentiPositiviArt5Type componentiPositivi;
	// NumIntero_13 text; null omits it, and callers must parse it themselves.
	@XmlElement(name = "TotalePositivi")
	protected String totalePositivi;
	@XmlElement(name = "ComponentiNegativi")
	protected ComponentiNegativiArt5Type componentiNegativi;
	// This value is not derived from componentiNegativi, so updating one does not update the
	// other.
	@XmlElement(name = "TotaleNegativi")
	protected String totaleNegativi;

	/**
	 * Gets the value of the componentiPositivi property.
	 *
	 * @return possible object is {@link ComponentiPositiviArt5Type }
	 *
	 */
	public ComponentiPositiviArt5Type getComponentiPositivi() {
		return componentiPositivi;
	}

	/**
	 * Sets the value of the componentiPositivi property.
	 *
	 * @param value allowed object is {@link ComponentiPositiviArt5Type }
	 *
	 */
	public void setComponentiPositivi(ComponentiPositiviArt5Type value) {
		this.componentiPositivi = value;
	}

	/**
	 * Gets the value of the totalePositivi property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getTotalePositivi() {
		return totalePositivi;
	}

	/**
	 * Sets the value of the totalePositivi property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setTotalePositivi(String value) {
		this.totalePositivi = value;
	}

	/**
	 * Gets the value of the componentiNegativi property.
	 *
	 * @return possible object is {@link ComponentiNegativiArt5Type }
	 *
	 */
	public ComponentiNegativiArt5Type getComponentiNegativi() {
		return componentiNegativi;
	}

	/**
	 * Sets the value of the componentiNegativi property.
	 *
	 * @param value allowed object is {@link ComponentiNegativiArt5Type }
	 *
	 */
	public void setComponentiNegativi(ComponentiNegativiArt5Type value) {
		this.componentiNegativi = value;
	}

	/**
	 * Gets the value of the totaleNegativi property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getTotaleNegativi() {
		return totaleNegativi;
	}

	/**
	 * Sets the value of the totaleNegativi property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setTotaleNegativi(String value) {
		this.totaleNegativi = value;
	}

}
