package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Amministrazioni_Prod_Agricoli_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Amministrazioni_Prod_Agricoli_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Corrispettivi" minOccurs="0"/>
 *         &lt;element ref="{}AcquistiProduzione" minOccurs="0"/>
 *         &lt;element ref="{}Deduzioni" minOccurs="0"/>
 *         &lt;element ref="{}ValoreProduzioneNetta" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amministrazioni_Prod_Agricoli_Type", propOrder = { "corrispettivi", "acquistiProduzione", "deduzioni",
		"valoreProduzioneNetta" })
public class AmministrazioniProdAgricoliType {

	// All elements are optional and are amounts held as text with no numeric checks.
	@XmlElement(name = "Corrispettivi")
	protected String corrispettivi;

	@XmlElement(name = "AcquistiProduzione")
	protected String acquistiProduzione;

	// Agricultural variant of the deductions type, bound to the same Deduzioni element name used
	// by the other Amministrazioni classes.
	@XmlElement(name = "Deduzioni")
	protected DeduzioniAgricoliIKType deduzioni;

	// Net value is stored as given; nothing here computes it from receipts, purchases and
	// deductions.
	@XmlElement(name = "ValoreProduzioneNetta")
	protected String valoreProduzioneNetta;

	/**
	 * Recupera il valore della proprietà corrispettivi.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCorrispettivi() {
		return corrispettivi;
	}

	/**
	 * Imposta il valore della proprietà corrispettivi.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCorrispettivi(String value) {
		this.corrispettivi = value;
	}

	/**
	 * Recupera il valore della proprietà acquistiProduzione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAcquistiProduzione() {
		return acquistiProduzione;
	}

	/**
	 * Imposta il valore della proprietà acquistiProduzione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAcquistiProduzione(String value) {
		this.acquistiProduzione = value;
	}

	/**
	 * Recupera il valore della proprietà deduzioni.
	 * 
	 * @return possible object is {@link DeduzioniAgricoliIKType }
	 * 
	 */
	public DeduzioniAgricoliIKType getDeduzioni() {
		// Returns the live nested object or null; it is never created on demand.
		return deduzioni;
	}

	/**
	 * Imposta il valore della proprietà deduzioni.
	 * 
	 * @param value allowed object is {@link DeduzioniAgricoliIKType }
	 * 
	 */
	public void setDeduzioni(DeduzioniAgricoliIKType value) {
		this.deduzioni = value;
	}

	/**
	 * Recupera il valore della proprietà valoreProduzioneNetta.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValoreProduzioneNetta() {
		return valoreProduzioneNetta;
	}

	/**
	 * Imposta il valore della proprietà valoreProduzioneNetta.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setValoreProduzioneNetta(String value) {
		this.valoreProduzioneNetta = value;
	}

}
