package it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo Intestazione del Messaggio
 * 
 * <p>
 * Java class for IntestazioneType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntestazioneType", propOrder = { "codiceFiscaleFornitore", "spazioServizioTelematico" })
public class IntestazioneType {

	// Marked required, so the schema expects it, but JAXB does not reject a null value when
	// writing. Element order follows propOrder: the fiscal code comes first, then the telematic
	// service space.
	@XmlElement(name = "CodiceFiscaleFornitore", required = true)
	protected String codiceFiscaleFornitore;
	// Optional element, so it stays null when absent from the input.
	@XmlElement(name = "SpazioServizioTelematico")
	protected String spazioServizioTelematico;

	/**
	 * Codice Fiscale del soggetto che effettua l'invio del file
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceFiscaleFornitore() {
		return codiceFiscaleFornitore;
	}

	/**
	 * Sets the value of the codiceFiscaleFornitore property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceFiscaleFornitore(String value) {
		this.codiceFiscaleFornitore = value;
	}

	/**
	 * Gets the value of the spazioServizioTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpazioServizioTelematico() {
		return spazioServizioTelematico;
	}

	/**
	 * Sets the value of the spazioServizioTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSpazioServizioTelematico(String value) {
		this.spazioServizioTelematico = value;
	}

}
