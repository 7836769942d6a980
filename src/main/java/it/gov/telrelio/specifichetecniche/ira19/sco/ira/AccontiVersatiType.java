package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Acconti_Versati_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Acconti_Versati_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CreditoRiversato" minOccurs="0"/>
 *         &lt;element ref="{}Importo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Versati_Type", propOrder = { "creditoRiversato", "importo" })
public class AccontiVersatiType {

	// Optional per the schema (minOccurs 0); null here means the CreditoRiversato element is left
	// out when marshalling.
	@XmlElement(name = "CreditoRiversato")
	protected String creditoRiversato;

	// Required by the schema but held as a plain String, so nothing in this class stops it being
	// null; a null value yields output that fails schema validation.
	@XmlElement(name = "Importo", required = true)
	protected String importo;

	/**
	 * Recupera il valore della proprietà creditoRiversato.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoRiversato() {
		return creditoRiversato;
	}

	/**
	 * Imposta il valore della proprietà creditoRiversato.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCreditoRiversato(String value) {
		this.creditoRiversato = value;
	}

	/**
	 * Recupera il valore della proprietà importo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImporto() {
		// Amounts are kept as text, so no parsing, rounding or range check happens here; callers
		// must format the value as the schema expects.
		return importo;
	}

	/**
	 * Imposta il valore della proprietà importo.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImporto(String value) {
		this.importo = value;
	}

}
