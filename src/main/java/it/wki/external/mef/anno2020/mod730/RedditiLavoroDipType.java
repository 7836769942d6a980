package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * First module is separate and required, and extra modules follow in Modulo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Lavoro_Dip_Type", propOrder = { "primoModulo", "modulo" })
public class RedditiLavoroDipType {

	// Required by the schema but not checked when marshalling.
	@XmlElement(name = "PrimoModulo", required = true)
	protected PrimoModuloLavoroDipType primoModulo;
	@XmlElement(name = "Modulo")
	protected List<ModuloLavoroDipType> modulo;

	/**
	 * Gets the value of the primoModulo property.
	 * 
	 * @return possible object is {@link PrimoModuloLavoroDipType }
	 * 
	 */
	public PrimoModuloLavoroDipType getPrimoModulo() {
		return primoModulo;
	}

	/**
	 * Sets the value of the primoModulo property.
	 * 
	 * @param value allowed object is {@link PrimoModuloLavoroDipType }
	 * 
	 */
	public void setPrimoModulo(PrimoModuloLavoroDipType value) {

		this.primoModulo = value;

	}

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
	 * {@link ModuloLavoroDipType }
	 * 
	 * 
	 */
	public List<ModuloLavoroDipType> getModulo() {
		// Lazy list. After first access it is non-null even if it is empty.
		if (modulo == null) {
			modulo = new ArrayList<ModuloLavoroDipType>();
		}
		return this.modulo;
	}

}
