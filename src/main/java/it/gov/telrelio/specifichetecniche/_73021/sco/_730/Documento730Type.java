package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.common.DocumentoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Documento_730_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Documento_730_Type">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.telrelio.gov.it/specifichetecniche/730/common}Documento_Type">
 *       &lt;sequence>
 *         &lt;element name="DichiarazioneDich" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Dichiarazione_Dich_Type"/>
 *         &lt;element name="DichiarazioneCon" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Dichiarazione_Con_Type" minOccurs="0"/>
 *         &lt;element name="AltriDati" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="FlagConferma" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
 *                   &lt;element name="FlagAssenzaDati730-4" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
 *                   &lt;element name="FlagCfErratoDicTrasmessa" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
 *                   &lt;element name="Rettificativo" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
 *                   &lt;element name="Integrativo" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
 *                   &lt;element name="CfProduttoreSoftware" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b16_Type" minOccurs="0"/>
 *                   &lt;element name="SpazioDisposizioneUtente" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b15_Type" minOccurs="0"/>
 *                   &lt;element name="DichiarazioneCongiunta" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
 *                   &lt;element name="SituazioniParticolari" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b2_Type" minOccurs="0"/>
 *                   &lt;element name="Mod730SenzaSostituto" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
 *                   &lt;element name="ComunicazioneDatiRettificati" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
 *                   &lt;element name="SostCafProfessNonDelegato" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Sostituto" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Sostituto_Type" minOccurs="0"/>
 *         &lt;element name="Mod730DipendentiSenzaSostituto" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}byte">
 *               &lt;enumeration value="1"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="SoggettoAssFiscaleDoc" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Soggetto_Ass_Fiscale_Doc_Type"/>
 *         &lt;element name="Documento_730-4" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Documento_730-4" minOccurs="0"/>
 *         &lt;element name="EsitiContabili" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Conguaglio" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Conguaglio_Type" minOccurs="0"/>
 *                   &lt;element name="Mod730Integrativo" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Mod730_Integrativo_Type" minOccurs="0"/>
 *                   &lt;element name="VersamentiF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Versamenti_F24_Type" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="DatiRettificati" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Dati_Rettificati_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_730_Type", propOrder = { "dichiarazioneDich",
		"dichiarazioneCon", "altriDati", "sostituto",
		"mod730DipendentiSenzaSostituto", "soggettoAssFiscaleDoc",
		"documento7304", "esitiContabili", "datiRettificati" })
public class Documento730Type extends DocumentoType {

	// JAXB reads and writes these fields directly because of field access, and it ignores the
	// accessors below. Each field name must therefore match an entry in the propOrder list above.
	// A renamed field that is not listed there makes creating the JAXBContext fail. Elements are
	// written in propOrder order, after the properties inherited from DocumentoType, which is the
	// sequence the schema expects. required = true only marks the element as mandatory in the
	// binding metadata. A null dichiarazioneDich is still marshalled, simply by leaving the
	// element out. Only schema validation rejects it.
	@XmlElement(name = "DichiarazioneDich", required = true)
	protected DichiarazioneDichType dichiarazioneDich;
	// Optional element. Null means DichiarazioneCon is not written, and an input without it
	// unmarshals to null here.
	@XmlElement(name = "DichiarazioneCon")
	protected DichiarazioneConType dichiarazioneCon;
	// AltriDati is the nested anonymous type below. Null drops the whole block, including every
	// flag it holds.
	@XmlElement(name = "AltriDati")
	protected AltriDati altriDati;
	// Optional. Null omits the Sostituto element.
	@XmlElement(name = "Sostituto")
	protected SostitutoType sostituto;
	// The schema allows only the value 1 for this element. The Byte field accepts any value from
	// -128 to 127, and the setter does not check it. Any other value produces XML that fails
	// validation. Null omits the element.
	@XmlElement(name = "Mod730DipendentiSenzaSostituto")
	protected Byte mod730DipendentiSenzaSostituto;
	// This element is required in the schema, like DichiarazioneDich, and has the same limit: a
	// null value is left out on marshalling rather than rejected here.
	@XmlElement(name = "SoggettoAssFiscaleDoc", required = true)
	protected SoggettoAssistenzaFiscaleDocType soggettoAssFiscaleDoc;
	// The XML name contains a hyphen, which a Java identifier cannot, so the field name and the
	// element name differ. Anything that looks the element up by name must use "Documento_730-4".
	@XmlElement(name = "Documento_730-4")
	protected Documento7304 documento7304;
	// EsitiContabili is the nested anonymous type below. It groups three optional results and is
	// omitted when null.
	@XmlElement(name = "EsitiContabili")
	protected EsitiContabili esitiContabili;
	// This is the last element of the sequence. Moving it within propOrder would write it out of
	// the order the schema expects.
	@XmlElement(name = "DatiRettificati")
	protected DatiRettificatiType datiRettificati;

