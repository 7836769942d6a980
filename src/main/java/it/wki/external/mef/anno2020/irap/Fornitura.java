package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi alla dichiarazione
 *
 *
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Intestazione" type="{}Intestazione_IRAP_Type"/&gt;
 *         &lt;element name="Dichiarazione" type="{}Dichiarazione_IRAP_Type" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "dichiarazione"
})
public class Fornitura {

	// required = true only affects the generated schema; JAXB still marshals a null header by
	// leaving it out.
	@XmlElement(name = "Intestazione", required = true)
	protected IntestazioneIRAPType intestazione;
	// The schema needs at least one Dichiarazione, and the list keeps them in document order.
	@XmlElement(name = "Dichiarazione", required = true)
	protected List<DichiarazioneIRAPType> dichiarazione;

	/**
	 * Gets the value of the intestazione property.
	 *
	 * @return possible object is {@link IntestazioneIRAPType }
	 *
	 */
	public IntestazioneIRAPType getIntestazione() {
		return intestazione;
	}

	/**
	 * Sets the value of the intestazione property.
	 *
	 * @param value allowed object is {@link IntestazioneIRAPType }
	 *
	 */
	public void setIntestazione(IntestazioneIRAPType value) {
		this.intestazione = value;
	}

	/**
	 * Gets the value of the dichiarazione property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dichiarazione property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getDichiarazione().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DichiarazioneIRAPType }
	 *
	 *
	 */
	public List<DichiarazioneIRAPType> getDichiarazione() {
		// The list is created on first access, so callers never see null and there is no setter.
		if (dichiarazione == null) {
			dichiarazione = new ArrayList<>();
		}
		// This returns the live list, so changes to it become part of what is marshalled.
		return this.dichiarazione;
	}

}
