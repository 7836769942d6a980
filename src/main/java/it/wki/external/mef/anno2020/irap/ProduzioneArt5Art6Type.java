/*
 * Holds one production-value section as a JAXB-bound bean. It has four nested detail groups, for
 * positive components, negative components, increases and decreases, each followed by a String
 * total, and then a final String production value. JAXB reads and writes the fields directly, so
 * the accessors serve only application code and are not called during marshalling or
 * unmarshalling. Nothing here derives a total from its group: each total and the final value must
 * be set separately by the caller.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the annotated fields themselves, so a value read from XML reaches its field
 * without passing through the matching setter.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Art5_Art6_Type", propOrder = { "componentiPositivi", "totalePositivi", "componentiNegativi", "totaleNegativi", "variazioniInAumento", "totalevariazioniInAumento", "variazioniInDiminuzione", "totaleVariazioniInDiminuzione", "valoreProduzione" })
public class ProduzioneArt5Art6Type {

    @XmlElement(name = "ComponentiPositivi")
    protected CompPosArt5Art6Type componentiPositivi;
    // Totals are plain Strings, so JAXB writes whatever text is stored, with no numeric formatting
    // or check; a null total leaves its element out of the output.
    @XmlElement(name = "TotalePositivi")
    protected String totalePositivi;
    @XmlElement(name = "ComponentiNegativi")
    protected CompNegArt5Art6Type componentiNegativi;
    @XmlElement(name = "TotaleNegativi")
    protected String totaleNegativi;
    @XmlElement(name = "VariazioniInAumento")
    protected VarAumArt5Art6Type variazioniInAumento;
    // Both the element name and the field name spell the middle word with a lower-case v. The
    // propOrder entry must match the field name exactly, so renaming this field without updating
    // propOrder stops the JAXB context from being built.
    @XmlElement(name = "TotalevariazioniInAumento")
    protected String totalevariazioniInAumento;
    @XmlElement(name = "VariazioniInDiminuzione")
    protected VarDimArt5Art6Type variazioniInDiminuzione;
    @XmlElement(name = "TotaleVariazioniInDiminuzione")
    protected String totaleVariazioniInDiminuzione;
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;
	public CompPosArt5Art6Type getComponentiPositivi() {
		return componentiPositivi;
	}
	public void setComponentiPositivi(CompPosArt5Art6Type componentiPositivi) {
		this.componentiPositivi = componentiPositivi;
	}
	/**
	 * @return the totalePositivi
	 */
	public String getTotalePositivi() {
		return totalePositivi;
	}
	public void setTotalePositivi(String totalePositivi) {
		this.totalePositivi = totalePositivi;
	}
	public CompNegArt5Art6Type getComponentiNegativi() {
		return componentiNegativi;
	}
	public void setComponentiNegativi(CompNegArt5Art6Type componentiNegativi) {
		this.componentiNegativi = componentiNegativi;
	}
	/**
	 * @return the totaleNegativi
	 */
	public String getTotaleNegativi() {
		return totaleNegativi;
	}
	public void setTotaleNegativi(String totaleNegativi) {
		this.totaleNegativi = totaleNegativi;
	}
	public VarAumArt5Art6Type getVariazioniInAumento() {
		return variazioniInAumento;
	}
	public void setVariazioniInAumento(VarAumArt5Art6Type variazioniInAumento) {
		this.variazioniInAumento = variazioniInAumento;
	}
	public String getTotalevariazioniInAumento() {
		return totalevariazioniInAumento;
	}
	public void setTotalevariazioniInAumento(String totalevariazioniInAumento) {
		this.totalevariazioniInAumento = totalevariazioniInAumento;
	}
	public VarDimArt5Art6Type getVariazioniInDiminuzione() {
		return variazioniInDiminuzione;
	}
	public void setVariazioniInDiminuzione(VarDimArt5Art6Type variazioniInDiminuzione) {
		this.variazioniInDiminuzione = variazioniInDiminuzione;
	}
	public String getTotaleVariazioniInDiminuzione() {
		return totaleVariazioniInDiminuzione;
	}
	public void setTotaleVariazioniInDiminuzione(String totaleVariazioniInDiminuzione) {
		this.totaleVariazioniInDiminuzione = totaleVariazioniInDiminuzione;
	}
	/**
	 * @return the valoreProduzione
	 */
	public String getValoreProduzione() {
		return valoreProduzione;
	}
	public void setValoreProduzione(String valoreProduzione) {
		this.valoreProduzione = valoreProduzione;
	}
    
}
