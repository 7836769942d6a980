package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dichiarazione delle imposte sostitutive
 *
 *
 * <p>
 * Java class for Imposta_Sostitutiva_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Imposta_Sostitutiva_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="MaggioriValori" type="{}Maggiori_Valori_Type" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposta_Sostitutiva_Type", propOrder = {
    "maggioriValori"
})
public class ImpostaSostitutivaType {

	// The schema requires at least one MaggioriValori; an empty list marshals to no elements.
	@XmlElement(name = "MaggioriValori", required = true)
	protected List<MaggioriValoriType> maggioriValori;

	/**
	 * Gets the value of the maggioriValori property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the maggioriValori property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getMaggioriValori().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MaggioriValoriType }
	 *
	 *
	 */
	public List<MaggioriValoriType> getMaggioriValori() {
		// The list is created on first access, so callers get a live list and never null.
		if (maggioriValori == null) {
			// Stored back in the field, so later calls return this same instance. With no setter,
			// replacing the content means clearing and refilling this list.
			maggioriValori = new ArrayList<>();
		}
		// Changes to the returned list are what get marshalled.
		return this.maggioriValori;
	}

}
