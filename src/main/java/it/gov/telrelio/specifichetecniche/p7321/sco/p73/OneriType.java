package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Oneri_Type complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 *
 * <pre>
 * &lt;complexType name="Oneri_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PrimoModulo" type="{http://www.telrelio.gov.it/specifichetecniche/730}PrimoModulo_Oneri_Type"/&gt;
 *         &lt;element name="Modulo" type="{http://www.telrelio.gov.it/specifichetecniche/730}Modulo_Oneri_Type" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Oneri_Type", propOrder = { "primoModulo", "modulo" })
public class OneriType {

	// required = true marks PrimoModulo as mandatory in the schema, but the setter accepts null
	// and nothing in this class enforces the rule. XML produced with this field null fails
	// validation against the schema.
	@XmlElement(name = "PrimoModulo", required = true)
	protected PrimoModuloOneriType primoModulo;
	@XmlElement(name = "Modulo")
	protected List<ModuloOneriType> modulo;

	/**
	 * Recupera il valore della proprietà primoModulo.
	 *
	 * @return possible object is {@link PrimoModuloOneriType }
	 *
	 */
	public PrimoModuloOneriType getPrimoModulo() {
		return primoModulo;
	}

	/**
	 * Imposta il valore della proprietà primoModulo.
	 *
	 * @param value allowed object is {@link PrimoModuloOneriType }
	 *
	 */
	public void setPrimoModulo(PrimoModuloOneriType value) {
		this.primoModulo = value;
	}

	/**
	 * Gets the value of the modulo property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the modulo property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getModulo().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ModuloOneriType }
	 *
	 *
	 */
	public List<ModuloOneriType> getModulo() {
		// Because the list is created lazily, this getter never returns null. An empty list writes
		// no Modulo elements, which fits minOccurs 0. There is no setter, so contents change only
		// through the returned list; JAXB fills the field directly when unmarshalling.
		if (modulo == null) {
			modulo = new ArrayList<>();
		}
		return this.modulo;
	}

}
