package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Terreno_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Terreno_Type", propOrder = { "terreno" })
public class ModuloTerrenoType {

	// Marked required, yet JAXB does not enforce it on the object; an empty list is still
	// marshalled with no Terreno element, and only schema validation would reject it.
	@XmlElement(name = "Terreno", required = true)
	protected List<TerrenoType> terreno;

	/**
	 * Gets the value of the terreno property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the terreno property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTerreno().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TerrenoType }
	 * 
	 * 
	 */
	public List<TerrenoType> getTerreno() {
		// Lazy creation so the getter never returns null.
		if (terreno == null) {
			terreno = new ArrayList<TerrenoType>();
		}
		return this.terreno;
	}

}
