package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Altre_Variazioni_Aumento_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Altre_Variazioni_Aumento_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CodiceAltraVariazioneAumento" minOccurs="0"/>
 *         &lt;element ref="{}ImportoAltraVariazioneAumento" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Variazioni_Aumento_Type", propOrder = { "codiceAltraVariazioneAumento",
		"importoAltraVariazioneAumento" })
public class AltreVariazioniAumentoType {

	// Both elements are optional, so an instance may carry a code without an amount or the
	// reverse; nothing here enforces that they are paired.
	@XmlElement(name = "CodiceAltraVariazioneAumento")
	protected String codiceAltraVariazioneAumento;

	// Amount held as text with no numeric validation; propOrder always writes it after the code.
	@XmlElement(name = "ImportoAltraVariazioneAumento")
	protected String importoAltraVariazioneAumento;

	/**
	 * Recupera il valore della proprietà codiceAltraVariazioneAumento.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceAltraVariazioneAumento() {
		return codiceAltraVariazioneAumento;
	}

	/**
	 * Imposta il valore della proprietà codiceAltraVariazioneAumento.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceAltraVariazioneAumento(String value) {
		this.codiceAltraVariazioneAumento = value;
	}

	/**
	 * Recupera il valore della proprietà importoAltraVariazioneAumento.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoAltraVariazioneAumento() {
		// May be null when the element was missing in the parsed input.
		return importoAltraVariazioneAumento;
	}

	/**
	 * Imposta il valore della proprietà importoAltraVariazioneAumento.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoAltraVariazioneAumento(String value) {
		this.importoAltraVariazioneAumento = value;
	}

}
