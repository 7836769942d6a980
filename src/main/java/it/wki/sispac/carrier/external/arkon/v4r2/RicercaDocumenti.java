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
@XmlType(name = "", propOrder = { "ticket", "ricercaDocumentoWS", "maxRighe" })
@XmlRootElement(name = "RicercaDocumenti")
public class RicercaDocumenti {

	// Element names match the field names except MaxRighe, which is capitalised through the
	// annotation.
	protected String ticket;
	protected RicercaDocumentoWS ricercaDocumentoWS;
	// A primitive int is always sent, so leaving it unset sends 0.
	@XmlElement(name = "MaxRighe")
	protected int maxRighe;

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
	 * Recupera il valore della proprietà ricercaDocumentoWS.
	 * 
	 * @return possible object is {@link RicercaDocumentoWS }
	 * 
	 */
	public RicercaDocumentoWS getRicercaDocumentoWS() {
		return ricercaDocumentoWS;
	}

	/**
	 * Imposta il valore della proprietà ricercaDocumentoWS.
	 * 
	 * @param value
	 *            allowed object is {@link RicercaDocumentoWS }
	 * 
	 */
	public void setRicercaDocumentoWS(RicercaDocumentoWS value) {
		this.ricercaDocumentoWS = value;
	}

	/**
	 * Recupera il valore della proprietà maxRighe.
	 * 
	 */
	public int getMaxRighe() {
		return maxRighe;
	}

	/**
	 * Imposta il valore della proprietà maxRighe.
	 * 
	 */
	public void setMaxRighe(int value) {
		this.maxRighe = value;
	}

}
