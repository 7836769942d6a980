package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMob complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMob", propOrder = { "elementoMob" })
public class TMob {

	// Required means at least one elementoMob under validation; without a schema, an empty list is
	// accepted.
	@XmlElement(required = true)
	protected List<TElementoMob> elementoMob;

	/**
	 * Gets the value of the elementoMob property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the elementoMob property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getElementoMob().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TElementoMob }
	 * 
	 * 
	 */
	public List<TElementoMob> getElementoMob() {
		// Created on first access, so the getter never returns null and callers can add to it
		// directly.
		if (elementoMob == null) {
			elementoMob = new ArrayList<TElementoMob>();
		}
		return this.elementoMob;
	}

}
