package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Oneri_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Primo_Modulo_Oneri_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SpeseDetrazioni" type="{}Detrazioni_Type" minOccurs="0"/>
 *         &lt;element name="SpeseDeduzioni" type="{}Deduzioni_Type" minOccurs="0"/>
 *         &lt;element name="InterventoRecuperoPatrimonioEdilizio" type="{}InterventoRecuperoPatrimonioEdilizio_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DatiCatastaliRecuperoPatrimonioEdilizio" type="{}SezioneDatiCatastaliRecuperoPatrimonioEdilizio_Type" minOccurs="0"/>
 *         &lt;element name="InterventoRisparmioEnergetico" type="{}InterventoRisparmioEnergetico_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="CanoniLocazione" type="{}Detrazioni_CanoniLocazione_Type" minOccurs="0"/>
 *         &lt;element name="DatiAltreDetrazioni" type="{}DatiAltreDetrazioni_Type" minOccurs="0"/>
 *         &lt;element name="OneriNonAbbattuti" type="{}OneriNonAbbattuti_Type" minOccurs="0"/>
 *         &lt;element name="SpeseArredo" type="{}SpeseArredo_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="SpeseArredoGiovani" type="{}SpeseArredoGiovaniCoppie_Type" minOccurs="0"/>
 *         &lt;element name="IvaAcquistoAbitazione" type="{}IvaAcquistoAbitazione_Type" minOccurs="0"/>
 *         &lt;element name="SpesePaceContrRicarica" type="{}SpeseLaureaRicarica_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Oneri_Type", propOrder = { "speseDetrazioni", "speseDeduzioni", "interventoRecuperoPatrimonioEdilizio", "datiCatastaliRecuperoPatrimonioEdilizio",
		"interventoRisparmioEnergetico", "canoniLocazione", "datiAltreDetrazioni", "oneriNonAbbattuti", "speseArredo", "speseArredoGiovani", "ivaAcquistoAbitazione", "spesePaceContrRicarica"})
public class PrimoModuloOneriType {

	// Every field is optional in the schema. A null single-valued field makes the marshaller omit
	// its element entirely.
	@XmlElement(name = "SpeseDetrazioni")
	protected DetrazioniType speseDetrazioni;
	
	@XmlElement(name = "SpeseDeduzioni")
	protected DeduzioniType speseDeduzioni;
	
	// The repeating elements are held as lists with no setter. A document with none of these
	// elements leaves the field null until the getter is called.
	@XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
	protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;  
	
	// This element sits between the two intervention lists in propOrder. The marshaller writes
	// elements in propOrder sequence, so reordering fields here or in propOrder produces XML that
	// fails the schema sequence.
	@XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
	protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
	
	@XmlElement(name = "InterventoRisparmioEnergetico")
	protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
	
	@XmlElement(name = "CanoniLocazione")
	protected DetrazioniCanoniLocazioneType canoniLocazione;
	
	@XmlElement(name = "DatiAltreDetrazioni")
	protected DatiAltreDetrazioniType datiAltreDetrazioni;
	
	@XmlElement(name = "OneriNonAbbattuti")
	protected OneriNonAbbattutiType oneriNonAbbattuti;
	
	// This list is unbounded, while speseArredoGiovani below allows a single occurrence.
	@XmlElement(name = "SpeseArredo")
	protected List<SpeseArredoType> speseArredo;
	
	@XmlElement(name = "SpeseArredoGiovani")
	protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
	
	@XmlElement(name = "IvaAcquistoAbitazione")
	protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;
	
	// The element name and the Java type come from different words in the schema. Both must stay
	// as declared there, because the element name drives binding and the type drives content.
	@XmlElement(name = "SpesePaceContrRicarica")
	protected SpeseLaureaRicaricaType spesePaceContrRicarica;

	/**
	 * Recupera il valore della proprietà speseDetrazioni.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DetrazioniType }
	 *     
	 */
	public DetrazioniType getSpeseDetrazioni() {
		return speseDetrazioni;
	}

	/**
	 * Imposta il valore della proprietà speseDetrazioni.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DetrazioniType }
	 *     
	 */
	public void setSpeseDetrazioni(DetrazioniType value) {
		this.speseDetrazioni = value;
	}

	/**
	 * Recupera il valore della proprietà speseDeduzioni.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DeduzioniType }
	 *     
	 */
	public DeduzioniType getSpeseDeduzioni() {
		return speseDeduzioni;
	}

	/**
	 * Imposta il valore della proprietà speseDeduzioni.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DeduzioniType }
	 *     
	 */
	public void setSpeseDeduzioni(DeduzioniType value) {
		this.speseDeduzioni = value;
	}

	/**
	 * Gets the value of the interventoRecuperoPatrimonioEdilizio property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the interventoRecuperoPatrimonioEdilizio property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getInterventoRecuperoPatrimonioEdilizio().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link InterventoRecuperoPatrimonioEdilizioType }
	 * 
	 * 
	 */
	public List<InterventoRecuperoPatrimonioEdilizioType> getInterventoRecuperoPatrimonioEdilizio() {
		// Calling this getter always returns a non-null list, and on first use it assigns an empty
		// one. Adding items to the returned list changes what is marshalled.
		if (interventoRecuperoPatrimonioEdilizio == null) {
			interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
		}
		return this.interventoRecuperoPatrimonioEdilizio;
	}

