package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Codice Fiscale e firma del revisore: informazioni valorizzate dal
 * controllore fiscale. Tali controlli si baseranno sulle informazioni presenti
 * all???Anagrafe Tributaria.
 *
 *
 * <p>
 * Java class for Firma_Revisore_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Firma_Revisore_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Soggetto" type="{}Alfanumerico_50_Type" minOccurs="0"/&gt;
 *         &lt;element name="CodiceFiscale" type="{}CodiceFiscale_Type" minOccurs="0"/&gt;
 *         &lt;element name="FirmaDichiarante" type="{}SiNo3ab_Type" minOccurs="0"/&gt;
 *         &lt;element name="FirmaAttestazione" type="{}SiNo_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Revisore_Type", propOrder = {
    "soggetto",
    "codiceFiscale",
    "firmaDichiarante",
    "firmaAttestazione"
})
public class FirmaRevisoreType {

	// This class has no namespace on @XmlType, so it binds to the package default, unlike the
	// common-namespace FirmaRevisoreTmType.
	@XmlElement(name = "Soggetto")
	protected String soggetto;
	// Every element is optional, so any of these fields may be null after unmarshalling.
	@XmlElement(name = "CodiceFiscale")
	protected String codiceFiscale;
	// Byte is boxed so that "not given" (null) can be told apart from a value of 0.
	@XmlElement(name = "FirmaDichiarante")
	protected Byte firmaDichiarante;
	// FirmaAttestazione is the element this type has beyond FirmaRevisoreTmType, and propOrder
	// writes it last.
	@XmlElement(name = "FirmaAttestazione")
	protected Byte firmaAttestazione;

	/**
	 * Gets the value of the soggetto property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSoggetto() {
		// Null when Soggetto was absent from the input.
		return soggetto;
	}

	/**
	 * Sets the value of the soggetto property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setSoggetto(String value) {
		// No length check is made here, even though the schema fragment above declares
		// Alfanumerico_50_Type.
		this.soggetto = value;
	}

	/**
	 * Gets the value of the codiceFiscale property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCodiceFiscale() {
		// May be null, and the value is returned exactly as parsed, with no format check.
		return codiceFiscale;
	}

	/**
	 * Sets the value of the codiceFiscale property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCodiceFiscale(String value) {
		// Not checked against CodiceFiscale_Type here. Invalid text is only caught if the XML is
		// validated against the schema.
		this.codiceFiscale = value;
	}

	/**
	 * Gets the value of the firmaDichiarante property.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getFirmaDichiarante() {
		// Returns the boxed value. Unboxing a null result to byte throws NullPointerException.
		return firmaDichiarante;
	}

	/**
	 * Sets the value of the firmaDichiarante property.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setFirmaDichiarante(Byte value) {
		// Null omits the element, and any Byte value is accepted here.
		this.firmaDichiarante = value;
	}

	/**
	 * Gets the value of the firmaAttestazione property.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getFirmaAttestazione() {
		// Null means the attestation flag was absent, not that it was negative.
		return firmaAttestazione;
	}

	/**
	 * Sets the value of the firmaAttestazione property.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setFirmaAttestazione(Byte value) {
		// Null omits FirmaAttestazione. When present, it is written after FirmaDichiarante because
		// it is last in propOrder.
		this.firmaAttestazione = value;
	}

}