	/**
	 * Gets the value of the dichiarazioneDich property.
	 * 
	 * @return possible object is {@link DichiarazioneDichType }
	 * 
	 */
	public DichiarazioneDichType getDichiarazioneDich() {
		// Returns null when the element was absent in the input or was never set.
		return dichiarazioneDich;
	}

	/**
	 * Sets the value of the dichiarazioneDich property.
	 * 
	 * @param value
	 *            allowed object is {@link DichiarazioneDichType }
	 * 
	 */
	public void setDichiarazioneDich(DichiarazioneDichType value) {
		// Stores the given reference without copying it, so later changes to the passed object
		// show up in this document. Passing null removes the element from the output.
		this.dichiarazioneDich = value;
	}

	/**
	 * Gets the value of the dichiarazioneCon property.
	 * 
	 * @return possible object is {@link DichiarazioneConType }
	 * 
	 */
	public DichiarazioneConType getDichiarazioneCon() {
		return dichiarazioneCon;
	}

	/**
	 * Sets the value of the dichiarazioneCon property.
	 * 
	 * @param value
	 *            allowed object is {@link DichiarazioneConType }
	 * 
	 */
	public void setDichiarazioneCon(DichiarazioneConType value) {
		this.dichiarazioneCon = value;
	}

	/**
	 * Gets the value of the altriDati property.
	 * 
	 * @return possible object is {@link AltriDati }
	 * 
	 */
	public AltriDati getAltriDati() {
		return altriDati;
	}

	/**
	 * Sets the value of the altriDati property.
	 * 
	 * @param value
	 *            allowed object is {@link AltriDati }
	 * 
	 */
	public void setAltriDati(AltriDati value) {
		this.altriDati = value;
	}

	/**
	 * Gets the value of the sostituto property.
	 * 
	 * @return possible object is {@link SostitutoType }
	 * 
	 */
	public SostitutoType getSostituto() {
		return sostituto;
	}

	/**
	 * Sets the value of the sostituto property.
	 * 
	 * @param value
	 *            allowed object is {@link SostitutoType }
	 * 
	 */
	public void setSostituto(SostitutoType value) {
		this.sostituto = value;
	}

	/**
	 * Gets the value of the mod730DipendentiSenzaSostituto property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getMod730DipendentiSenzaSostituto() {
		return mod730DipendentiSenzaSostituto;
	}

	/**
	 * Sets the value of the mod730DipendentiSenzaSostituto property.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setMod730DipendentiSenzaSostituto(Byte value) {
		// There is no range check here. Only 1 or null yields XML that passes validation.
		this.mod730DipendentiSenzaSostituto = value;
	}

	/**
	 * Gets the value of the soggettoAssFiscaleDoc property.
	 * 
	 * @return possible object is {@link SoggettoAssistenzaFiscaleDocType }
	 * 
	 */
	public SoggettoAssistenzaFiscaleDocType getSoggettoAssFiscaleDoc() {
		// Can return null even though the element is required, for example on an instance that was
		// built in code and never filled in.
		return soggettoAssFiscaleDoc;
	}

	/**
	 * Sets the value of the soggettoAssFiscaleDoc property.
	 * 
	 * @param value
	 *            allowed object is {@link SoggettoAssistenzaFiscaleDocType }
	 * 
	 */
	public void setSoggettoAssFiscaleDoc(SoggettoAssistenzaFiscaleDocType value) {
		// Accepts null like every other setter here. The required flag is not enforced at this
		// point.
		this.soggettoAssFiscaleDoc = value;
	}

