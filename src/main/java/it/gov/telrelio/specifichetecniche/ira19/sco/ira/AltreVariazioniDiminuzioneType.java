package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Altre_Variazioni_Diminuzione_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Altre_Variazioni_Diminuzione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CodiceAltraVariazioneDiminuzione" minOccurs="0"/>
 *         &lt;element ref="{}ImportoAltraVariazioneDiminuzione" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Variazioni_Diminuzione_Type", propOrder = { "codiceAltraVariazioneDiminuzione",
		"importoAltraVariazioneDiminuzione" })
public class AltreVariazioniDiminuzioneType {

	// Both elements are optional and independent; a code without an amount, or the reverse, is
	// accepted here.
	@XmlElement(name = "CodiceAltraVariazioneDiminuzione")
	protected String codiceAltraVariazioneDiminuzione;

	// Text amount, not parsed or range-checked; its place after the code is fixed by propOrder,
	// not by field order.
	@XmlElement(name = "ImportoAltraVariazioneDiminuzione")
	protected String importoAltraVariazioneDiminuzione;

	/**
	 * Recupera il valore della proprietà codiceAltraVariazioneDiminuzione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceAltraVariazioneDiminuzione() {
		return codiceAltraVariazioneDiminuzione;
	}

	/**
	 * Imposta il valore della proprietà codiceAltraVariazioneDiminuzione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceAltraVariazioneDiminuzione(String value) {
		this.codiceAltraVariazioneDiminuzione = value;
	}

	/**
	 * Recupera il valore della proprietà importoAltraVariazioneDiminuzione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoAltraVariazioneDiminuzione() {
		// Returns null when the element was absent, so callers must handle that case before
		// parsing.
		return importoAltraVariazioneDiminuzione;
	}

	/**
	 * Imposta il valore della proprietà importoAltraVariazioneDiminuzione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoAltraVariazioneDiminuzione(String value) {
		this.importoAltraVariazioneDiminuzione = value;
	}

}
