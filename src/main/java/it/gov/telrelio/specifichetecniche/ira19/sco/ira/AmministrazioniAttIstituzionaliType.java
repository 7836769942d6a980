package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Amministrazioni_Att_Istituzionali_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Amministrazioni_Att_Istituzionali_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}RetribuzioniPersonaleDip" minOccurs="0"/>
 *         &lt;element ref="{}RedditiExArt50" minOccurs="0"/>
 *         &lt;element ref="{}RedditiExArt67" minOccurs="0"/>
 *         &lt;element ref="{}Deduzioni" minOccurs="0"/>
 *         &lt;element ref="{}ValoreProduzione" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amministrazioni_Att_Istituzionali_Type", propOrder = { "retribuzioniPersonaleDip", "redditiExArt50",
		"redditiExArt67", "deduzioni", "valoreProduzione" })
public class AmministrazioniAttIstituzionaliType {

	// All elements are optional; null leaves each one out, and propOrder sets the output order.
	@XmlElement(name = "RetribuzioniPersonaleDip")
	protected String retribuzioniPersonaleDip;

	@XmlElement(name = "RedditiExArt50")
	protected String redditiExArt50;

	@XmlElement(name = "RedditiExArt67")
	protected String redditiExArt67;

	// Uses the institutional deductions type, which differs from the commercial and agricultural
	// variants that share the Deduzioni element name.
	@XmlElement(name = "Deduzioni")
	protected DeduzioniIstituzIKType deduzioni;

	// Stored as given; nothing here derives it from the wages, incomes or deductions, so callers
	// must keep it consistent.
	@XmlElement(name = "ValoreProduzione")
	protected String valoreProduzione;

	/**
	 * Recupera il valore della proprietà retribuzioniPersonaleDip.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRetribuzioniPersonaleDip() {
		return retribuzioniPersonaleDip;
	}

	/**
	 * Imposta il valore della proprietà retribuzioniPersonaleDip.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRetribuzioniPersonaleDip(String value) {
		this.retribuzioniPersonaleDip = value;
	}

	/**
	 * Recupera il valore della proprietà redditiExArt50.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedditiExArt50() {
		// The income fields are strings and are never summed or validated in this class.
		return redditiExArt50;
	}

	/**
	 * Imposta il valore della proprietà redditiExArt50.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRedditiExArt50(String value) {
		this.redditiExArt50 = value;
	}

	/**
	 * Recupera il valore della proprietà redditiExArt67.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedditiExArt67() {
		return redditiExArt67;
	}

	/**
	 * Imposta il valore della proprietà redditiExArt67.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRedditiExArt67(String value) {
		this.redditiExArt67 = value;
	}

	/**
	 * Recupera il valore della proprietà deduzioni.
	 * 
	 * @return possible object is {@link DeduzioniIstituzIKType }
	 * 
	 */
	public DeduzioniIstituzIKType getDeduzioni() {
		return deduzioni;
	}

	/**
	 * Imposta il valore della proprietà deduzioni.
	 * 
	 * @param value allowed object is {@link DeduzioniIstituzIKType }
	 * 
	 */
	public void setDeduzioni(DeduzioniIstituzIKType value) {
		this.deduzioni = value;
	}

	/**
	 * Recupera il valore della proprietà valoreProduzione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValoreProduzione() {
		return valoreProduzione;
	}

	/**
	 * Imposta il valore della proprietà valoreProduzione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setValoreProduzione(String value) {
		this.valoreProduzione = value;
	}

}
