package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO SOTTOSEZIONE "CREDITI"
 * 
 * <p>
 * Classe Java per Credito_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Type", propOrder = { "nonRimborsabile", "credito", "creditoF24", "creditoRimborso" })
public class CreditoType {
	// Four optional text amounts, marshalled in propOrder sequence.
	@XmlElement(name = "NonRimborsabile")
	protected String nonRimborsabile;
	@XmlElement(name = "Credito")
	protected String credito;
	// The F24 and refund parts are set independently. No sum against credito is checked here.
	@XmlElement(name = "CreditoF24")
	protected String creditoF24;
	@XmlElement(name = "CreditoRimborso")
	protected String creditoRimborso;

	/**
	 * Recupera il valore della proprietà nonRimborsabile.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNonRimborsabile() {
		return nonRimborsabile;
	}

	/**
	 * Definisce il valore della proprietà nonRimborsabile.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNonRimborsabile(String value) {
		this.nonRimborsabile = value;
	}

	/**
	 * Recupera il valore della proprietà credito.
	 * 
	 * {@link String }
	 * 
	 */
	public String getCredito() {
		return credito;
	}

	/**
	 * Definisce il valore della proprietà credito.
	 * 
	 * {@link String }
	 * 
	 */
	public void setCredito(String value) {
		this.credito = value;
	}

	/**
	 * Recupera il valore della proprietà creditoF24.
	 * 
	 * {@link String }
	 * 
	 */
	public String getCreditoF24() {
		return creditoF24;
	}

	/**
	 * Definisce il valore della proprietà creditoF24.
	 * 
	 * {@link String }
	 * 
	 */
	public void setCreditoF24(String value) {
		this.creditoF24 = value;
	}

	/**
	 * Recupera il valore della proprietà creditoRimborso.
	 * 
	 * {@link String }
	 * 
	 */
	public String getCreditoRimborso() {
		return creditoRimborso;
	}

	/**
	 * Definisce il valore della proprietà creditoRimborso.
	 * 
	 * {@link String }
	 * 
	 */
	public void setCreditoRimborso(String value) {
		// Plain assignment. Null omits the element.
		this.creditoRimborso = value;
	}

}
