package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly with XmlAccessType.FIELD, so the accessors below are bypassed during
 * marshalling and unmarshalling. The propOrder fixes the element sequence PrimoModulo then Modulo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Liquidazione_Type", propOrder = { "primoModulo", "modulo" })
public class ProspettoLiquidazioneType {

	// Marked required, so a null primoModulo gives a document that breaks the schema's minimum
	// occurrence. Marshalling still runs.
	@XmlElement(name = "PrimoModulo", required = true)
	protected PrimoModuloPLType primoModulo;
	// Repeated element. Every list entry becomes its own Modulo element, in list order.
	@XmlElement(name = "Modulo")
	protected List<ModuloPLType> modulo;

	/**
	 * Gets the value of the primoModulo property.
	 * 
	 * @return possible object is {@link PrimoModuloPLType }
	 * 
	 */
	public PrimoModuloPLType getPrimoModulo() {
		return primoModulo;
	}

	/**
	 * Sets the value of the primoModulo property.
	 * 
	 * @param value allowed object is {@link PrimoModuloPLType }
	 * 
	 */
	public void setPrimoModulo(PrimoModuloPLType value) {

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
	 * {@link ModuloPLType }
	 * 
	 * 
	 */
	public List<ModuloPLType> getModulo() {
		// The list is created lazily, so callers never see null. Once this getter is called, the
		// field is no longer null, and an empty list writes no Modulo elements.
		if (modulo == null) {
			modulo = new ArrayList<ModuloPLType>();
		}
		return this.modulo;
	}

}
