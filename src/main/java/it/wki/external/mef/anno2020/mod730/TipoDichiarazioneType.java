package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Tipo_Dichiarazione_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tipo_Dichiarazione_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = { "correttiva", "integrativaAFavore", "integrativa", "integrativaArt2Co8Ter" })
public class TipoDichiarazioneType {

	// Belongs to the common namespace set in @XmlType. Each flag is a nullable Byte.
	@XmlElement(name = "Correttiva")
	protected Byte correttiva;
	// Nothing here stops several of these flags from being set at once. Any exclusivity is left to
	// the schema or to callers.
	@XmlElement(name = "IntegrativaAFavore")
	protected Byte integrativaAFavore;
	@XmlElement(name = "Integrativa")
	protected Byte integrativa;
	// Written last, as fixed by propOrder. A null value leaves the element out.
	@XmlElement(name = "IntegrativaArt2Co8Ter")
	protected Byte integrativaArt2Co8Ter;

	/**
	 * Recupera il valore della proprietà correttiva.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCorrettiva() {
		return correttiva;
	}

	/**
	 * Imposta il valore della proprietà correttiva.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCorrettiva(Byte value) {
		this.correttiva = value;
	}

	/**
	 * Recupera il valore della proprietà integrativaAFavore.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getIntegrativaAFavore() {
		return integrativaAFavore;
	}

	/**
	 * Imposta il valore della proprietà integrativaAFavore.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setIntegrativaAFavore(Byte value) {
		this.integrativaAFavore = value;
	}

	/**
	 * Recupera il valore della proprietà integrativa.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getIntegrativa() {
		return integrativa;
	}

	/**
	 * Imposta il valore della proprietà integrativa.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setIntegrativa(Byte value) {
		this.integrativa = value;
	}

	/**
	 * Recupera il valore della proprietà integrativaArt2Co8Ter.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getIntegrativaArt2Co8Ter() {
		return integrativaArt2Co8Ter;
	}

	/**
	 * Imposta il valore della proprietà integrativaArt2Co8Ter.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setIntegrativaArt2Co8Ter(Byte value) {
		this.integrativaArt2Co8Ter = value;
	}

}
