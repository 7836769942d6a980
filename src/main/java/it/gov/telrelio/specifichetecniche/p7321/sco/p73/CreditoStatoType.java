package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO SOTTOSEZIONE "DETTAGLIO DEGLI IMPORTI A CREDITO"
 * 
 * <p>
 * Classe Java per Credito_Stato_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Stato_Type", propOrder = { "stato", "credito" })
public class CreditoStatoType {

	// Both elements are required by the schema, but nothing here prevents null.
	@XmlElement(name = "Stato", required = true)
	protected String stato;
	// The credit amount is kept as text for the given Stato.
	@XmlElement(name = "Credito", required = true)
	protected String credito;

	/**
	 * Recupera il valore della proprietà stato.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStato() {
		return stato;
	}

	/**
	 * Definisce il valore della proprietà stato.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setStato(String value) {
		this.stato = value;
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
		// No validation.
		this.credito = value;
	}

}
