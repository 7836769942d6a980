package it.gov.telrelio.specifichetecniche._73019.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Four properties are repeating lists and the rest are single optional objects. All of them are
 * written in the propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Oneri_Type", propOrder = { "speseDetrazioni", "speseDeduzioni",
		"interventoRecuperoPatrimonioEdilizio", "datiCatastaliRecuperoPatrimonioEdilizio",
		"interventoRisparmioEnergetico", "canoniLocazione", "datiAltreDetrazioni", "oneriNonAbbattuti", "speseArredo",
		"speseArredoGiovani", "ivaAcquistoAbitazione" })
public class PrimoModuloOneriType {

	@XmlElement(name = "SpeseDetrazioni")
	protected DetrazioniType speseDetrazioni;
	@XmlElement(name = "SpeseDeduzioni")
	protected DeduzioniType speseDeduzioni;
	// A repeating element; there is no setter, so entries are changed through the getter's live
	// list.
	@XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
	protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
	@XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
	protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
	// A repeating element, handled the same way as the building-recovery list.
	@XmlElement(name = "InterventoRisparmioEnergetico")
	protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
	@XmlElement(name = "CanoniLocazione")
	protected DetrazioniCanoniLocazioneType canoniLocazione;
	@XmlElement(name = "DatiAltreDetrazioni")
	protected DatiAltreDetrazioniType datiAltreDetrazioni;
	@XmlElement(name = "OneriNonAbbattuti")
	protected OneriNonAbbattutiType oneriNonAbbattuti;
	// A repeating element; items are added through getSpeseArredo().
	@XmlElement(name = "SpeseArredo")
	protected List<SpeseArredoType> speseArredo;
	@XmlElement(name = "SpeseArredoGiovani")
	protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
	@XmlElement(name = "IvaAcquistoAbitazione")
	protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;

	/**
	 * Recupera il valore della proprietÃ  speseDetrazioni.
	 * 
	 * @return possible object is {@link DetrazioniType }
	 * 
	 */
	public DetrazioniType getSpeseDetrazioni() {
		return speseDetrazioni;
	}

	/**
	 * Imposta il valore della proprietÃ  speseDetrazioni.
	 * 
	 * @param value allowed object is {@link DetrazioniType }
	 * 
	 */
	public void setSpeseDetrazioni(DetrazioniType value) {
		this.speseDetrazioni = value;
	}

	/**
	 * Recupera il valore della proprietÃ  speseDeduzioni.
	 * 
	 * @return possible object is {@link DeduzioniType }
	 * 
	 */
	public DeduzioniType getSpeseDeduzioni() {
		return speseDeduzioni;
	}

	/**
	 * Imposta il valore della proprietÃ  speseDeduzioni.
	 * 
	 * @param value allowed object is {@link DeduzioniType }
	 * 
	 */
	public void setSpeseDeduzioni(DeduzioniType value) {
		this.speseDeduzioni = value;
	}

	/**
	 * Gets the value of the interventoRecuperoPatrimonioEdilizio property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the interventoRecuperoPatrimonioEdilizio property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInterventoRecuperoPatrimonioEdilizio().add(newItem);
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
		// Created on first access, so callers can add items without a null check.
		if (interventoRecuperoPatrimonioEdilizio == null) {
			interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
		}
		// A live reference: clearing this list removes every InterventoRecuperoPatrimonioEdilizio
		// element from the output.
		return this.interventoRecuperoPatrimonioEdilizio;
	}

	/**
	 * Recupera il valore della proprietÃ 
	 * datiCatastaliRecuperoPatrimonioEdilizio.
	 * 
	 * @return possible object is
	 *         {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
	 * 
	 */
	public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio() {
		// Null when the cadastral data section was absent.
		return datiCatastaliRecuperoPatrimonioEdilizio;
	}

	/**
	 * Imposta il valore della proprietÃ 
	 * datiCatastaliRecuperoPatrimonioEdilizio.
	 * 
	 * @param value allowed object is
	 *              {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
	 * 
	 */
	public void setDatiCatastaliRecuperoPatrimonioEdilizio(SezioneDatiCatastaliRecuperoPatrimonioEdilizioType value) {
		this.datiCatastaliRecuperoPatrimonioEdilizio = value;
	}

