package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ticket", "classeDocumentoIn", "completa", "tipoRicerca" })
@XmlRootElement(name = "RicercaClassificazioni")
public class RicercaClassificazioni {

	protected String ticket;
	// The element name is ClasseDocumentoIn, capitalised, while ticket and completa keep their
	// lowercase field names.
	@XmlElement(name = "ClasseDocumentoIn")
	protected ClasseDocumento classeDocumentoIn;
	// A primitive boolean is always sent and defaults to false.
	protected boolean completa;
	// tipoRicerca is a required element, serialised as a string from the enum constant. Leaving it
	// null produces a request that does not match the schema.
	@XmlElement(required = true)
	@XmlSchemaType(name = "string")
	protected ModoRicercaClassificazioni tipoRicerca;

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
	 * Recupera il valore della proprietà classeDocumentoIn.
	 * 
	 * @return possible object is {@link ClasseDocumento }
	 * 
	 */
	public ClasseDocumento getClasseDocumentoIn() {
		return classeDocumentoIn;
	}

	/**
	 * Imposta il valore della proprietà classeDocumentoIn.
	 * 
	 * @param value
	 *            allowed object is {@link ClasseDocumento }
	 * 
	 */
	public void setClasseDocumentoIn(ClasseDocumento value) {
		this.classeDocumentoIn = value;
	}

	/**
	 * Recupera il valore della proprietà completa.
	 * 
	 */
	public boolean isCompleta() {
		return completa;
	}

	/**
	 * Imposta il valore della proprietà completa.
	 * 
	 */
	public void setCompleta(boolean value) {
		this.completa = value;
	}

	/**
	 * Recupera il valore della proprietà tipoRicerca.
	 * 
	 * @return possible object is {@link ModoRicercaClassificazioni }
	 * 
	 */
	public ModoRicercaClassificazioni getTipoRicerca() {
		return tipoRicerca;
	}

	/**
	 * Imposta il valore della proprietà tipoRicerca.
	 * 
	 * @param value
	 *            allowed object is {@link ModoRicercaClassificazioni }
	 * 
	 */
	public void setTipoRicerca(ModoRicercaClassificazioni value) {
		this.tipoRicerca = value;
	}

}
