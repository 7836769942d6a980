package it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Messaggio standard per trasmissione della fornitura
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Intestazione" type="{www.telrelio.gov.it:specificheTecniche:telent:v1}IntestazioneType"/>
 *         &lt;element name="Contenuto" type="{www.telrelio.gov.it:specificheTecniche:telent:v1}ContenutoType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "intestazione", "contenuto" })
@XmlRootElement(name = "Messaggio")
public class Messaggio {

	// Both children are required and are written in propOrder sequence, Intestazione before
	// Contenuto, as the schema fragment above states.
	@XmlElement(name = "Intestazione", required = true)
	protected IntestazioneType intestazione;
	// A null value here is still marshalled without error by JAXB. The required flag only records
	// the schema rule and does not enforce it.
	@XmlElement(name = "Contenuto", required = true)
	protected ContenutoType contenuto;

	/**
	 * Gets the value of the intestazione property.
	 * 
	 * @return possible object is {@link IntestazioneType }
	 * 
	 */
	public IntestazioneType getIntestazione() {
		return intestazione;
	}

	/**
	 * Sets the value of the intestazione property.
	 * 
	 * @param value allowed object is {@link IntestazioneType }
	 * 
	 */
	public void setIntestazione(IntestazioneType value) {
		this.intestazione = value;
	}

	/**
	 * Gets the value of the contenuto property.
	 * 
	 * @return possible object is {@link ContenutoType }
	 * 
	 */
	public ContenutoType getContenuto() {
		return contenuto;
	}

	/**
	 * Sets the value of the contenuto property.
	 * 
	 * @param value allowed object is {@link ContenutoType }
	 * 
	 */
	public void setContenuto(ContenutoType value) {
		this.contenuto = value;
	}

}
