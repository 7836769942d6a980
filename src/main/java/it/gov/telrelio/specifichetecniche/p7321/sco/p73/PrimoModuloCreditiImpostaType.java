package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Primo_Modulo_Crediti_Imposta_Type complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 *
 * <pre>
 * &lt;complexType name="Primo_Modulo_Crediti_Imposta_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CreditiImpostaFabbricati" type="{http://www.telrelio.gov.it/specifichetecniche/730}CreditiImpostaFabbicati_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditiImpostaFondiPensione" minOccurs="0"/&gt;
 *         &lt;element name="CreditiImpostaRedditiEsteri" type="{http://www.telrelio.gov.it/specifichetecniche/730}CreditiImpostaRedditiEsteri_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoPrimaCasaSismaAbruzzo" minOccurs="0"/&gt;
 *         &lt;element name="CreditoAltriSismaAbruzzo" type="{http://www.telrelio.gov.it/specifichetecniche/730}CreditiImpostaAltriSismaAbruzzo_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoIncrementoOccupazione" minOccurs="0"/&gt;
 *         &lt;element name="CreditoErogazioniCultura" type="{http://www.telrelio.gov.it/specifichetecniche/730}CreditoErogazioniCultura_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoNegoziazione" type="{http://www.telrelio.gov.it/specifichetecniche/730}CreditoNegoziazione_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoErogazioniScuola" type="{http://www.telrelio.gov.it/specifichetecniche/730}CreditoErogazioniScuola_Type" minOccurs="0"/&gt;
 *         &lt;element name="CreditoVideosorveglianza" type="{http://www.telrelio.gov.it/specifichetecniche/730}CreditoVideosorveglianza_Type" minOccurs="0"/&gt;
 *         &lt;element name="AltriCreditiImposta" type="{http://www.telrelio.gov.it/specifichetecniche/730}AltriCreditiImposta_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Crediti_Imposta_Type", propOrder = { "creditiImpostaFabbricati",
		"creditiImpostaFondiPensione", "creditiImpostaRedditiEsteri", "creditoPrimaCasaSismaAbruzzo",
		"creditoAltriSismaAbruzzo", "creditoIncrementoOccupazione", "creditoErogazioniCultura", "creditoNegoziazione",
		"creditoErogazioniScuola", "creditoVideosorveglianza", "altriCreditiImposta" })
public class PrimoModuloCreditiImpostaType {

	// Three children use the nested static classes below because the schema declares those
	// elements with anonymous types; the others use named types. All eleven are optional, and null
	// leaves the element out.
	@XmlElement(name = "CreditiImpostaFabbricati")
	protected CreditiImpostaFabbicatiType creditiImpostaFabbricati;
	// This type extends CreditiImpostaFondiPensioneType and adds two amounts. The marshalled
	// element therefore carries the base type's children first, followed by
	// ResiduoPrecedenteDichiarazione and DiCuiCompensatoF24.
	@XmlElement(name = "CreditiImpostaFondiPensione")
	protected CreditiImpostaFondiPensione creditiImpostaFondiPensione;
	@XmlElement(name = "CreditiImpostaRedditiEsteri")
	protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
	// CreditoPrimaCasaSismaAbruzzo extends CreditoImmobileSismaAbruzzoType with one extra amount,
	// while CreditoAltriSismaAbruzzo uses its own named type. The two are separate classes and
	// cannot be swapped between setters.
	@XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
	protected CreditoPrimaCasaSismaAbruzzo creditoPrimaCasaSismaAbruzzo;
	@XmlElement(name = "CreditoAltriSismaAbruzzo")
	protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
	// CreditoIncrementoOccupazione has the same two children as CreditiImpostaFondiPensione but no
	// base type, so neither class can be passed where the other is expected.
	@XmlElement(name = "CreditoIncrementoOccupazione")
	protected CreditoIncrementoOccupazione creditoIncrementoOccupazione;
	@XmlElement(name = "CreditoErogazioniCultura")
	protected CreditoErogazioniCulturaType creditoErogazioniCultura;
	@XmlElement(name = "CreditoNegoziazione")
	protected CreditoNegoziazioneType creditoNegoziazione;
	@XmlElement(name = "CreditoErogazioniScuola")
	protected CreditoErogazioniScuolaType creditoErogazioniScuola;
	@XmlElement(name = "CreditoVideosorveglianza")
	protected CreditoVideosorveglianzaType creditoVideosorveglianza;
	// Setters keep the passed reference. Sharing one nested object between two parents writes it
	// in both places, and changing it afterwards changes both outputs.
	@XmlElement(name = "AltriCreditiImposta")
	protected AltriCreditiImpostaType altriCreditiImposta;

