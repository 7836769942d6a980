package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Schema type name differs from the class name: XML uses VerificaCodiceMigrazione, Java uses the
 * XSD2 suffix because the request wrapper already owns that simple name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerificaCodiceMigrazione", propOrder = { "attivita", "codiceFiscale", "cognome", "esito",
		"messaggio", "nome", "partitaIva", "ragioneSociale" })
public class VerificaCodiceMigrazioneXSD2 {

	// Every field is optional and wrapped in JAXBElement, so each may be absent, nil, or carry a
	// value; callers must handle all three.
	@XmlElementRef(name = "Attivita", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<ArrayOfAttivitaOut> attivita;
	@XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> codiceFiscale;
	@XmlElementRef(name = "Cognome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> cognome;
	// Outcome is delivered as free text, not an enum, so any comparison against it is
	// string-based.
	@XmlElementRef(name = "Esito", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> esito;
	// Text accompanying the outcome; may be missing even when an outcome is present.
	@XmlElementRef(name = "Messaggio", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> messaggio;
	@XmlElementRef(name = "Nome", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> nome;
	// Both the person fields and company fields exist on the same type; which ones are filled is
	// decided by the service, not enforced here.
	@XmlElementRef(name = "PartitaIva", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> partitaIva;
	@XmlElementRef(name = "RagioneSociale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> ragioneSociale;

	/**
	 * Gets the value of the attivita property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfAttivitaOut }{@code >}
	 */
	public JAXBElement<ArrayOfAttivitaOut> getAttivita() {
		return attivita;
	}

	/**
	 * Sets the value of the attivita property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfAttivitaOut }{@code >}
	 */
	public void setAttivita(JAXBElement<ArrayOfAttivitaOut> value) {
		this.attivita = ((JAXBElement<ArrayOfAttivitaOut>) value);
	}

	/**
	 * Gets the value of the codiceFiscale property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getCodiceFiscale() {
		return codiceFiscale;
	}

	/**
	 * Sets the value of the codiceFiscale property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setCodiceFiscale(JAXBElement<String> value) {
		this.codiceFiscale = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the cognome property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getCognome() {
		return cognome;
	}

	/**
	 * Sets the value of the cognome property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setCognome(JAXBElement<String> value) {
		this.cognome = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the esito property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getEsito() {
		return esito;
	}

	/**
	 * Sets the value of the esito property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setEsito(JAXBElement<String> value) {
		this.esito = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the messaggio property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getMessaggio() {
		return messaggio;
	}

	/**
	 * Sets the value of the messaggio property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setMessaggio(JAXBElement<String> value) {
		this.messaggio = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setNome(JAXBElement<String> value) {
		this.nome = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the partitaIva property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getPartitaIva() {
		return partitaIva;
	}

	/**
	 * Sets the value of the partitaIva property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setPartitaIva(JAXBElement<String> value) {
		this.partitaIva = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the ragioneSociale property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getRagioneSociale() {
		return ragioneSociale;
	}

	/**
	 * Sets the value of the ragioneSociale property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setRagioneSociale(JAXBElement<String> value) {
		this.ragioneSociale = ((JAXBElement<String>) value);
	}

}
