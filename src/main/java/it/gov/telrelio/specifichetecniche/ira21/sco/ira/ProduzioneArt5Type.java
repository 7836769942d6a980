/*
 * Carries one production-value section as JAXB-bound fields: detail blocks for positive and
 * negative components and for upward and downward adjustments, each followed by its total, then
 * the resulting value. Every amount is kept as a String exactly as read or set. Nothing here
 * parses, sums or cross-checks totals against their blocks, so any agreement between them rests on
 * the code that fills them.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The nine names must match field names exactly, and this list, not the order of field
 * declarations, sets the element sequence the marshaller writes.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Art5_Type", propOrder = { "componentiPositivi", "totalePositivi", "componentiNegativi", "totaleNegativi", "variazioniInAumento", "totaleVariazioniInAumento", "variazioniInDiminuzione", "totaleVariazioniInDiminuzione", "valoreProduzione" })
public class ProduzioneArt5Type {

    @XmlElement(name = "ComponentiPositivi")
    protected ComponentiPositiviArt5Type componentiPositivi;
    // Totals are strings, so formatting such as leading zeros or decimal separators passes through
    // unchanged, and any arithmetic needs explicit parsing first.
    @XmlElement(name = "TotalePositivi")
    protected String totalePositivi;
    @XmlElement(name = "ComponentiNegativi")
    protected ComponentiNegativiArt5Type componentiNegativi;
    @XmlElement(name = "TotaleNegativi")
    protected String totaleNegativi;
    // Adjustments repeat the same pairing as the components above: a detail block for each
    // direction followed by its total.
    @XmlElement(name = "VariazioniInAumento")
    protected VariazioniAumentoArt5Type variazioniInAumento;
    @XmlElement(name = "TotaleVariazioniInAumento")
    protected String totaleVariazioniInAumento;
    @XmlElement(name = "VariazioniInDiminuzione")
    protected VariazioniDiminuzioneArt5Type variazioniInDiminuzione;
    @XmlElement(name = "TotaleVariazioniInDiminuzione")
    protected String totaleVariazioniInDiminuzione;
    // Final result element, written last because it closes the propOrder list.
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;
	/**
	 * @return the componentiPositivi
	 */
	public ComponentiPositiviArt5Type getComponentiPositivi() {
		return componentiPositivi;
	}
	/**
	 * @param componentiPositivi the componentiPositivi to set
	 */
	public void setComponentiPositivi(
			ComponentiPositiviArt5Type componentiPositivi) {
		// The setter stores only the reference, so the block stays shared with the caller, and
		// later changes to it appear when this object is marshalled.
		this.componentiPositivi = componentiPositivi;
	}
	/**
	 * @return the totalePositivi
	 */
	public String getTotalePositivi() {
		return totalePositivi;
	}
	/**
	 * @param totalePositivi the totalePositivi to set
	 */
	public void setTotalePositivi(String totalePositivi) {
		// Passing null here drops TotalePositivi from the output instead of writing an empty
		// element. The same holds for every other field in this class.
		this.totalePositivi = totalePositivi;
	}
	/**
	 * @return the componentiNegativi
	 */
	public ComponentiNegativiArt5Type getComponentiNegativi() {
		return componentiNegativi;
	}
	/**
	 * @param componentiNegativi the componentiNegativi to set
	 */
	public void setComponentiNegativi(
			ComponentiNegativiArt5Type componentiNegativi) {
		this.componentiNegativi = componentiNegativi;
	}
	/**
	 * @return the totaleNegativi
	 */
	public String getTotaleNegativi() {
		return totaleNegativi;
	}
	/**
	 * @param totaleNegativi the totaleNegativi to set
	 */
	public void setTotaleNegativi(String totaleNegativi) {
		this.totaleNegativi = totaleNegativi;
	}
	/**
	 * @return the variazioniInAumento
	 */
	public VariazioniAumentoArt5Type getVariazioniInAumento() {
		return variazioniInAumento;
	}
	/**
	 * @param variazioniInAumento the variazioniInAumento to set
	 */
	public void setVariazioniInAumento(
			VariazioniAumentoArt5Type variazioniInAumento) {
		this.variazioniInAumento = variazioniInAumento;
	}
	/**
	 * @return the totaleVariazioniInAumento
	 */
	public String getTotaleVariazioniInAumento() {
		return totaleVariazioniInAumento;
	}
	/**
	 * @param totaleVariazioniInAumento the totaleVariazioniInAumento to set
	 */
	public void setTotaleVariazioniInAumento(String totaleVariazioniInAumento) {
		this.totaleVariazioniInAumento = totaleVariazioniInAumento;
	}
	/**
	 * @return the variazioniInDiminuzione
	 */
	public VariazioniDiminuzioneArt5Type getVariazioniInDiminuzione() {
		return variazioniInDiminuzione;
	}
	/**
	 * @param variazioniInDiminuzione the variazioniInDiminuzione to set
	 */
	public void setVariazioniInDiminuzione(
			VariazioniDiminuzioneArt5Type variazioniInDiminuzione) {
		this.variazioniInDiminuzione = variazioniInDiminuzione;
	}
	/**
	 * @return the totaleVariazioniInDiminuzione
	 */
	public String getTotaleVariazioniInDiminuzione() {
		return totaleVariazioniInDiminuzione;
	}
	/**
	 * @param totaleVariazioniInDiminuzione the totaleVariazioniInDiminuzione to set
	 */
	public void setTotaleVariazioniInDiminuzione(
			String totaleVariazioniInDiminuzione) {
		this.totaleVariazioniInDiminuzione = totaleVariazioniInDiminuzione;
	}
	/**
	 * @return the valoreProduzione
	 */
	public String getValoreProduzione() {
		return valoreProduzione;
	}
	/**
	 * @param valoreProduzione the valoreProduzione to set
	 */
	public void setValoreProduzione(String valoreProduzione) {
		// Nothing is recalculated on set, so changing a total or a detail block leaves this value
		// as it was.
		this.valoreProduzione = valoreProduzione;
	}
	
    
}