	/**
	 * Recupera il valore della proprietà creditiImpostaFabbricati.
	 *
	 * @return possible object is {@link CreditiImpostaFabbicatiType }
	 *
	 */
	public CreditiImpostaFabbicatiType getCreditiImpostaFabbricati() {
		// Returns null when the element was absent. Nothing is created lazily in this class.
		return creditiImpostaFabbricati;
	}

	/**
	 * Imposta il valore della proprietà creditiImpostaFabbricati.
	 *
	 * @param value allowed object is {@link CreditiImpostaFabbicatiType }
	 *
	 */
	public void setCreditiImpostaFabbricati(CreditiImpostaFabbicatiType value) {
		this.creditiImpostaFabbricati = value;
	}

	/**
	 * Recupera il valore della proprietà creditiImpostaFondiPensione.
	 *
	 * @return possible object is
	 *         {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione
	 *         }
	 *
	 */
	public CreditiImpostaFondiPensione getCreditiImpostaFondiPensione() {
		// Null means the element was absent. An instance whose fields are all null means the
		// element was present but had no children, and it is written back as an empty element.
		return creditiImpostaFondiPensione;
	}

	/**
	 * Imposta il valore della proprietà creditiImpostaFondiPensione.
	 *
	 * @param value allowed object is
	 *            {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione
	 *            }
	 *
	 */
	public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensione value) {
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
	 * @param value allowed object is {@link CreditiImpostaRedditiEsteriType }
	 *
	 */
	public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType value) {
		this.creditiImpostaRedditiEsteri = value;
	}

	/**
	 * Recupera il valore della proprietà creditoPrimaCasaSismaAbruzzo.
	 *
	 * @return possible object is
	 *         {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo
	 *         }
	 *
	 */
	public CreditoPrimaCasaSismaAbruzzo getCreditoPrimaCasaSismaAbruzzo() {
		return creditoPrimaCasaSismaAbruzzo;
	}

	/**
	 * Imposta il valore della proprietà creditoPrimaCasaSismaAbruzzo.
	 *
	 * @param value allowed object is
	 *            {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo
	 *            }
	 *
	 */
	public void setCreditoPrimaCasaSismaAbruzzo(CreditoPrimaCasaSismaAbruzzo value) {
		this.creditoPrimaCasaSismaAbruzzo = value;
	}

	/**
	 * Recupera il valore della proprietà creditoAltriSismaAbruzzo.
	 *
	 * @return possible object is
	 *         {@link CreditiImpostaAltriSismaAbruzzoType }
	 *
	 */
	public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
		return creditoAltriSismaAbruzzo;
	}

	/**
	 * Imposta il valore della proprietà creditoAltriSismaAbruzzo.
	 *
	 * @param value allowed object is
	 *            {@link CreditiImpostaAltriSismaAbruzzoType }
	 *
	 */
	public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType value) {
		this.creditoAltriSismaAbruzzo = value;
	}

	/**
	 * Recupera il valore della proprietà creditoIncrementoOccupazione.
	 *
	 * @return possible object is
	 *         {@link PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione
	 *         }
	 *
	 */
	public CreditoIncrementoOccupazione getCreditoIncrementoOccupazione() {
		return creditoIncrementoOccupazione;
	}

	/**
	 * Imposta il valore della proprietà creditoIncrementoOccupazione.
	 *
	 * @param value allowed object is
	 *            {@link PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione
	 *            }
	 *
	 */
	public void setCreditoIncrementoOccupazione(CreditoIncrementoOccupazione value) {
		this.creditoIncrementoOccupazione = value;
	}

	/**
	 * Recupera il valore della proprietà creditoErogazioniCultura.
	 *
	 * @return possible object is {@link CreditoErogazioniCulturaType }
	 *
	 */
	public CreditoErogazioniCulturaType getCreditoErogazioniCultura() {
		return creditoErogazioniCultura;
	}

	/**
	 * Imposta il valore della proprietà creditoErogazioniCultura.
	 *
	 * @param value allowed object is {@link CreditoErogazioniCulturaType }
	 *
	 */
	public void setCreditoErogazioniCultura(CreditoErogazioniCulturaType value) {
		this.creditoErogazioniCultura = value;
	}

	/**
	 * Recupera il valore della proprietà creditoNegoziazione.
	 *
	 * @return possible object is {@link CreditoNegoziazioneType }
	 *
	 */
	public CreditoNegoziazioneType getCreditoNegoziazione() {
		return creditoNegoziazione;
	}

	/**
	 * Imposta il valore della proprietà creditoNegoziazione.
	 *
	 * @param value allowed object is {@link CreditoNegoziazioneType }
	 *
	 */
	public void setCreditoNegoziazione(CreditoNegoziazioneType value) {
		this.creditoNegoziazione = value;
	}

	/**
	 * Recupera il valore della proprietà creditoErogazioniScuola.
	 *
	 * @return possible object is {@link CreditoErogazioniScuolaType }
	 *
	 */
	public CreditoErogazioniScuolaType getCreditoErogazioniScuola() {
		return creditoErogazioniScuola;
	}

	/**
	 * Imposta il valore della proprietà creditoErogazioniScuola.
	 *
	 * @param value allowed object is {@link CreditoErogazioniScuolaType }
	 *
	 */
	public void setCreditoErogazioniScuola(CreditoErogazioniScuolaType value) {
		this.creditoErogazioniScuola = value;
	}

	/**
	 * Recupera il valore della proprietà creditoVideosorveglianza.
	 *
	 * @return possible object is {@link CreditoVideosorveglianzaType }
	 *
	 */
	public CreditoVideosorveglianzaType getCreditoVideosorveglianza() {
		return creditoVideosorveglianza;
	}

	/**
	 * Imposta il valore della proprietà creditoVideosorveglianza.
	 *
	 * @param value allowed object is {@link CreditoVideosorveglianzaType }
	 *
	 */
	public void setCreditoVideosorveglianza(CreditoVideosorveglianzaType value) {
		this.creditoVideosorveglianza = value;
	}

	/**
	 * Recupera il valore della proprietà altriCreditiImposta.
	 *
	 * @return possible object is {@link AltriCreditiImpostaType }
	 *
	 */
	public AltriCreditiImpostaType getAltriCreditiImposta() {
		return altriCreditiImposta;
	}

	/**
	 * Imposta il valore della proprietà altriCreditiImposta.
	 *
	 * @param value allowed object is {@link AltriCreditiImpostaType }
	 *
	 */
	public void setAltriCreditiImposta(AltriCreditiImpostaType value) {
		this.altriCreditiImposta = value;
	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 *
	 * <p>
	 * Il seguente frammento di schema specifica il contenuto previsto contenuto
	 * in questa classe.
	 *
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;extension base="{http://www.telrelio.gov.it/specifichetecniche/730}CreditiImpostaFondiPensioneType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="ResiduoPrecedenteDichiarazione" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
	 *         &lt;element name="DiCuiCompensatoF24" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/extension&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "residuoPrecedenteDichiarazione", "diCuiCompensatoF24" })
	public static class CreditiImpostaFondiPensione extends CreditiImpostaFondiPensioneType {

		// The nested classes are static so JAXB can create them through their implicit no-argument
		// constructor without an enclosing instance. Any constructor with arguments added later
		// needs a no-argument one kept alongside it. The empty name in @XmlType marks the type as
		// anonymous, so it binds only through this enclosing element.
		@XmlElement(name = "ResiduoPrecedenteDichiarazione")
		protected String residuoPrecedenteDichiarazione;
		// Both amounts stay raw text, and DiCuiCompensatoF24 is not checked against
		// ResiduoPrecedenteDichiarazione. A residue of 100 with 150 compensated passes through
		// unchanged.
		@XmlElement(name = "DiCuiCompensatoF24")
		protected String diCuiCompensatoF24;

		/**
		 * Recupera il valore della proprietà residuoPrecedenteDichiarazione.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getResiduoPrecedenteDichiarazione() {
			// This propOrder lists only the two fields declared here. Elements of
			// CreditiImpostaFondiPensioneType are written before them.
			return residuoPrecedenteDichiarazione;
		}

		/**
		 * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
		 *
		 * @param value allowed object is {@link String }
		 *
		 */
		public void setResiduoPrecedenteDichiarazione(String value) {
			this.residuoPrecedenteDichiarazione = value;
		}

		/**
		 * Recupera il valore della proprietà diCuiCompensatoF24.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getDiCuiCompensatoF24() {
			return diCuiCompensatoF24;
		}

		/**
		 * Imposta il valore della proprietà diCuiCompensatoF24.
		 *
		 * @param value allowed object is {@link String }
		 *
		 */
		public void setDiCuiCompensatoF24(String value) {
			this.diCuiCompensatoF24 = value;
		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 *
	 * <p>
	 * Il seguente frammento di schema specifica il contenuto previsto contenuto
	 * in questa classe.
	 *
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="ResiduoPrecedenteDichiarazione" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
	 *         &lt;element name="DiCuiCompensatoF24" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "residuoPrecedenteDichiarazione", "diCuiCompensatoF24" })
	public static class CreditoIncrementoOccupazione {

		// This class uses the same element names as CreditiImpostaFondiPensione but has no base
		// type, so only these two children can ever be written.
		@XmlElement(name = "ResiduoPrecedenteDichiarazione")
		protected String residuoPrecedenteDichiarazione;
		// Both children are optional and null leaves each one out. An instance with both null
		// still marshals to an empty CreditoIncrementoOccupazione element, which differs from
		// setting the parent field to null.
		@XmlElement(name = "DiCuiCompensatoF24")
		protected String diCuiCompensatoF24;

		/**
		 * Recupera il valore della proprietà residuoPrecedenteDichiarazione.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getResiduoPrecedenteDichiarazione() {
			return residuoPrecedenteDichiarazione;
		}

		/**
		 * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
		 *
		 * @param value allowed object is {@link String }
		 *
		 */
		public void setResiduoPrecedenteDichiarazione(String value) {
			this.residuoPrecedenteDichiarazione = value;
		}

		/**
		 * Recupera il valore della proprietà diCuiCompensatoF24.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getDiCuiCompensatoF24() {
			return diCuiCompensatoF24;
		}

		/**
		 * Imposta il valore della proprietà diCuiCompensatoF24.
		 *
		 * @param value allowed object is {@link String }
		 *
		 */
		public void setDiCuiCompensatoF24(String value) {
			this.diCuiCompensatoF24 = value;
		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 *
	 * <p>
	 * Il seguente frammento di schema specifica il contenuto previsto contenuto
	 * in questa classe.
	 *
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;extension base="{http://www.telrelio.gov.it/specifichetecniche/730}CreditoImmobileSismaAbruzzoType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="ResiduoPrecedenteDichiarazione" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/extension&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "residuoPrecedenteDichiarazione" })
	public static class CreditoPrimaCasaSismaAbruzzo extends CreditoImmobileSismaAbruzzoType {

		// Written after the children of CreditoImmobileSismaAbruzzoType, because JAXB emits
		// superclass properties first. This propOrder lists only the field declared here.
		@XmlElement(name = "ResiduoPrecedenteDichiarazione")
		protected String residuoPrecedenteDichiarazione;

		/**
		 * Recupera il valore della proprietà residuoPrecedenteDichiarazione.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getResiduoPrecedenteDichiarazione() {
			// Returns null when the element was absent. The amount is not parsed, so any text read
			// from input comes back unchanged.
			return residuoPrecedenteDichiarazione;
		}

		/**
		 * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
		 *
		 * @param value allowed object is {@link String }
		 *
		 */
		public void setResiduoPrecedenteDichiarazione(String value) {
			this.residuoPrecedenteDichiarazione = value;
		}

	}

}
