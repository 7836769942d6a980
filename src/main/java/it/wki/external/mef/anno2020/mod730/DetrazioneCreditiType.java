package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Detrazione_Crediti_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazione_Crediti_Type", propOrder = { "detrazioneConiuge", "detrazioneFigli",
		"ulterioreDetrazioneFigli", "detrazioneFamiliari", "detrazioneLavDip", "detrazionePens",
		"detrazioneAltriRedditi", "detrazioneOneri", "detrazioneRistrutturazione", "detrazioniArredoImmobili",
		"detrazioneRisparmioEnergetico", "detrazioneArredoGiovaniCoppie", "detrazioneIvaAcquistoAbitaz",
		"detrazioneLocEAgricoliGiovani", "altreDetrazioni", "detrazioneCompartoSicurezza",
		"detrazionePaceContrRicarica", "creditoPrimaCasa", "creditoOccupazione", "creditoFondiPensione",
		"creditoMediazioni", "creditoNegoziazione", "totaleDetrazioniCrediti" })
public class DetrazioneCreditiType {
	// Every amount in this type is held as a String, so JAXB copies the element text as is, with
	// no numeric parsing, rounding or range check on either read or write.
	@XmlElement(name = "DetrazioneConiuge")
	protected String detrazioneConiuge;
	// The propOrder list on the class fixes the order in which these elements are written, so
	// adding or renaming a field means updating that list to match, or JAXB fails when it builds
	// the context.
	@XmlElement(name = "DetrazioneFigli")
	protected String detrazioneFigli;
	// A null field is left out of the marshalled XML, which is how an empty deduction line is
	// expressed.
	@XmlElement(name = "UlterioreDetrazioneFigli")
	protected String ulterioreDetrazioneFigli;
	// The Java field names differ from the element names only in case, so the name attribute is
	// what ties each field to its XML element.
	@XmlElement(name = "DetrazioneFamiliari")
	protected String detrazioneFamiliari;
	@XmlElement(name = "DetrazioneLavDip")
	protected String detrazioneLavDip;
	@XmlElement(name = "DetrazionePens")
	protected String detrazionePens;
	@XmlElement(name = "DetrazioneAltriRedditi")
	protected String detrazioneAltriRedditi;
	@XmlElement(name = "DetrazioneOneri")
	protected String detrazioneOneri;
	@XmlElement(name = "DetrazioneRistrutturazione")
	protected String detrazioneRistrutturazione;
	@XmlElement(name = "DetrazioniArredoImmobili")
	protected String detrazioniArredoImmobili;
	@XmlElement(name = "DetrazioneRisparmioEnergetico")
	protected String detrazioneRisparmioEnergetico;
	@XmlElement(name = "DetrazioneArredoGiovaniCoppie")
	protected String detrazioneArredoGiovaniCoppie;
	@XmlElement(name = "DetrazioneIvaAcquistoAbitaz")
	protected String detrazioneIvaAcquistoAbitaz;
	@XmlElement(name = "DetrazioneLocEAgricoliGiovani")
	protected String detrazioneLocEAgricoliGiovani;
	@XmlElement(name = "AltreDetrazioni")
	protected String altreDetrazioni;
	@XmlElement(name = "DetrazioneCompartoSicurezza")
	protected String detrazioneCompartoSicurezza;
	// The element names here must match the schema exactly, including spelling such as
	// DetrazioniArredoImmobili with its plural prefix, since a mismatch silently drops the value
	// on unmarshal.
	@XmlElement(name = "DetrazionePaceContrRicarica")
	protected String detrazionePaceContrRicarica;
	@XmlElement(name = "CreditoPrimaCasa")
	protected String creditoPrimaCasa;
	@XmlElement(name = "CreditoOccupazione")
	protected String creditoOccupazione;
	@XmlElement(name = "CreditoFondiPensione")
	protected String creditoFondiPensione;
	@XmlElement(name = "CreditoMediazioni")
	protected String creditoMediazioni;
	@XmlElement(name = "CreditoNegoziazione")
	protected String creditoNegoziazione;
	// This total is stored as given and is never computed from the other fields in this class, so
	// keeping it consistent with them is up to the caller.
	@XmlElement(name = "TotaleDetrazioniCrediti")
	protected String totaleDetrazioniCrediti;

