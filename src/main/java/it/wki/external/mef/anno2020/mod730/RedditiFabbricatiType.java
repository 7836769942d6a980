package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds only repeated Modulo elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Fabbricati_Type", propOrder = { "modulo" })
public class RedditiFabbricatiType {

	// Required means at least one Modulo in the schema. An empty list marshals nothing and gives
	// an invalid document.
	@XmlElement(name = "Modulo", required = true)
	protected List<ModuloFabbricatoType> modulo;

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
	 * {@link ModuloFabbricatoType }
	 * 
	 * 
	 */
	public List<ModuloFabbricatoType> getModulo() {
		// Created on first access so callers can add straight away. The getter never returns null.
		if (modulo == null) {
			modulo = new ArrayList<ModuloFabbricatoType>();
		}
		return this.modulo;
	}

}
