package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soggetto_Assistenza_Fiscale_Doc_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetto_Assistenza_Fiscale_Doc_Type", propOrder = { "dataConsegna", "tipologiaSoggettoAssFisc", "sostitutoCF", "datiCafDoc", "datiProfessionistaDoc", "datiAssociazioneDoc", "telreLio" })
public class SoggettoAssistenzaFiscaleDocType {

	// Marked required, but JAXB does not reject a null value when it marshals. The element is left
	// out, and only schema validation would catch it.
	@XmlElement(name = "DataConsegna", required = true)
	protected String dataConsegna;
	// Required by the schema. The value is free text here, with no enum restricting it on the Java
	// side.
	@XmlElement(name = "TipologiaSoggettoAssFisc", required = true)
	protected String tipologiaSoggettoAssFisc;
	// Optional. Its place in propOrder, after TipologiaSoggettoAssFisc and before the nested
	// blocks, fixes its position in the output.
	@XmlElement(name = "SostitutoCF")
	protected String sostitutoCF;
	// DatiCafDoc, DatiProfessionistaDoc and DatiAssociazioneDoc are each optional, and nothing in
	// this class forces exactly one of them to be set.
	@XmlElement(name = "DatiCafDoc")
	protected DatiCafDoc datiCafDoc;
	@XmlElement(name = "DatiProfessionistaDoc")
	protected DatiProfessionistaDoc datiProfessionistaDoc;
	@XmlElement(name = "DatiAssociazioneDoc")
	protected DatiAssociazioneDoc datiAssociazioneDoc;
	// This is a wrapper Byte, not a primitive, so null means the element is absent. It does not
	// stand for zero.
	@XmlElement(name = "TelreLio")
	protected Byte telreLio;

	/**
	 * Recupera il valore della proprietà dataConsegna.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataConsegna() {
		return dataConsegna;
	}

	/**
	 * Imposta il valore della proprietà dataConsegna.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataConsegna(String value) {
		this.dataConsegna = value;
	}

	/**
	 * Recupera il valore della proprietà tipologiaSoggettoAssFisc.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipologiaSoggettoAssFisc() {
		return tipologiaSoggettoAssFisc;
	}

	/**
	 * Imposta il valore della proprietà tipologiaSoggettoAssFisc.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipologiaSoggettoAssFisc(String value) {
		this.tipologiaSoggettoAssFisc = value;
	}

	/**
	 * Recupera il valore della proprietà sostitutoCF.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSostitutoCF() {
		return sostitutoCF;
	}

	/**
	 * Imposta il valore della proprietà sostitutoCF.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSostitutoCF(String value) {
		this.sostitutoCF = value;
	}

	/**
	 * Recupera il valore della proprietà datiCafDoc.
	 * 
	 * @return possible object is {@link DatiCafDoc }
	 * 
	 */
	public DatiCafDoc getDatiCafDoc() {
		return datiCafDoc;
	}

	/**
	 * Imposta il valore della proprietà datiCafDoc.
	 * 
	 * @param value
	 *            allowed object is {@link DatiCafDoc }
	 * 
	 */
	public void setDatiCafDoc(DatiCafDoc value) {
		this.datiCafDoc = value;
	}

	/**
	 * Recupera il valore della proprietà datiProfessionistaDoc.
	 * 
	 * @return possible object is {@link DatiProfessionistaDoc }
	 * 
	 */
	public DatiProfessionistaDoc getDatiProfessionistaDoc() {
		return datiProfessionistaDoc;
	}

	/**
	 * Imposta il valore della proprietà datiProfessionistaDoc.
	 * 
	 * @param value
	 *            allowed object is {@link DatiProfessionistaDoc }
	 * 
	 */
	public void setDatiProfessionistaDoc(DatiProfessionistaDoc value) {
		this.datiProfessionistaDoc = value;
	}

	/**
	 * Recupera il valore della proprietà datiAssociazioneDoc.
	 * 
	 * @return possible object is {@link DatiAssociazioneDoc }
	 * 
	 */
	public DatiAssociazioneDoc getDatiAssociazioneDoc() {
		return datiAssociazioneDoc;
	}

	/**
	 * Imposta il valore della proprietà datiAssociazioneDoc.
	 * 
	 * @param value
	 *            allowed object is {@link DatiAssociazioneDoc }
	 * 
	 */
	public void setDatiAssociazioneDoc(DatiAssociazioneDoc value) {
		this.datiAssociazioneDoc = value;
	}