	/**
	 * Gets the value of the interventoRisparmioEnergetico property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the interventoRisparmioEnergetico property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInterventoRisparmioEnergetico().add(newItem);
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
		// Lazy initialization; the getter always returns a non-null list.
		if (interventoRisparmioEnergetico == null) {
			interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
		}
		return this.interventoRisparmioEnergetico;
	}

	/**
	 * Recupera il valore della proprietÃ  canoniLocazione.
	 * 
	 * @return possible object is {@link DetrazioniCanoniLocazioneType }
	 * 
	 */
	public DetrazioniCanoniLocazioneType getCanoniLocazione() {
		// Null when CanoniLocazione was absent.
		return canoniLocazione;
	}

	/**
	 * Imposta il valore della proprietÃ  canoniLocazione.
	 * 
	 * @param value allowed object is {@link DetrazioniCanoniLocazioneType }
	 * 
	 */
	public void setCanoniLocazione(DetrazioniCanoniLocazioneType value) {
		this.canoniLocazione = value;
	}

	/**
	 * Recupera il valore della proprietÃ  datiAltreDetrazioni.
	 * 
	 * @return possible object is {@link DatiAltreDetrazioniType }
	 * 
	 */
	public DatiAltreDetrazioniType getDatiAltreDetrazioni() {
		return datiAltreDetrazioni;
	}

	/**
	 * Imposta il valore della proprietÃ  datiAltreDetrazioni.
	 * 
	 * @param value allowed object is {@link DatiAltreDetrazioniType }
	 * 
	 */
	public void setDatiAltreDetrazioni(DatiAltreDetrazioniType value) {
		this.datiAltreDetrazioni = value;
	}

	/**
	 * Recupera il valore della proprietÃ  oneriNonAbbattuti.
	 * 
	 * @return possible object is {@link OneriNonAbbattutiType }
	 * 
	 */
	public OneriNonAbbattutiType getOneriNonAbbattuti() {
		return oneriNonAbbattuti;
	}

	/**
	 * Imposta il valore della proprietÃ  oneriNonAbbattuti.
	 * 
	 * @param value allowed object is {@link OneriNonAbbattutiType }
	 * 
	 */
	public void setOneriNonAbbattuti(OneriNonAbbattutiType value) {
		this.oneriNonAbbattuti = value;
	}

	/**
	 * Gets the value of the speseArredo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the speseArredo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSpeseArredo().add(newItem);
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
		// Lazy creation, so an absent SpeseArredo element yields an empty list rather than null.
		if (speseArredo == null) {
			speseArredo = new ArrayList<SpeseArredoType>();
		}
		return this.speseArredo;
	}

	/**
	 * Recupera il valore della proprietÃ  speseArredoGiovani.
	 * 
	 * @return possible object is {@link SpeseArredoGiovaniCoppieType }
	 * 
	 */
	public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani() {
		// A single optional object, unlike the speseArredo list above it.
		return speseArredoGiovani;
	}

	/**
	 * Imposta il valore della proprietÃ  speseArredoGiovani.
	 * 
	 * @param value allowed object is {@link SpeseArredoGiovaniCoppieType }
	 * 
	 */
	public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType value) {
		this.speseArredoGiovani = value;
	}

	/**
	 * Recupera il valore della proprietÃ  ivaAcquistoAbitazione.
	 * 
	 * @return possible object is {@link IvaAcquistoAbitazioneType }
	 * 
	 */
	public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione() {
		// Null unless IvaAcquistoAbitazione was present or set.
		return ivaAcquistoAbitazione;
	}

	/**
	 * Imposta il valore della proprietÃ  ivaAcquistoAbitazione.
	 * 
	 * @param value allowed object is {@link IvaAcquistoAbitazioneType }
	 * 
	 */
	public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType value) {
		this.ivaAcquistoAbitazione = value;
	}

}
