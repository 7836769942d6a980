package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only repeated Modulo elements are held, and at least one is required by the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Terreni_Type", propOrder = { "modulo" })
public class RedditiTerreniType {

	@XmlElement(name = "Modulo", required = true)
	protected List<ModuloTerrenoType> modulo;

	/**
	 * Gets the value of the modulo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the modulo property.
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
	 * {@link ModuloTerrenoType }
	 * 
	 * 
	 */
	public List<ModuloTerrenoType> getModulo() {
		// Never returns null. An empty list results in no Modulo elements.
		if (modulo == null) {
			modulo = new ArrayList<ModuloTerrenoType>();
		}
		return this.modulo;
	}

}
