package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Locazioni_Brevi_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Locazioni_Brevi_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Ritenute" type="{}Numero_Decimale_9_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locazioni_Brevi_Type", propOrder = { "ritenute" })
public class LocazioniBreviType {

	// This is the only element and it is optional, so a null value gives an empty Locazioni_Brevi
	// element.
	@XmlElement(name = "Ritenute")
	protected String ritenute;

	/**
	 * Recupera il valore della proprietà ritenute.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRitenute() {
		return ritenute;
	}

	/**
	 * Imposta il valore della proprietà ritenute.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRitenute(String value) {
		// Stored as given; the format is not checked.
		this.ritenute = value;
	}

}
