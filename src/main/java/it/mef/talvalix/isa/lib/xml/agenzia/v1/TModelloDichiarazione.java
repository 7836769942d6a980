package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TModelloDichiarazione complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TModelloDichiarazione", propOrder = { "variabile", "modelloDichiarazione" })
public class TModelloDichiarazione {

	// variabile is optional and comes before the list of elements, as propOrder states.
	protected String variabile;
	@XmlElement(required = true)
	protected List<TElementoModDic> modelloDichiarazione;

	/**
	 * Gets the value of the variabile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVariabile() {
		return variabile;
	}

	/**
	 * Sets the value of the variabile property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVariabile(String value) {
		this.variabile = value;
	}

	/**
	 * Gets the value of the modelloDichiarazione property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the modelloDichiarazione property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getModelloDichiarazione().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TElementoModDic }
	 * 
	 * 
	 */
	public List<TElementoModDic> getModelloDichiarazione() {
		// Created on first access; under validation at least one element is expected, but the list
		// may be empty here.
		if (modelloDichiarazione == null) {
			modelloDichiarazione = new ArrayList<TElementoModDic>();
		}
		return this.modelloDichiarazione;
	}

}
