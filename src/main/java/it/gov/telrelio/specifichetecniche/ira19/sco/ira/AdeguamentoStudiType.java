package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Adeguamento_Studi_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto atteso contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Adeguamento_Studi_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}MaggioriCompensi" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Adeguamento_Studi_Type", propOrder = { "maggioriCompensi" })
public class AdeguamentoStudiType {

	// Sole, optional child; leaving it null marshals an empty Adeguamento_Studi element.
	@XmlElement(name = "MaggioriCompensi")
	protected String maggioriCompensi;

	/**
	 * Recupera il valore della proprietà maggioriCompensi.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMaggioriCompensi() {
		// Returns the raw text exactly as unmarshalled, with no numeric conversion.
		return maggioriCompensi;
	}

	/**
	 * Imposta il valore della proprietà maggioriCompensi.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setMaggioriCompensi(String value) {
		this.maggioriCompensi = value;
	}

}
