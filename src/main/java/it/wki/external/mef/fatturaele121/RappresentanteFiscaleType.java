package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al rappresentante fiscale del cedente/prestatore
 * 
 * 
 * <p>
 * Java class for RappresentanteFiscaleType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RappresentanteFiscaleType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DatiAnagrafici" type="{http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v1.2}DatiAnagraficiRappresentanteType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RappresentanteFiscaleType", propOrder = { "datiAnagrafici" })
public class RappresentanteFiscaleType {

	// The element is marked required, yet the setter accepts null. Callers must set it before
	// marshalling if the output has to satisfy the schema.
	@XmlElement(name = "DatiAnagrafici", required = true)
	protected DatiAnagraficiRappresentanteType datiAnagrafici;

	/**
	 * Dati anagrafici relativi al rappresentante fiscale del cedente/prestatore
	 * 
	 * @return possible object is {@link DatiAnagraficiRappresentanteType }
	 * 
	 */
	public DatiAnagraficiRappresentanteType getDatiAnagrafici() {
		return datiAnagrafici;
	}

	/**
	 * Sets the value of the datiAnagrafici property.
	 * 
	 * @param value
	 *            allowed object is {@link DatiAnagraficiRappresentanteType }
	 * 
	 */
	public void setDatiAnagrafici(DatiAnagraficiRappresentanteType value) {
		// The reference is stored as given, so later changes to the passed object show up here.
		this.datiAnagrafici = value;
	}

}
