/*
 * Extends TotaleProduzioneType with a deductions group and a net production value. JAXB writes the
 * inherited properties first, then these two in the order propOrder fixes.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Netta_IE_Type", propOrder = { "deduzioni", "valoreProduzioneNetta" })
public class ProduzioneNettaIEType extends TotaleProduzioneType  {

    // The deductions use the shared DeduzioniType, the same as ProduzioneNettaIQType, while the IP
    // variant uses DeduzioniIPType.
    @XmlElement(name = "Deduzioni")
    protected DeduzioniType deduzioni;
    // A plain String that is not derived from the inherited totals or from the deductions.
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
