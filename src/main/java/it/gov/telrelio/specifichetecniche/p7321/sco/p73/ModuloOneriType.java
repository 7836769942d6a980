package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Oneri_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Oneri_Type", propOrder = { "speseDetrazioni", "speseDeduzioni",
		"interventoRecuperoPatrimonioEdilizio", "datiCatastaliRecuperoPatrimonioEdilizio",
		"interventoRisparmioEnergetico", "canoniLocazione", "datiAltreDetrazioni", "speseArredo", "speseArredoGiovani",
		"ivaAcquistoAbitazione", "spesePaceContrRicarica" })
public class ModuloOneriType {

	// Every element here is optional; the single-value fields stay null when absent, while the
	// four repeated elements are bound as lists created on first access. Output order is fixed by
	// propOrder, which lists eleven names that must match the fields one to one.
	@XmlElement(name = "SpeseDetrazioni")
	protected DetrazioniModuloType speseDetrazioni;
	@XmlElement(name = "SpeseDeduzioni")
	protected DeduzioniModuloType speseDeduzioni;
	// Repeated element; no setter exists, so entries are added through the returned list.
	@XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
	protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
	// The catastal data section is held apart from the repeated interventions list and is a single
	// element.
	@XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
	protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
	// Repeated element bound as a lazily created list.
	@XmlElement(name = "InterventoRisparmioEnergetico")
	protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
	@XmlElement(name = "CanoniLocazione")
	protected DetrazioniCanoniLocazioneType canoniLocazione;
	@XmlElement(name = "DatiAltreDetrazioni")
	protected DatiAltreDetrazioniModuloType datiAltreDetrazioni;
	// Repeated element, while SpeseArredoGiovani below is a single element of a different type.
	@XmlElement(name = "SpeseArredo")
	protected List<SpeseArredoType> speseArredo;
	@XmlElement(name = "SpeseArredoGiovani")
	protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
	@XmlElement(name = "IvaAcquistoAbitazione")
	protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;
	// The element name and the field type carry different names; the name string is what must
	// match the schema, the type only defines the content.
	@XmlElement(name = "SpesePaceContrRicarica")
	protected SpeseLaureaRicaricaType spesePaceContrRicarica;

	/**
	 * Gets the value of the speseDetrazioni property.
	 * 
	 * @return possible object is {@link DetrazioniModuloType }
	 * 
	 */
	public DetrazioniModuloType getSpeseDetrazioni() {
		return speseDetrazioni;
	}

	/**
	 * Sets the value of the speseDetrazioni property.
	 * 
	 * @param value
	 *            allowed object is {@link DetrazioniModuloType }
	 * 
	 */
	public void setSpeseDetrazioni(DetrazioniModuloType value) {
		this.speseDetrazioni = value;
	}

	/**
	 * Gets the value of the speseDeduzioni property.
	 * 
	 * @return possible object is {@link DeduzioniModuloType }
	 * 
	 */
	public DeduzioniModuloType getSpeseDeduzioni() {
		return speseDeduzioni;
	}

	/**
	 * Sets the value of the speseDeduzioni property.
	 * 
	 * @param value
	 *            allowed object is {@link DeduzioniModuloType }
	 * 
	 */
	public void setSpeseDeduzioni(DeduzioniModuloType value) {
		this.speseDeduzioni = value;
	}

	/**
	 * Gets the value of the interventoRecuperoPatrimonioEdilizio property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the interventoRecuperoPatrimonioEdilizio
	 * property.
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
		// Lazy creation so the getter never returns null; an empty list writes no
		// InterventoRecuperoPatrimonioEdilizio elements.
		if (interventoRecuperoPatrimonioEdilizio == null) {
			interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
		}
		return this.interventoRecuperoPatrimonioEdilizio;
	}

	/**
	 * Gets the value of the datiCatastaliRecuperoPatrimonioEdilizio property.
	 * 
	 * @return possible object is
	 *         {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
	 * 
	 */
	public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio() {
		return datiCatastaliRecuperoPatrimonioEdilizio;
	}

