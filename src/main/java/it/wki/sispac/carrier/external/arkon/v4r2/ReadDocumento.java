package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ticket", "docInWS", "file" })
@XmlRootElement(name = "ReadDocumento")
public class ReadDocumento {

	// These fields have no XmlElement, so the element names match the field names exactly, in
	// lowercase.
	protected String ticket;
	protected DocumentInfoWS docInWS;
	// A primitive boolean is always serialised, and an absent element unmarshals as false.
	protected boolean file;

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
	 * Recupera il valore della proprietà docInWS.
	 * 
	 * @return possible object is {@link DocumentInfoWS }
	 * 
	 */
	public DocumentInfoWS getDocInWS() {
		return docInWS;
	}

	/**
	 * Imposta il valore della proprietà docInWS.
	 * 
	 * @param value
	 *            allowed object is {@link DocumentInfoWS }
	 * 
	 */
	public void setDocInWS(DocumentInfoWS value) {
		this.docInWS = value;
	}

	/**
	 * Recupera il valore della proprietà file.
	 * 
	 */
	public boolean isFile() {
		return file;
	}

	/**
	 * Imposta il valore della proprietà file.
	 * 
	 */
	public void setFile(boolean value) {
		this.file = value;
	}

}
