package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Scheda IRAP GEIE
 *
 *
 * <p>
 * Java class for Geie_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Geie_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DatiGeie" type="{}Dati_Geie_Type" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Geie_Type", propOrder = {
    "datiGeie"
})
public class GeieType {

	// The schema expects one or more DatiGeie entries, and an empty list writes none.
	@XmlElement(name = "DatiGeie", required = true)
	protected List<DatiGeieType> datiGeie;

	/**
	 * Gets the value of the datiGeie property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the datiGeie property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getDatiGeie().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link DatiGeieType }
	 *
	 *
	 */
	public List<DatiGeieType> getDatiGeie() {
		// The list is created on first access, so the getter never returns null.
		if (datiGeie == null) {
			datiGeie = new ArrayList<>();
		}
		// This is the live list; adding to it changes the marshalled output.
		return this.datiGeie;
	}

}
