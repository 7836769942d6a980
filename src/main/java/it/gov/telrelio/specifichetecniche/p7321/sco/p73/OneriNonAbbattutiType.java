package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Oneri_Non_Abbattuti_Type complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 *
 * <pre>
 * &lt;complexType name="Oneri_Non_Abbattuti_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DetrazSpeseAssPersonale" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DetrazErogazBiennaleVenezia" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DetrazErogazSpettacolo" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DetrazErogazSettoreMusicale" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DeduzContributiPaesiSviluppo" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DeduzOnlus" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DetrazOspedaleGalliera" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="InteressiMutuiAgrari" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DeduzTrust" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Oneri_Non_Abbattuti_Type", propOrder = { "detrazSpeseAssPersonale", "detrazErogazBiennaleVenezia",
		"detrazErogazSpettacolo", "detrazErogazSettoreMusicale", "deduzContributiPaesiSviluppo", "deduzOnlus",
		"detrazOspedaleGalliera", "interessiMutuiAgrari", "deduzTrust" })
public class OneriNonAbbattutiType {

	// With field access JAXB reads and writes these fields directly, so any check or conversion
	// added to a getter or setter is skipped during marshalling and unmarshalling. Each field name
	// must also stay listed in propOrder, or the JAXB context cannot be built.
	@XmlElement(name = "DetrazSpeseAssPersonale")
	protected String detrazSpeseAssPersonale;
	// Amounts are kept as the raw text of the element, with no parsing or range check. Whatever
	// text the input held is stored and written back unchanged, so a malformed amount shows up
	// only if schema validation or later code rejects it.
	@XmlElement(name = "DetrazErogazBiennaleVenezia")
	protected String detrazErogazBiennaleVenezia;
	// Every element in this type is optional. Null means the element is absent, and the marshaller
	// then leaves it out rather than writing an empty element.
	@XmlElement(name = "DetrazErogazSpettacolo")
	protected String detrazErogazSpettacolo;
	@XmlElement(name = "DetrazErogazSettoreMusicale")
	protected String detrazErogazSettoreMusicale;
	// The XML names keep the schema's capitalisation, while propOrder uses the Java field names.
	// Renaming a field is safe only if its propOrder entry changes with it; the name attribute
	// alone ties the field to the XML.
	@XmlElement(name = "DeduzContributiPaesiSviluppo")
	protected String deduzContributiPaesiSviluppo;
	@XmlElement(name = "DeduzOnlus")
	protected String deduzOnlus;
	// Output order follows propOrder, not the order in which the fields are declared. Moving a
	// field here changes nothing in the XML; moving its propOrder entry does.
	@XmlElement(name = "DetrazOspedaleGalliera")
	protected String detrazOspedaleGalliera;
	@XmlElement(name = "InteressiMutuiAgrari")
	protected String interessiMutuiAgrari;
	// The setters accept null to clear a value. An empty string is written as an empty element,
	// which is not the same as an absent one.
	@XmlElement(name = "DeduzTrust")
	protected String deduzTrust;

	/**
	 * Recupera il valore della proprietà detrazSpeseAssPersonale.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDetrazSpeseAssPersonale() {
		// Returns null when the element was absent on input, so callers that add up these amounts
		// have to treat null as missing rather than as zero.
		return detrazSpeseAssPersonale;
	}

	/**
	 * Imposta il valore della proprietà detrazSpeseAssPersonale.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDetrazSpeseAssPersonale(String value) {
		this.detrazSpeseAssPersonale = value;
	}

	/**
	 * Recupera il valore della proprietà detrazErogazBiennaleVenezia.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDetrazErogazBiennaleVenezia() {
		return detrazErogazBiennaleVenezia;
	}

	/**
	 * Imposta il valore della proprietà detrazErogazBiennaleVenezia.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDetrazErogazBiennaleVenezia(String value) {
		this.detrazErogazBiennaleVenezia = value;
	}

	/**
	 * Recupera il valore della proprietà detrazErogazSpettacolo.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDetrazErogazSpettacolo() {
		return detrazErogazSpettacolo;
	}

	/**
	 * Imposta il valore della proprietà detrazErogazSpettacolo.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDetrazErogazSpettacolo(String value) {
		this.detrazErogazSpettacolo = value;
	}

	/**
	 * Recupera il valore della proprietà detrazErogazSettoreMusicale.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDetrazErogazSettoreMusicale() {
		return detrazErogazSettoreMusicale;
	}

	/**
	 * Imposta il valore della proprietà detrazErogazSettoreMusicale.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDetrazErogazSettoreMusicale(String value) {
		this.detrazErogazSettoreMusicale = value;
	}

	/**
	 * Recupera il valore della proprietà deduzContributiPaesiSviluppo.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDeduzContributiPaesiSviluppo() {
		return deduzContributiPaesiSviluppo;
	}

	/**
	 * Imposta il valore della proprietà deduzContributiPaesiSviluppo.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDeduzContributiPaesiSviluppo(String value) {
		this.deduzContributiPaesiSviluppo = value;
	}

	/**
	 * Recupera il valore della proprietà deduzOnlus.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDeduzOnlus() {
		return deduzOnlus;
	}

	/**
	 * Imposta il valore della proprietà deduzOnlus.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDeduzOnlus(String value) {
		this.deduzOnlus = value;
	}

	/**
	 * Recupera il valore della proprietà detrazOspedaleGalliera.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDetrazOspedaleGalliera() {
		return detrazOspedaleGalliera;
	}

	/**
	 * Imposta il valore della proprietà detrazOspedaleGalliera.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDetrazOspedaleGalliera(String value) {
		this.detrazOspedaleGalliera = value;
	}

	/**
	 * Recupera il valore della proprietà interessiMutuiAgrari.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getInteressiMutuiAgrari() {
		return interessiMutuiAgrari;
	}

	/**
	 * Imposta il valore della proprietà interessiMutuiAgrari.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setInteressiMutuiAgrari(String value) {
		this.interessiMutuiAgrari = value;
	}

	/**
	 * Recupera il valore della proprietà deduzTrust.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDeduzTrust() {
		return deduzTrust;
	}

	/**
	 * Imposta il valore della proprietà deduzTrust.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDeduzTrust(String value) {
		this.deduzTrust = value;
	}

}