	/**
	 * Recupera il valore della proprietà datiCatastaliRecuperoPatrimonioEdilizio.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
	 *     
	 */
	public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio() {
		return datiCatastaliRecuperoPatrimonioEdilizio;
	}

	/**
	 * Imposta il valore della proprietà datiCatastaliRecuperoPatrimonioEdilizio.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
	 *     
	 */
	public void setDatiCatastaliRecuperoPatrimonioEdilizio(SezioneDatiCatastaliRecuperoPatrimonioEdilizioType value) {
		this.datiCatastaliRecuperoPatrimonioEdilizio = value;
	}

	/**
	 * Gets the value of the interventoRisparmioEnergetico property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the interventoRisparmioEnergetico property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getInterventoRisparmioEnergetico().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link InterventoRisparmioEnergeticoType }
	 * 
	 * 
	 */
	public List<InterventoRisparmioEnergeticoType> getInterventoRisparmioEnergetico() {
		// This list is created lazily. An empty list produces no InterventoRisparmioEnergetico
		// elements in the output.
		if (interventoRisparmioEnergetico == null) {
			interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
		}
		return this.interventoRisparmioEnergetico;
	}

	/**
	 * Recupera il valore della proprietà canoniLocazione.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DetrazioniCanoniLocazioneType }
	 *     
	 */
	public DetrazioniCanoniLocazioneType getCanoniLocazione() {
		return canoniLocazione;
	}

	/**
	 * Imposta il valore della proprietà canoniLocazione.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DetrazioniCanoniLocazioneType }
	 *     
	 */
	public void setCanoniLocazione(DetrazioniCanoniLocazioneType value) {
		this.canoniLocazione = value;
	}

	/**
	 * Recupera il valore della proprietà datiAltreDetrazioni.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DatiAltreDetrazioniType }
	 *     
	 */
	public DatiAltreDetrazioniType getDatiAltreDetrazioni() {
		return datiAltreDetrazioni;
	}

	/**
	 * Imposta il valore della proprietà datiAltreDetrazioni.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DatiAltreDetrazioniType }
	 *     
	 */
	public void setDatiAltreDetrazioni(DatiAltreDetrazioniType value) {
		this.datiAltreDetrazioni = value;
	}

	/**
	 * Recupera il valore della proprietà oneriNonAbbattuti.
	 * 
	 * @return
	 *     possible object is
	 *     {@link OneriNonAbbattutiType }
	 *     
	 */
	public OneriNonAbbattutiType getOneriNonAbbattuti() {
		return oneriNonAbbattuti;
	}

	/**
	 * Imposta il valore della proprietà oneriNonAbbattuti.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link OneriNonAbbattutiType }
	 *     
	 */
	public void setOneriNonAbbattuti(OneriNonAbbattutiType value) {
		this.oneriNonAbbattuti = value;
	}

	/**
	 * Gets the value of the speseArredo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the speseArredo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSpeseArredo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SpeseArredoType }
	 * 
	 * 
	 */
	public List<SpeseArredoType> getSpeseArredo() {
		// This list is created lazily, the same as the other repeating fields, and it is shared by
		// reference with the caller.
		if (speseArredo == null) {
			speseArredo = new ArrayList<SpeseArredoType>();
		}
		return this.speseArredo;
	}
	
	/**
	 * Recupera il valore della proprietà speseArredoGiovani.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SpeseArredoGiovaniCoppieType }
	 *     
	 */
	public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani() {
		return speseArredoGiovani;
	}

	/**
	 * Imposta il valore della proprietà speseArredoGiovani.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SpeseArredoGiovaniCoppieType }
	 *     
	 */
	public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType value) {
		this.speseArredoGiovani = value;
	}

	/**
	 * Recupera il valore della proprietà ivaAcquistoAbitazione.
	 * 
	 * @return
	 *     possible object is
	 *     {@link IvaAcquistoAbitazioneType }
	 *     
	 */
	public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione() {
		return ivaAcquistoAbitazione;
	}

	/**
	 * Imposta il valore della proprietà ivaAcquistoAbitazione.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link IvaAcquistoAbitazioneType }
	 *     
	 */
	public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType value) {
		this.ivaAcquistoAbitazione = value;
	}

	/**
	 * Recupera il valore della proprietà spesePaceContrRicarica.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SpeseLaureaRicaricaType }
	 *     
	 */
	public SpeseLaureaRicaricaType getSpesePaceContrRicarica() {
		return spesePaceContrRicarica;
	}

	/**
	 * Imposta il valore della proprietà spesePaceContrRicarica.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SpeseLaureaRicaricaType }
	 *     
	 */
	public void setSpesePaceContrRicarica(SpeseLaureaRicaricaType value) {
		this.spesePaceContrRicarica = value;
	}

}
