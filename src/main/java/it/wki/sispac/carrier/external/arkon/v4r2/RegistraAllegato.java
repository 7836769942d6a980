package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ticket", "idAnagraficaDocumentoRoot", "documentoWS", "filialeWS", "storicizza", "pubblica", "invioIC" })
@XmlRootElement(name = "RegistraAllegato")
public class RegistraAllegato {

	// Without XmlElement, the element names are the lowercase field names. Only InvioIC is
	// renamed.
	protected String ticket;
	// A primitive int is always sent, so an unset value goes out as 0 rather than being omitted.
	protected int idAnagraficaDocumentoRoot;
	protected DocumentInfoWS documentoWS;
	protected FilialeWSSchema2 filialeWS;
	// The three boolean flags default to false and are always present in the request. Each must be
	// set explicitly to send true.
	protected boolean storicizza;
	protected boolean pubblica;
	// The element is InvioIC in uppercase, while the field is invioIC. Removing the annotation
	// would change the element name on the wire.
	@XmlElement(name = "InvioIC")
	protected boolean invioIC;

	/**
	 * Recupera il valore della proprietà ticket.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTicket() {
		return ticket;
	}

	/**
	 * Imposta il valore della proprietà ticket.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTicket(String value) {
		this.ticket = value;
	}

	/**
	 * Recupera il valore della proprietà idAnagraficaDocumentoRoot.
	 * 
	 */
	public int getIdAnagraficaDocumentoRoot() {
		return idAnagraficaDocumentoRoot;
	}

	/**
	 * Imposta il valore della proprietà idAnagraficaDocumentoRoot.
	 * 
	 */
	public void setIdAnagraficaDocumentoRoot(int value) {
		this.idAnagraficaDocumentoRoot = value;
	}

	/**
	 * Recupera il valore della proprietà documentoWS.
	 * 
	 * @return possible object is {@link DocumentInfoWS }
	 * 
	 */
	public DocumentInfoWS getDocumentoWS() {
		return documentoWS;
	}

	/**
	 * Imposta il valore della proprietà documentoWS.
	 * 
	 * @param value
	 *            allowed object is {@link DocumentInfoWS }
	 * 
	 */
	public void setDocumentoWS(DocumentInfoWS value) {
		this.documentoWS = value;
	}

	/**
	 * Recupera il valore della proprietà filialeWS.
	 * 
	 * @return possible object is {@link FilialeWSSchema2 }
	 * 
	 */
	public FilialeWSSchema2 getFilialeWS() {
		return filialeWS;
	}

	/**
	 * Imposta il valore della proprietà filialeWS.
	 * 
	 * @param value
	 *            allowed object is {@link FilialeWSSchema2 }
	 * 
	 */
	public void setFilialeWS(FilialeWSSchema2 value) {
		this.filialeWS = value;
	}

	/**
	 * Recupera il valore della proprietà storicizza.
	 * 
	 */
	public boolean isStoricizza() {
		return storicizza;
	}

	/**
	 * Imposta il valore della proprietà storicizza.
	 * 
	 */
	public void setStoricizza(boolean value) {
		this.storicizza = value;
	}

	/**
	 * Recupera il valore della proprietà pubblica.
	 * 
	 */
	public boolean isPubblica() {
		return pubblica;
	}

	/**
	 * Imposta il valore della proprietà pubblica.
	 * 
	 */
	public void setPubblica(boolean value) {
		this.pubblica = value;
	}

	/**
	 * Recupera il valore della proprietà invioIC.
	 * 
	 */
	public boolean isInvioIC() {
		return invioIC;
	}

	/**
	 * Imposta il valore della proprietà invioIC.
	 * 
	 */
	public void setInvioIC(boolean value) {
		this.invioIC = value;
	}

}
