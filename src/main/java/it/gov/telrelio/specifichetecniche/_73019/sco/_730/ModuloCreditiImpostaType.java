package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Modulo_Crediti_Imposta_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Modulo_Crediti_Imposta_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CreditiImpostaFondiPensione" type="{}Crediti_Imposta_Fondi_Pensione_Type" minOccurs="0"/>
 *         &lt;element name="CreditiImpostaRedditiEsteri" type="{}Crediti_Imposta_Redditi_Esteri_Type" minOccurs="0"/>
 *         &lt;element name="CreditoPrimaCasaSismaAbruzzo" type="{}Credito_Immobile_Sisma_Abruzzo_Type" minOccurs="0"/>
 *         &lt;element name="CreditoAltriSismaAbruzzo" type="{}Crediti_Imposta_Altri_Sisma_Abruzzo_Type" minOccurs="0"/>
 *         &lt;element name="CreditoNegoziazione" type="{}Modulo_Credito_Negoziazione_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Crediti_Imposta_Type", propOrder = { "creditiImpostaFondiPensione",
		"creditiImpostaRedditiEsteri", "creditoPrimaCasaSismaAbruzzo", "creditoAltriSismaAbruzzo",
		"creditoNegoziazione" })
public class ModuloCreditiImpostaType {

	// All five credit sections are optional and may be null on their own. Their order in propOrder
	// sets the element order on output.
	@XmlElement(name = "CreditiImpostaFondiPensione")
	protected CreditiImpostaFondiPensioneType creditiImpostaFondiPensione;
	@XmlElement(name = "CreditiImpostaRedditiEsteri")
	protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
	// The Java type name, CreditoImmobileSismaAbruzzoType, differs from the element name,
	// CreditoPrimaCasaSismaAbruzzo, so renaming one does not rename the other.
	@XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
	protected CreditoImmobileSismaAbruzzoType creditoPrimaCasaSismaAbruzzo;
	// Here too the element name, CreditoAltriSismaAbruzzo, differs from its type,
	// CreditiImpostaAltriSismaAbruzzoType.
	@XmlElement(name = "CreditoAltriSismaAbruzzo")
	protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
	@XmlElement(name = "CreditoNegoziazione")
	protected ModuloCreditoNegoziazioneType creditoNegoziazione;

	/**
	 * Recupera il valore della proprietà creditiImpostaFondiPensione.
	 * 
	 * @return possible object is {@link CreditiImpostaFondiPensioneType }
	 * 
	 */
	public CreditiImpostaFondiPensioneType getCreditiImpostaFondiPensione() {
		return creditiImpostaFondiPensione;
	}

	/**
	 * Imposta il valore della proprietà creditiImpostaFondiPensione.
	 * 
	 * @param value
	 *            allowed object is {@link CreditiImpostaFondiPensioneType }
	 * 
	 */
	public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensioneType value) {
		this.creditiImpostaFondiPensione = value;
	}

	/**
	 * Recupera il valore della proprietà creditiImpostaRedditiEsteri.
	 * 
	 * @return possible object is {@link CreditiImpostaRedditiEsteriType }
	 * 
	 */
	public CreditiImpostaRedditiEsteriType getCreditiImpostaRedditiEsteri() {
		return creditiImpostaRedditiEsteri;
	}

	/**
	 * Imposta il valore della proprietà creditiImpostaRedditiEsteri.
	 * 
	 * @param value
	 *            allowed object is {@link CreditiImpostaRedditiEsteriType }
	 * 
	 */
	public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType value) {
		this.creditiImpostaRedditiEsteri = value;
	}

	/**
	 * Recupera il valore della proprietà creditoPrimaCasaSismaAbruzzo.
	 * 
	 * @return possible object is {@link CreditoImmobileSismaAbruzzoType }
	 * 
	 */
	public CreditoImmobileSismaAbruzzoType getCreditoPrimaCasaSismaAbruzzo() {
		return creditoPrimaCasaSismaAbruzzo;
	}

	/**
	 * Imposta il valore della proprietà creditoPrimaCasaSismaAbruzzo.
	 * 
	 * @param value
	 *            allowed object is {@link CreditoImmobileSismaAbruzzoType }
	 * 
	 */
	public void setCreditoPrimaCasaSismaAbruzzo(CreditoImmobileSismaAbruzzoType value) {
		this.creditoPrimaCasaSismaAbruzzo = value;
	}

	/**
	 * Recupera il valore della proprietà creditoAltriSismaAbruzzo.
	 * 
	 * @return possible object is {@link CreditiImpostaAltriSismaAbruzzoType }
	 * 
	 */
	public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
		return creditoAltriSismaAbruzzo;
	}

	/**
	 * Imposta il valore della proprietà creditoAltriSismaAbruzzo.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link CreditiImpostaAltriSismaAbruzzoType }
	 * 
	 */
	public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType value) {
		this.creditoAltriSismaAbruzzo = value;
	}

	/**
	 * Recupera il valore della proprietà creditoNegoziazione.
	 * 
	 * @return possible object is {@link ModuloCreditoNegoziazioneType }
	 * 
	 */
	public ModuloCreditoNegoziazioneType getCreditoNegoziazione() {
		return creditoNegoziazione;
	}

	/**
	 * Imposta il valore della proprietà creditoNegoziazione.
	 * 
	 * @param value
	 *            allowed object is {@link ModuloCreditoNegoziazioneType }
	 * 
	 */
	public void setCreditoNegoziazione(ModuloCreditoNegoziazioneType value) {
		// The reference is stored as passed in, with no copy made.
		this.creditoNegoziazione = value;
	}

}
