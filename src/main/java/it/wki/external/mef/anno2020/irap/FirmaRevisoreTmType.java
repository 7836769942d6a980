package it.wki.external.mef.anno2020.irap;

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
 *         &lt;element name="Soggetto" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Alfanumerico_50Type" minOccurs="0"/&gt;
 *         &lt;element name="CodiceFiscale" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CodiceFiscale_Type" minOccurs="0"/&gt;
 *         &lt;element name="FirmaDichiarante" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}SiNo3abType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Revisore_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "soggetto",
    "codiceFiscale",
    "firmaDichiarante"
})
public class FirmaRevisoreTmType {

	// Both this class and FirmaRevisoreType map the schema name Firma_Revisore_Type, but this one
	// sits in the common namespace and has no FirmaAttestazione, so the two cannot be swapped.
	@XmlElement(name = "Soggetto")
	protected String soggetto;
	// Field access means JAXB reads these fields directly, so renaming a field without keeping its
	// @XmlElement name changes the XML it produces.
	@XmlElement(name = "CodiceFiscale")
	protected String codiceFiscale;
	// A null Byte leaves the optional element out of the output, while a set value is written as a
	// number.
	@XmlElement(name = "FirmaDichiarante")
	protected Byte firmaDichiarante;

	/**
	 * Gets the value of the soggetto property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSoggetto() {
		// Null here means Soggetto was absent, and the schema allows that (minOccurs 0).
		return soggetto;
	}

	/**
	 * Sets the value of the soggetto property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setSoggetto(String value) {
		this.soggetto = value;
	}

	/**
	 * Gets the value of the codiceFiscale property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	/**
	 * Sets the value of the codiceFiscale property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

	/**
	 * Gets the value of the firmaDichiarante property.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getFirmaDichiarante() {
		return firmaDichiarante;
	}

	/**
	 * Sets the value of the firmaDichiarante property.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setFirmaDichiarante(Byte value) {
		this.firmaDichiarante = value;
	}

}
