/*
 * Maps the Modulo_Oneri_Type element, which gathers deduction and detraction sections: eight
 * single optional child objects and three repeatable lists. JAXB binds the fields directly and
 * writes them in the propOrder sequence, so that sequence is the XML order. The single children
 * have get/set pairs and may return null. The lists have only getters, which create them on first
 * use and return the live instance for callers to fill.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Oneri_Type", propOrder = {"speseDetrazioni", "speseDeduzioni", "interventoRecuperoPatrimonioEdilizio", "datiCatastaliRecuperoPatrimonioEdilizio", "interventoRisparmioEnergetico", "canoniLocazione", "datiAltreDetrazioni", "speseArredo", "speseArredoGiovani", "ivaAcquistoAbitazione", "spesePaceContrRicarica"})
public class ModuloOneriType {

	@XmlElement(name = "SpeseDetrazioni")
	protected DetrazioniModuloType speseDetrazioni;
	@XmlElement(name = "SpeseDeduzioni")
	protected DeduzioniModuloType speseDeduzioni;
	// This element repeats: each InterventoRecuperoPatrimonioEdilizio element read becomes one
	// entry. The cadastral data below is a single separate section held in one field.
	@XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
	protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
	@XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
	protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
	@XmlElement(name = "InterventoRisparmioEnergetico")
	protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
	// From here on the single sections and the lists alternate in propOrder. Moving a field's
	// declaration changes nothing in the output unless its name is also moved in the list above.
	@XmlElement(name = "CanoniLocazione")
	protected DetrazioniCanoniLocazioneType canoniLocazione;
	@XmlElement(name = "DatiAltreDetrazioni")
	protected DatiAltreDetrazioniModuloType datiAltreDetrazioni;
	@XmlElement(name = "SpeseArredo")
	protected List<SpeseArredoType> speseArredo;
	@XmlElement(name = "SpeseArredoGiovani")
	protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
	@XmlElement(name = "IvaAcquistoAbitazione")
	protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;
	// The Java field keeps the XML element's name, while its declared type is
	// SpeseLaureaRicaricaType. Only that declared type decides which class JAXB instantiates for
	// this element.
	@XmlElement(name = "SpesePaceContrRicarica")
	protected SpeseLaureaRicaricaType spesePaceContrRicarica;

	public DetrazioniModuloType getSpeseDetrazioni() {
		return speseDetrazioni;
	}

	public void setSpeseDetrazioni(DetrazioniModuloType speseDetrazioni) {
		this.speseDetrazioni = speseDetrazioni;
	}

	public DeduzioniModuloType getSpeseDeduzioni() {
		return speseDeduzioni;
	}

	public void setSpeseDeduzioni(DeduzioniModuloType speseDeduzioni) {
		this.speseDeduzioni = speseDeduzioni;
	}

	public List<InterventoRecuperoPatrimonioEdilizioType> getInterventoRecuperoPatrimonioEdilizio() {
		// On the first call a new empty ArrayList is stored in the field, so the field is never
		// null afterwards. Entries added through the returned list are what JAXB marshals.
		if (interventoRecuperoPatrimonioEdilizio == null) {
			interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
		}
		return interventoRecuperoPatrimonioEdilizio;
	}

	public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio() {
		return datiCatastaliRecuperoPatrimonioEdilizio;
	}

	public void setDatiCatastaliRecuperoPatrimonioEdilizio(
			SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio) {
		this.datiCatastaliRecuperoPatrimonioEdilizio = datiCatastaliRecuperoPatrimonioEdilizio;
	}

	public List<InterventoRisparmioEnergeticoType> getInterventoRisparmioEnergetico() {
		// Uses the same lazy pattern: callers add InterventoRisparmioEnergeticoType entries to the
		// returned list, because there is no setter to replace it.
		if (interventoRisparmioEnergetico == null) {
			interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
		}
		return interventoRisparmioEnergetico;
	}

	public DetrazioniCanoniLocazioneType getCanoniLocazione() {
		return canoniLocazione;
	}

	public void setCanoniLocazione(DetrazioniCanoniLocazioneType canoniLocazione) {
		this.canoniLocazione = canoniLocazione;
	}

	public DatiAltreDetrazioniModuloType getDatiAltreDetrazioni() {
		return datiAltreDetrazioni;
	}

	public void setDatiAltreDetrazioni(DatiAltreDetrazioniModuloType datiAltreDetrazioni) {
		this.datiAltreDetrazioni = datiAltreDetrazioni;
	}

	public List<SpeseArredoType> getSpeseArredo() {
		// SpeseArredo is a lazily created list. SpeseArredoGiovani, just below, is a single object
		// with its own setter.
		if (speseArredo == null) {
			speseArredo = new ArrayList<SpeseArredoType>();
		}
		return speseArredo;
	}

	public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani() {
		return speseArredoGiovani;
	}

	public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType speseArredoGiovani) {
		this.speseArredoGiovani = speseArredoGiovani;
	}

	public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione() {
		return ivaAcquistoAbitazione;
	}

	public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType ivaAcquistoAbitazione) {
		this.ivaAcquistoAbitazione = ivaAcquistoAbitazione;
	}

	public SpeseLaureaRicaricaType getSpesePaceContrRicarica() {
		return spesePaceContrRicarica;
	}

	public void setSpesePaceContrRicarica(SpeseLaureaRicaricaType spesePaceContrRicarica) {
		this.spesePaceContrRicarica = spesePaceContrRicarica;
	}

}
