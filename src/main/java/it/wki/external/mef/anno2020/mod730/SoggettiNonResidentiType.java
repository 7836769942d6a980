package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soggetti_Non_Residenti_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetti_Non_Residenti_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = { "statoEsteroResidenza", "codiceStatoEstero", "codiceIdentificazioneEstero" })
public class SoggettiNonResidentiType {

	// With field access, JAXB binds these fields directly rather than through the getters and
	// setters, so the element name comes from this annotation and not from the field name. The
	// child elements are written in propOrder sequence.
	@XmlElement(name = "StatoEsteroResidenza")
	protected String statoEsteroResidenza;
	// This field has no required flag, so an unset (null) value is simply left out of the output.
	@XmlElement(name = "CodiceStatoEstero")
	protected String codiceStatoEstero;
	// This element is optional. JAXB writes a null value as an absent element, not as an empty
	// one.
	@XmlElement(name = "CodiceIdentificazioneEstero")
	protected String codiceIdentificazioneEstero;

	/**
	 * Recupera il valore della proprietà statoEsteroResidenza.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatoEsteroResidenza() {
		return statoEsteroResidenza;
	}

	/**
	 * Imposta il valore della proprietà statoEsteroResidenza.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatoEsteroResidenza(String value) {
		this.statoEsteroResidenza = value;
	}

	/**
	 * Recupera il valore della proprietà codiceStatoEstero.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceStatoEstero() {
		return codiceStatoEstero;
	}

	/**
	 * Imposta il valore della proprietà codiceStatoEstero.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceStatoEstero(String value) {
		this.codiceStatoEstero = value;
	}

	/**
	 * Recupera il valore della proprietà codiceIdentificazioneEstero.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceIdentificazioneEstero() {
		return codiceIdentificazioneEstero;
	}

	/**
	 * Imposta il valore della proprietà codiceIdentificazioneEstero.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceIdentificazioneEstero(String value) {
		this.codiceIdentificazioneEstero = value;
	}

}
