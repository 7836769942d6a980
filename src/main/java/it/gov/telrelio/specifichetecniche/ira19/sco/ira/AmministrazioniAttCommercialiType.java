package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Amministrazioni_Att_Commerciali_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Amministrazioni_Att_Commerciali_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ComponentiPositivi" minOccurs="0"/>
 *         &lt;element ref="{}TotalePositivi" minOccurs="0"/>
 *         &lt;element ref="{}ComponentiNegativi" minOccurs="0"/>
 *         &lt;element ref="{}TotaleNegativi" minOccurs="0"/>
 *         &lt;element ref="{}Deduzioni" minOccurs="0"/>
 *         &lt;element ref="{}ValoreProduzione" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amministrazioni_Att_Commerciali_Type", propOrder = { "componentiPositivi", "totalePositivi",
		"componentiNegativi", "totaleNegativi", "deduzioni", "valoreProduzione" })
public class AmministrazioniAttCommercialiType {

	// Nested complex types are held by reference, so changes made through a returned object show
	// up in this instance.
	@XmlElement(name = "ComponentiPositivi")
	protected ComponentiPositiviArt5Type componentiPositivi;

	// TotalePositivi and TotaleNegativi share one type; nothing here checks that either total
	// matches the sum of its components.
	@XmlElement(name = "TotalePositivi")
	protected TotaleComponentiIKType totalePositivi;

	@XmlElement(name = "ComponentiNegativi")
	protected ComponentiNegativiArt5Type componentiNegativi;

	@XmlElement(name = "TotaleNegativi")
	protected TotaleComponentiIKType totaleNegativi;

	// The deductions type here differs from the one in the institutional and agricultural classes
	// even though the element name is the same.
	@XmlElement(name = "Deduzioni")
	protected DeduzioniCommercIKType deduzioni;

	// Result value kept as text; it is not computed from the other fields, so callers must keep it
	// consistent with them.
	@XmlElement(name = "ValoreProduzione")
	protected String valoreProduzione;

	/**
	 * Recupera il valore della proprietà componentiPositivi.
	 * 
	 * @return possible object is {@link ComponentiPositiviArt5Type }
	 * 
	 */
	public ComponentiPositiviArt5Type getComponentiPositivi() {
		// Null when the element is absent; no empty instance is created lazily, unlike the list
		// getters.
		return componentiPositivi;
	}

	/**
	 * Imposta il valore della proprietà componentiPositivi.
	 * 
	 * @param value allowed object is {@link ComponentiPositiviArt5Type }
	 * 
	 */
	public void setComponentiPositivi(ComponentiPositiviArt5Type value) {
		// Stores the given reference without copying, so the caller and this object share the same
		// instance.
		this.componentiPositivi = value;
	}

	/**
	 * Recupera il valore della proprietà totalePositivi.
	 * 
	 * @return possible object is {@link TotaleComponentiIKType }
	 * 
	 */
	public TotaleComponentiIKType getTotalePositivi() {
		return totalePositivi;
	}

	/**
	 * Imposta il valore della proprietà totalePositivi.
	 * 
	 * @param value allowed object is {@link TotaleComponentiIKType }
	 * 
	 */
	public void setTotalePositivi(TotaleComponentiIKType value) {
		this.totalePositivi = value;
	}

	/**
	 * Recupera il valore della proprietà componentiNegativi.
	 * 
	 * @return possible object is {@link ComponentiNegativiArt5Type }
	 * 
	 */
	public ComponentiNegativiArt5Type getComponentiNegativi() {
		return componentiNegativi;
	}

	/**
	 * Imposta il valore della proprietà componentiNegativi.
	 * 
	 * @param value allowed object is {@link ComponentiNegativiArt5Type }
	 * 
	 */
	public void setComponentiNegativi(ComponentiNegativiArt5Type value) {
		this.componentiNegativi = value;
	}

	/**
	 * Recupera il valore della proprietà totaleNegativi.
	 * 
	 * @return possible object is {@link TotaleComponentiIKType }
	 * 
	 */
	public TotaleComponentiIKType getTotaleNegativi() {
		return totaleNegativi;
	}

	/**
	 * Imposta il valore della proprietà totaleNegativi.
	 * 
	 * @param value allowed object is {@link TotaleComponentiIKType }
	 * 
	 */
	public void setTotaleNegativi(TotaleComponentiIKType value) {
		this.totaleNegativi = value;
	}

	/**
	 * Recupera il valore della proprietà deduzioni.
	 * 
	 * @return possible object is {@link DeduzioniCommercIKType }
	 * 
	 */
	public DeduzioniCommercIKType getDeduzioni() {
		return deduzioni;
	}

	/**
	 * Imposta il valore della proprietà deduzioni.
	 * 
	 * @param value allowed object is {@link DeduzioniCommercIKType }
	 * 
	 */
	public void setDeduzioni(DeduzioniCommercIKType value) {
		this.deduzioni = value;
	}

	/**
	 * Recupera il valore della proprietà valoreProduzione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValoreProduzione() {
		return valoreProduzione;
	}

	/**
	 * Imposta il valore della proprietà valoreProduzione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setValoreProduzione(String value) {
		this.valoreProduzione = value;
	}

}