	/**
	 * Sets the value of the datiCatastaliRecuperoPatrimonioEdilizio property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
	 * 
	 */
	public void setDatiCatastaliRecuperoPatrimonioEdilizio(SezioneDatiCatastaliRecuperoPatrimonioEdilizioType value) {
		this.datiCatastaliRecuperoPatrimonioEdilizio = value;
	}

	/**
	 * Gets the value of the interventoRisparmioEnergetico property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the interventoRisparmioEnergetico property.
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
		// Same lazy pattern; the returned list is live, so changes made to it are marshalled.
		if (interventoRisparmioEnergetico == null) {
			interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
		}
		return this.interventoRisparmioEnergetico;
	}

	/**
	 * Gets the value of the canoniLocazione property.
	 * 
	 * @return possible object is {@link DetrazioniCanoniLocazioneType }
	 * 
	 */
	public DetrazioniCanoniLocazioneType getCanoniLocazione() {
		return canoniLocazione;
	}

	/**
	 * Sets the value of the canoniLocazione property.
	 * 
	 * @param value
	 *            allowed object is {@link DetrazioniCanoniLocazioneType }
	 * 
	 */
	public void setCanoniLocazione(DetrazioniCanoniLocazioneType value) {
		this.canoniLocazione = value;
	}

	/**
	 * Gets the value of the datiAltreDetrazioni property.
	 * 
	 * @return possible object is {@link DatiAltreDetrazioniModuloType }
	 * 
	 */
	public DatiAltreDetrazioniModuloType getDatiAltreDetrazioni() {
		return datiAltreDetrazioni;
	}

	/**
	 * Sets the value of the datiAltreDetrazioni property.
	 * 
	 * @param value
	 *            allowed object is {@link DatiAltreDetrazioniModuloType }
	 * 
	 */
	public void setDatiAltreDetrazioni(DatiAltreDetrazioniModuloType value) {
		this.datiAltreDetrazioni = value;
	}

	/**
	 * Gets the value of the speseArredo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the speseArredo property.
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
		// Same lazy pattern; absent and empty read identically.
		if (speseArredo == null) {
			speseArredo = new ArrayList<SpeseArredoType>();
		}
		return this.speseArredo;
	}

	/**
	 * Gets the value of the speseArredoGiovani property.
	 * 
	 * @return possible object is {@link SpeseArredoGiovaniCoppieType }
	 * 
	 */
	public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani() {
		return speseArredoGiovani;
	}

	/**
	 * Sets the value of the speseArredoGiovani property.
	 * 
	 * @param value
	 *            allowed object is {@link SpeseArredoGiovaniCoppieType }
	 * 
	 */
	public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType value) {
		this.speseArredoGiovani = value;
	}

	/**
	 * Gets the value of the ivaAcquistoAbitazione property.
	 * 
	 * @return possible object is {@link IvaAcquistoAbitazioneType }
	 * 
	 */
	public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione() {
		return ivaAcquistoAbitazione;
	}

	/**
	 * Sets the value of the ivaAcquistoAbitazione property.
	 * 
	 * @param value
	 *            allowed object is {@link IvaAcquistoAbitazioneType }
	 * 
	 */
	public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType value) {
		this.ivaAcquistoAbitazione = value;
	}

	/**
	 * Gets the value of the spesePaceContrRicarica property.
	 * 
	 * @return possible object is {@link SpeseLaureaRicaricaType }
	 * 
	 */
	public SpeseLaureaRicaricaType getSpesePaceContrRicarica() {
		return spesePaceContrRicarica;
	}

	/**
	 * Sets the value of the spesePaceContrRicarica property.
	 * 
	 * @param value
	 *            allowed object is {@link SpeseLaureaRicaricaType }
	 * 
	 */
	public void setSpesePaceContrRicarica(SpeseLaureaRicaricaType value) {
		this.spesePaceContrRicarica = value;
	}

}