	/**
	 * Recupera il valore della proprietà telreLio.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getTelreLio() {
		return telreLio;
	}

	/**
	 * Imposta il valore della proprietà telreLio.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setTelreLio(Byte value) {
		this.telreLio = value;
	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "datiNascitaProfessionista" })
	public static class DatiProfessionistaDoc extends DatiProfessionistaType {

		// Required, and it follows the elements inherited from DatiProfessionistaType. JAXB writes
		// the superclass properties before a subclass's own propOrder.
		@XmlElement(name = "DatiNascitaProfessionista", required = true)
		protected DatiNascitaPFType datiNascitaProfessionista;

		/**
		 * Recupera il valore della proprietà datiNascitaProfessionista.
		 * 
		 * @return possible object is {@link DatiNascitaPFType }
		 * 
		 */
		public DatiNascitaPFType getDatiNascitaProfessionista() {
			return datiNascitaProfessionista;
		}

		/**
		 * Imposta il valore della proprietà datiNascitaProfessionista.
		 * 
		 * @param value
		 *            allowed object is {@link DatiNascitaPFType }
		 * 
		 */
		public void setDatiNascitaProfessionista(DatiNascitaPFType value) {
			this.datiNascitaProfessionista = value;
		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "cfResponsabile", "cognomeResponsabile", "nomeResponsabile", "cfSocServizi", "idSedePeriferica", "casellaAttestazioneCaf" })
	public static class DatiCafDoc extends DatiCAFType {

		// The getter and setter are named getCFResponsabile and setCFResponsabile, but the binding
		// goes through the field, so renaming the accessors does not change the XML.
		@XmlElement(name = "CFResponsabile", required = true)
		protected String cfResponsabile;
		@XmlElement(name = "CognomeResponsabile", required = true)
		protected String cognomeResponsabile;
		@XmlElement(name = "NomeResponsabile", required = true)
		protected String nomeResponsabile;
		// This element and the two below it are optional and are written after the three required
		// responsabile elements.
		@XmlElement(name = "CFSocServizi")
		protected String cfSocServizi;
		@XmlElement(name = "IdSedePeriferica")
		protected String idSedePeriferica;
		// A nullable Byte. Null leaves the element out of the XML.
		@XmlElement(name = "CasellaAttestazioneCaf")
		protected Byte casellaAttestazioneCaf;

		/**
		 * Recupera il valore della proprietà cfResponsabile.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCFResponsabile() {
			return cfResponsabile;
		}

		/**
		 * Imposta il valore della proprietà cfResponsabile.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCFResponsabile(String value) {
			this.cfResponsabile = value;
		}

		/**
		 * Recupera il valore della proprietà cognomeResponsabile.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCognomeResponsabile() {
			return cognomeResponsabile;
		}

		/**
		 * Imposta il valore della proprietà cognomeResponsabile.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCognomeResponsabile(String value) {
			this.cognomeResponsabile = value;
		}

		/**
		 * Recupera il valore della proprietà nomeResponsabile.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getNomeResponsabile() {
			return nomeResponsabile;
		}

		/**
		 * Imposta il valore della proprietà nomeResponsabile.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setNomeResponsabile(String value) {
			this.nomeResponsabile = value;
		}

		/**
		 * Recupera il valore della proprietà cfSocServizi.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCFSocServizi() {
			return cfSocServizi;
		}

		/**
		 * Imposta il valore della proprietà cfSocServizi.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCFSocServizi(String value) {
			this.cfSocServizi = value;
		}

		/**
		 * Recupera il valore della proprietà idSedePeriferica.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getIdSedePeriferica() {
			return idSedePeriferica;
		}

		/**
		 * Imposta il valore della proprietà idSedePeriferica.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setIdSedePeriferica(String value) {
			this.idSedePeriferica = value;
		}

		/**
		 * Recupera il valore della proprietà casellaAttestazioneCaf.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getCasellaAttestazioneCaf() {
			return casellaAttestazioneCaf;
		}

		/**
		 * Imposta il valore della proprietà casellaAttestazioneCaf.
		 * 
		 * @param value
		 *            allowed object is {@link Byte }
		 * 
		 */
		public void setCasellaAttestazioneCaf(Byte value) {
			this.casellaAttestazioneCaf = value;
		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "datiNascitaProfessionista" })
	public static class DatiAssociazioneDoc extends DatiAssociazioniProfessionaleType {

		// Same required birth-data element as in DatiProfessionistaDoc, written after the
		// properties inherited from DatiAssociazioniProfessionaleType.
		@XmlElement(name = "DatiNascitaProfessionista", required = true)
		protected DatiNascitaPFType datiNascitaProfessionista;

		/**
		 * Recupera il valore della proprietà datiNascitaProfessionista.
		 * 
		 * @return possible object is {@link DatiNascitaPFType }
		 * 
		 */
		public DatiNascitaPFType getDatiNascitaProfessionista() {
			return datiNascitaProfessionista;
		}

		/**
		 * Imposta il valore della proprietà datiNascitaProfessionista.
		 * 
		 * @param value
		 *            allowed object is {@link DatiNascitaPFType }
		 * 
		 */
		public void setDatiNascitaProfessionista(DatiNascitaPFType value) {
			this.datiNascitaProfessionista = value;
		}

	}

}
