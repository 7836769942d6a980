/*
 * Same shape as the IE variant: inherited TotaleProduzioneType elements, then Deduzioni and
 * ValoreProduzioneNetta, all bound through fields.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML type name differs from the IE variant even though the fields match, so the two map to
 * separate schema types and are separate classes in Java too.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Netta_IQ_Type", propOrder = { "deduzioni", "valoreProduzioneNetta" })
public class ProduzioneNettaIQType extends TotaleProduzioneType {

    @XmlElement(name = "Deduzioni")
    protected DeduzioniType deduzioni;
    // Net value is kept as a string and is not recalculated here from the other fields.
    @XmlElement(name = "ValoreProduzioneNetta")
    protected String valoreProduzioneNetta;
	/**
	 * @return the deduzioni
	 */
	public DeduzioniType getDeduzioni() {
		return deduzioni;
	}
	/**
	 * @param deduzioni the deduzioni to set
	 */
	public void setDeduzioni(DeduzioniType deduzioni) {
		this.deduzioni = deduzioni;
	}
	/**
	 * @return the valoreProduzioneNetta
	 */
	public String getValoreProduzioneNetta() {
		return valoreProduzioneNetta;
	}
	/**
	 * @param valoreProduzioneNetta the valoreProduzioneNetta to set
	 */
	public void setValoreProduzioneNetta(String valoreProduzioneNetta) {
		this.valoreProduzioneNetta = valoreProduzioneNetta;
	}
	
	
}
