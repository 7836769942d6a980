/*
 * Adds a deductions group and a net production value to the properties inherited from
 * TotaleProduzioneType. JAXB marshals the inherited properties first, then these two in propOrder
 * order.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Netta_IP_Type", propOrder = { "deduzioni", "valoreProduzioneNetta" })
public class ProduzioneNettaIPType extends TotaleProduzioneType {

    // Uses DeduzioniIPType, unlike the IE and IQ variants, so a DeduzioniType instance cannot be
    // set here.
    @XmlElement(name = "Deduzioni")
    protected DeduzioniIPType deduzioni;
    // Set independently by the caller; nothing in this class computes it.
    @XmlElement(name = "ValoreProduzioneNetta")
    protected String valoreProduzioneNetta;
	/**
	 * @return the deduzioni
	 */
	public DeduzioniIPType getDeduzioni() {
		return deduzioni;
	}
	/**
	 * @param deduzioni the deduzioni to set
	 */
	public void setDeduzioni(DeduzioniIPType deduzioni) {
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