	/**
	 * Gets the value of the detrazioneConiuge property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneConiuge() {
		// Returns null when the element was absent; callers must not assume an empty string.
		return detrazioneConiuge;
	}

	/**
	 * Sets the value of the detrazioneConiuge property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneConiuge(String value) {
		this.detrazioneConiuge = value;
	}

	/**
	 * Gets the value of the detrazioneFigli property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneFigli() {
		return detrazioneFigli;
	}

	/**
	 * Sets the value of the detrazioneFigli property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneFigli(String value) {
		this.detrazioneFigli = value;
	}

	/**
	 * Gets the value of the ulterioreDetrazioneFigli property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUlterioreDetrazioneFigli() {
		return ulterioreDetrazioneFigli;
	}

	/**
	 * Sets the value of the ulterioreDetrazioneFigli property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setUlterioreDetrazioneFigli(String value) {
		this.ulterioreDetrazioneFigli = value;
	}

	/**
	 * Gets the value of the detrazioneFamiliari property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneFamiliari() {
		return detrazioneFamiliari;
	}

	/**
	 * Sets the value of the detrazioneFamiliari property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneFamiliari(String value) {
		this.detrazioneFamiliari = value;
	}

	/**
	 * Gets the value of the detrazioneLavDip property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneLavDip() {
		return detrazioneLavDip;
	}

	/**
	 * Sets the value of the detrazioneLavDip property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneLavDip(String value) {
		this.detrazioneLavDip = value;
	}

	/**
	 * Gets the value of the detrazionePens property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazionePens() {
		return detrazionePens;
	}

	/**
	 * Sets the value of the detrazionePens property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazionePens(String value) {
		this.detrazionePens = value;
	}

	/**
	 * Gets the value of the detrazioneAltriRedditi property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneAltriRedditi() {
		return detrazioneAltriRedditi;
	}

	/**
	 * Sets the value of the detrazioneAltriRedditi property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneAltriRedditi(String value) {
		this.detrazioneAltriRedditi = value;
	}

	/**
	 * Gets the value of the detrazioneOneri property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneOneri() {
		return detrazioneOneri;
	}

	/**
	 * Sets the value of the detrazioneOneri property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneOneri(String value) {
		this.detrazioneOneri = value;
	}

	/**
	 * Gets the value of the detrazioneRistrutturazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneRistrutturazione() {
		return detrazioneRistrutturazione;
	}

	/**
	 * Sets the value of the detrazioneRistrutturazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneRistrutturazione(String value) {
		this.detrazioneRistrutturazione = value;
	}

	/**
	 * Gets the value of the detrazioniArredoImmobili property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioniArredoImmobili() {
		return detrazioniArredoImmobili;
	}

	/**
	 * Sets the value of the detrazioniArredoImmobili property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioniArredoImmobili(String value) {
		this.detrazioniArredoImmobili = value;
	}

	/**
	 * Gets the value of the detrazioneRisparmioEnergetico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneRisparmioEnergetico() {
		return detrazioneRisparmioEnergetico;
	}

	/**
	 * Sets the value of the detrazioneRisparmioEnergetico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneRisparmioEnergetico(String value) {
		this.detrazioneRisparmioEnergetico = value;
	}

	/**
	 * Gets the value of the detrazioneArredoGiovaniCoppie property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneArredoGiovaniCoppie() {
		return detrazioneArredoGiovaniCoppie;
	}

	/**
	 * Sets the value of the detrazioneArredoGiovaniCoppie property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneArredoGiovaniCoppie(String value) {
		this.detrazioneArredoGiovaniCoppie = value;
	}

	/**
	 * Gets the value of the detrazioneIvaAcquistoAbitaz property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneIvaAcquistoAbitaz() {
		return detrazioneIvaAcquistoAbitaz;
	}

	/**
	 * Sets the value of the detrazioneIvaAcquistoAbitaz property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneIvaAcquistoAbitaz(String value) {
		this.detrazioneIvaAcquistoAbitaz = value;
	}

	/**
	 * Gets the value of the detrazioneLocEAgricoliGiovani property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneLocEAgricoliGiovani() {
		return detrazioneLocEAgricoliGiovani;
	}

	/**
	 * Sets the value of the detrazioneLocEAgricoliGiovani property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneLocEAgricoliGiovani(String value) {
		this.detrazioneLocEAgricoliGiovani = value;
	}

	/**
	 * Gets the value of the altreDetrazioni property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAltreDetrazioni() {
		return altreDetrazioni;
	}

	/**
	 * Sets the value of the altreDetrazioni property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAltreDetrazioni(String value) {
		this.altreDetrazioni = value;
	}

	/**
	 * Gets the value of the detrazioneCompartoSicurezza property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazioneCompartoSicurezza() {
		return detrazioneCompartoSicurezza;
	}

	/**
	 * Sets the value of the detrazioneCompartoSicurezza property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazioneCompartoSicurezza(String value) {
		this.detrazioneCompartoSicurezza = value;
	}

	/**
	 * Gets the value of the detrazionePaceContrRicarica property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetrazionePaceContrRicarica() {
		return detrazionePaceContrRicarica;
	}

	/**
	 * Sets the value of the detrazionePaceContrRicarica property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDetrazionePaceContrRicarica(String value) {
		this.detrazionePaceContrRicarica = value;
	}

	/**
	 * Gets the value of the creditoPrimaCasa property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoPrimaCasa() {
		return creditoPrimaCasa;
	}

	/**
	 * Sets the value of the creditoPrimaCasa property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCreditoPrimaCasa(String value) {
		this.creditoPrimaCasa = value;
	}

	/**
	 * Gets the value of the creditoOccupazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoOccupazione() {
		return creditoOccupazione;
	}

	/**
	 * Sets the value of the creditoOccupazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCreditoOccupazione(String value) {
		this.creditoOccupazione = value;
	}

	/**
	 * Gets the value of the creditoFondiPensione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoFondiPensione() {
		return creditoFondiPensione;
	}

	/**
	 * Sets the value of the creditoFondiPensione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCreditoFondiPensione(String value) {
		this.creditoFondiPensione = value;
	}

	/**
	 * Gets the value of the creditoMediazioni property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoMediazioni() {
		return creditoMediazioni;
	}

	/**
	 * Sets the value of the creditoMediazioni property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCreditoMediazioni(String value) {
		this.creditoMediazioni = value;
	}

	/**
	 * Gets the value of the creditoNegoziazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoNegoziazione() {
		return creditoNegoziazione;
	}

	/**
	 * Sets the value of the creditoNegoziazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCreditoNegoziazione(String value) {
		this.creditoNegoziazione = value;
	}

	/**
	 * Gets the value of the totaleDetrazioniCrediti property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTotaleDetrazioniCrediti() {
		return totaleDetrazioniCrediti;
	}

	/**
	 * Sets the value of the totaleDetrazioniCrediti property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTotaleDetrazioniCrediti(String value) {
		// Nothing here checks this total against the other fields; a setter call only replaces the
		// stored text.
		this.totaleDetrazioniCrediti = value;
	}

}
