/*
 * Models a net production section: a gross value, a foreign-production share, a nested deductions
 * group and the resulting net value, marshalled in that order. JAXB reads and writes the fields
 * directly. The accessors neither compute the net value from the others nor validate the String
 * amounts.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Netta_IC_Type", propOrder = { "valoreProduzioneLorda", "quotaValoreProduzioneEstero", "deduzioni", "valoreProduzioneNetta" })
public class ProduzioneNettaICType {

    @XmlElement(name = "ValoreProduzioneLorda")
    protected String valoreProduzioneLorda;
    @XmlElement(name = "QuotaValoreProduzioneEstero")
    protected String quotaValoreProduzioneEstero;
    // Unlike the IE and IQ net-production types, this one holds its deductions as DeduzioniICType
    // and does not extend TotaleProduzioneType, so it carries its own gross value field.
    @XmlElement(name = "Deduzioni")
    protected DeduzioniICType deduzioni;
    // Stored as given, so a caller that changes the gross value, the foreign share or the
    // deductions must reset this value too.
    @XmlElement(name = "ValoreProduzioneNetta")
    protected String valoreProduzioneNetta;
	/**
	 * @return the valoreProduzioneLorda
	 */
	public String getValoreProduzioneLorda() {
		return valoreProduzioneLorda;
	}
	/**
	 * @param valoreProduzioneLorda the valoreProduzioneLorda to set
	 */
	public void setValoreProduzioneLorda(String valoreProduzioneLorda) {
		this.valoreProduzioneLorda = valoreProduzioneLorda;
	}
	/**
	 * @return the quotaValoreProduzioneEstero
	 */
	public String getQuotaValoreProduzioneEstero() {
		return quotaValoreProduzioneEstero;
	}
	/**
	 * @param quotaValoreProduzioneEstero the quotaValoreProduzioneEstero to set
	 */
	public void setQuotaValoreProduzioneEstero(String quotaValoreProduzioneEstero) {
		this.quotaValoreProduzioneEstero = quotaValoreProduzioneEstero;
	}
	/**
	 * @return the deduzioni
	 */
	public DeduzioniICType getDeduzioni() {
		return deduzioni;
	}
	/**
	 * @param deduzioni the deduzioni to set
	 */
	public void setDeduzioni(DeduzioniICType deduzioni) {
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
