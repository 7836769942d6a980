package it.zallavo.talvalix.isa.beans.esito;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for sezioneProspettoEconomicoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="sezioneProspettoEconomicoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabile" type="{}variabileType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="titoloSezione" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sezioneProspettoEconomicoType", propOrder = { "variabile" })
public class SezioneProspettoEconomicoType {

	// The schema expects at least one variabile. The list starts as null and is created by the
	// getter.
	@XmlElement(required = true)
	protected List<VariabileType> variabile;
	// The section title is an optional attribute. It is null when absent and left out when null.
	@XmlAttribute(name = "titoloSezione")
	protected String titoloSezione;

	/**
	 * Gets the value of the variabile property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the variabile property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVariabile().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link VariabileType
	 * }
	 * 
	 * 
	 */
	public List<VariabileType> getVariabile() {
		// The list is created on first access and returned live. There is no setter.
		if (variabile == null) {
			variabile = new ArrayList<VariabileType>();
		}
		return this.variabile;
	}

	/**
	 * Gets the value of the titoloSezione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTitoloSezione() {
		return titoloSezione;
	}

	/**
	 * Sets the value of the titoloSezione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTitoloSezione(String value) {
		this.titoloSezione = value;
	}

}