	/**
	 * Gets the value of the documento7304 property.
	 * 
	 * @return possible object is {@link Documento7304 }
	 * 
	 */
	public Documento7304 getDocumento7304() {
		// The getter follows the Java field name, not the hyphenated element name.
		return documento7304;
	}

	/**
	 * Sets the value of the documento7304 property.
	 * 
	 * @param value
	 *            allowed object is {@link Documento7304 }
	 * 
	 */
	public void setDocumento7304(Documento7304 value) {
		this.documento7304 = value;
	}

	/**
	 * Gets the value of the esitiContabili property.
	 * 
	 * @return possible object is {@link EsitiContabili }
	 * 
	 */
	public EsitiContabili getEsitiContabili() {
		return esitiContabili;
	}

	/**
	 * Sets the value of the esitiContabili property.
	 * 
	 * @param value
	 *            allowed object is {@link EsitiContabili }
	 * 
	 */
	public void setEsitiContabili(EsitiContabili value) {
		this.esitiContabili = value;
	}

	/**
	 * Gets the value of the datiRettificati property.
	 * 
	 * @return possible object is {@link DatiRettificatiType }
	 * 
	 */
	public DatiRettificatiType getDatiRettificati() {
		return datiRettificati;
	}

	/**
	 * Sets the value of the datiRettificati property.
	 * 
	 * @param value
	 *            allowed object is {@link DatiRettificatiType }
	 * 
	 */
	public void setDatiRettificati(DatiRettificatiType value) {
		this.datiRettificati = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="FlagConferma" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
	 *         &lt;element name="FlagAssenzaDati730-4" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
	 *         &lt;element name="FlagCfErratoDicTrasmessa" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
	 *         &lt;element name="Rettificativo" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
	 *         &lt;element name="Integrativo" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
	 *         &lt;element name="CfProduttoreSoftware" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b16_Type" minOccurs="0"/>
	 *         &lt;element name="SpazioDisposizioneUtente" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b15_Type" minOccurs="0"/>
	 *         &lt;element name="DichiarazioneCongiunta" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
	 *         &lt;element name="SituazioniParticolari" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b2_Type" minOccurs="0"/>
	 *         &lt;element name="Mod730SenzaSostituto" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b1_Type" minOccurs="0"/>
	 *         &lt;element name="ComunicazioneDatiRettificati" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
	 *         &lt;element name="SostCafProfessNonDelegato" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}fmt_byte_Type" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "flagConferma", "flagAssenzaDati7304",
			"flagCfErratoDicTrasmessa", "rettificativo", "integrativo",
			"cfProduttoreSoftware", "spazioDisposizioneUtente",
			"dichiarazioneCongiunta", "situazioniParticolari",
			"mod730SenzaSostituto", "comunicazioneDatiRettificati",
			"sostCafProfessNonDelegato" })
	public static class AltriDati {

		// This class is bound only through the altriDati field of the enclosing document. The
		// empty XmlType name makes it anonymous, so it cannot be referenced by xsi:type. All
		// twelve elements are optional. An instance with every field null marshals to an empty
		// AltriDati element, which is not the same as leaving altriDati null. The fmt_byte_Type
		// elements map to Byte. The schema's own restriction on them is checked only by
		// validation.
		@XmlElement(name = "FlagConferma")
		protected Byte flagConferma;
		// This is another hyphenated element name, so the field drops the hyphen and the
		// annotation keeps it.
		@XmlElement(name = "FlagAssenzaDati730-4")
		protected Byte flagAssenzaDati7304;
		// b1_Type values are kept as String, not Byte, so they are handled as text. A String flag
		// and a Byte flag in this class cannot be compared or swapped directly.
		@XmlElement(name = "FlagCfErratoDicTrasmessa")
		protected String flagCfErratoDicTrasmessa;
		@XmlElement(name = "Rettificativo")
		protected String rettificativo;
		@XmlElement(name = "Integrativo")
		protected String integrativo;
		// Any String is accepted and written as given. The schema type is checked only by
		// validation.
		@XmlElement(name = "CfProduttoreSoftware")
		protected String cfProduttoreSoftware;
		@XmlElement(name = "SpazioDisposizioneUtente")
		protected String spazioDisposizioneUtente;
		// This is a Byte, like FlagConferma, unlike the String flags on either side of it.
		@XmlElement(name = "DichiarazioneCongiunta")
		protected Byte dichiarazioneCongiunta;
		@XmlElement(name = "SituazioniParticolari")
		protected String situazioniParticolari;
		// This is a String element inside AltriDati. It is separate from the Byte element
		// Mod730DipendentiSenzaSostituto in the enclosing document, and setting one never sets the
		// other.
		@XmlElement(name = "Mod730SenzaSostituto")
		protected String mod730SenzaSostituto;
		@XmlElement(name = "ComunicazioneDatiRettificati")
		protected Byte comunicazioneDatiRettificati;
		// This is the last element of the AltriDati sequence. New elements must go into propOrder
		// at their schema position, not simply at the end.
		@XmlElement(name = "SostCafProfessNonDelegato")
		protected Byte sostCafProfessNonDelegato;

		/**
		 * Gets the value of the flagConferma property.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getFlagConferma() {
			return flagConferma;
		}

		/**
		 * Sets the value of the flagConferma property.
		 * 
		 * @param value
		 *            allowed object is {@link Byte }
		 * 
		 */
		public void setFlagConferma(Byte value) {
			// Stores the value as given. Null omits FlagConferma from the output.
			this.flagConferma = value;
		}

		/**
		 * Gets the value of the flagAssenzaDati7304 property.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getFlagAssenzaDati7304() {
			return flagAssenzaDati7304;
		}

		/**
		 * Sets the value of the flagAssenzaDati7304 property.
		 * 
		 * @param value
		 *            allowed object is {@link Byte }
		 * 
		 */
		public void setFlagAssenzaDati7304(Byte value) {
			this.flagAssenzaDati7304 = value;
		}

		/**
		 * Gets the value of the flagCfErratoDicTrasmessa property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getFlagCfErratoDicTrasmessa() {
			return flagCfErratoDicTrasmessa;
		}

		/**
		 * Sets the value of the flagCfErratoDicTrasmessa property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setFlagCfErratoDicTrasmessa(String value) {
			// Any text is stored, including an empty string, which is written as an empty element
			// rather than omitted.
			this.flagCfErratoDicTrasmessa = value;
		}

		/**
		 * Gets the value of the rettificativo property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getRettificativo() {
			return rettificativo;
		}

		/**
		 * Sets the value of the rettificativo property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setRettificativo(String value) {
			this.rettificativo = value;
		}

		/**
		 * Gets the value of the integrativo property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getIntegrativo() {
			return integrativo;
		}

		/**
		 * Sets the value of the integrativo property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setIntegrativo(String value) {
			this.integrativo = value;
		}

		/**
		 * Gets the value of the cfProduttoreSoftware property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCfProduttoreSoftware() {
			return cfProduttoreSoftware;
		}

		/**
		 * Sets the value of the cfProduttoreSoftware property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCfProduttoreSoftware(String value) {
			this.cfProduttoreSoftware = value;
		}

		/**
		 * Gets the value of the spazioDisposizioneUtente property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getSpazioDisposizioneUtente() {
			return spazioDisposizioneUtente;
		}

		/**
		 * Sets the value of the spazioDisposizioneUtente property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setSpazioDisposizioneUtente(String value) {
			this.spazioDisposizioneUtente = value;
		}

		/**
		 * Gets the value of the dichiarazioneCongiunta property.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getDichiarazioneCongiunta() {
			return dichiarazioneCongiunta;
		}

		/**
		 * Sets the value of the dichiarazioneCongiunta property.
		 * 
		 * @param value
		 *            allowed object is {@link Byte }
		 * 
		 */
		public void setDichiarazioneCongiunta(Byte value) {
			this.dichiarazioneCongiunta = value;
		}

		/**
		 * Gets the value of the situazioniParticolari property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getSituazioniParticolari() {
			return situazioniParticolari;
		}

		/**
		 * Sets the value of the situazioniParticolari property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setSituazioniParticolari(String value) {
			this.situazioniParticolari = value;
		}

		/**
		 * Gets the value of the mod730SenzaSostituto property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getMod730SenzaSostituto() {
			return mod730SenzaSostituto;
		}

		/**
		 * Sets the value of the mod730SenzaSostituto property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setMod730SenzaSostituto(String value) {
			this.mod730SenzaSostituto = value;
		}

		/**
		 * Gets the value of the comunicazioneDatiRettificati property.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getComunicazioneDatiRettificati() {
			return comunicazioneDatiRettificati;
		}

		/**
		 * Sets the value of the comunicazioneDatiRettificati property.
		 * 
		 * @param value
		 *            allowed object is {@link Byte }
		 * 
		 */
		public void setComunicazioneDatiRettificati(Byte value) {
			this.comunicazioneDatiRettificati = value;
		}

		/**
		 * Gets the value of the sostCafProfessNonDelegato property.
		 * 
		 * @return possible object is {@link Byte }
		 * 
		 */
		public Byte getSostCafProfessNonDelegato() {
			return sostCafProfessNonDelegato;
		}

		/**
		 * Sets the value of the sostCafProfessNonDelegato property.
		 * 
		 * @param value
		 *            allowed object is {@link Byte }
		 * 
		 */
		public void setSostCafProfessNonDelegato(Byte value) {
			this.sostCafProfessNonDelegato = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="Conguaglio" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Conguaglio_Type" minOccurs="0"/>
	 *         &lt;element name="Mod730Integrativo" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Mod730_Integrativo_Type" minOccurs="0"/>
	 *         &lt;element name="VersamentiF24" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}Versamenti_F24_Type" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "conguaglio", "mod730Integrativo",
			"versamentiF24" })
	public static class EsitiContabili {

		// This class uses the same anonymous binding as AltriDati. The order conguaglio,
		// mod730Integrativo, versamentiF24 is fixed by propOrder and must match the schema
		// sequence.
		@XmlElement(name = "Conguaglio")
		protected ConguaglioType conguaglio;
		@XmlElement(name = "Mod730Integrativo")
		protected Mod730IntegrativoType mod730Integrativo;
		@XmlElement(name = "VersamentiF24")
		protected VersamentiF24Type versamentiF24;

		/**
		 * Gets the value of the conguaglio property.
		 * 
		 * @return possible object is {@link ConguaglioType }
		 * 
		 */
		public ConguaglioType getConguaglio() {
			// Returns null when Conguaglio was absent.
			return conguaglio;
		}

		/**
		 * Sets the value of the conguaglio property.
		 * 
		 * @param value
		 *            allowed object is {@link ConguaglioType }
		 * 
		 */
		public void setConguaglio(ConguaglioType value) {
			// Stores the reference without copying it. Null omits Conguaglio.
			this.conguaglio = value;
		}

		/**
		 * Gets the value of the mod730Integrativo property.
		 * 
		 * @return possible object is {@link Mod730IntegrativoType }
		 * 
		 */
		public Mod730IntegrativoType getMod730Integrativo() {
			return mod730Integrativo;
		}

		/**
		 * Sets the value of the mod730Integrativo property.
		 * 
		 * @param value
		 *            allowed object is {@link Mod730IntegrativoType }
		 * 
		 */
		public void setMod730Integrativo(Mod730IntegrativoType value) {
			this.mod730Integrativo = value;
		}

		/**
		 * Gets the value of the versamentiF24 property.
		 * 
		 * @return possible object is {@link VersamentiF24Type }
		 * 
		 */
		public VersamentiF24Type getVersamentiF24() {
			return versamentiF24;
		}

		/**
		 * Sets the value of the versamentiF24 property.
		 * 
		 * @param value
		 *            allowed object is {@link VersamentiF24Type }
		 * 
		 */
		public void setVersamentiF24(VersamentiF24Type value) {
			this.versamentiF24 = value;
		}

	}

}
