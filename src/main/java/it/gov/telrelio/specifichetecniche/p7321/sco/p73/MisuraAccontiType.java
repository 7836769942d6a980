package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Misura_Acconti_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Misura_Acconti_Type", propOrder = { "irpefMisuraInferiore", "addComunaleMisuraInferiore",
		"cedolareSeccaMisuraInferiore", "numeroRate" })
public class MisuraAccontiType {

	// The element names in these annotations must match the schema exactly; renaming the Java
	// field is harmless, but changing the name string changes the XML read and written. Elements
	// are written in propOrder sequence, so reordering that list changes the output document.
	@XmlElement(name = "IrpefMisuraInferiore")
	protected CasellaAccontoType irpefMisuraInferiore;
	@XmlElement(name = "AddComunaleMisuraInferiore")
	protected CasellaAccontoType addComunaleMisuraInferiore;
	@XmlElement(name = "CedolareSeccaMisuraInferiore")
	protected CasellaAccontoType cedolareSeccaMisuraInferiore;
	// Kept as a String, so no numeric check happens on binding; whatever text the element holds is
	// stored as is, and a null field means the element is left out on marshalling.
	@XmlElement(name = "NumeroRate")
	protected String numeroRate;

	/**
	 * Gets the value of the irpefMisuraInferiore property.
	 * 
	 * @return possible object is {@link CasellaAccontoType }
	 * 
	 */
	public CasellaAccontoType getIrpefMisuraInferiore() {
		// Returns null when the element was absent from the parsed document.
		return irpefMisuraInferiore;
	}

	/**
	 * Sets the value of the irpefMisuraInferiore property.
	 * 
	 * @param value
	 *            allowed object is {@link CasellaAccontoType }
	 * 
	 */
	public void setIrpefMisuraInferiore(CasellaAccontoType value) {
		this.irpefMisuraInferiore = value;
	}

	/**
	 * Gets the value of the addComunaleMisuraInferiore property.
	 * 
	 * @return possible object is {@link CasellaAccontoType }
	 * 
	 */
	public CasellaAccontoType getAddComunaleMisuraInferiore() {
		return addComunaleMisuraInferiore;
	}

	/**
	 * Sets the value of the addComunaleMisuraInferiore property.
	 * 
	 * @param value
	 *            allowed object is {@link CasellaAccontoType }
	 * 
	 */
	public void setAddComunaleMisuraInferiore(CasellaAccontoType value) {
		this.addComunaleMisuraInferiore = value;
	}

	/**
	 * Gets the value of the cedolareSeccaMisuraInferiore property.
	 * 
	 * @return possible object is {@link CasellaAccontoType }
	 * 
	 */
	public CasellaAccontoType getCedolareSeccaMisuraInferiore() {
		return cedolareSeccaMisuraInferiore;
	}

	/**
	 * Sets the value of the cedolareSeccaMisuraInferiore property.
	 * 
	 * @param value
	 *            allowed object is {@link CasellaAccontoType }
	 * 
	 */
	public void setCedolareSeccaMisuraInferiore(CasellaAccontoType value) {
		this.cedolareSeccaMisuraInferiore = value;
	}

	/**
	 * Gets the value of the numeroRate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroRate() {
		return numeroRate;
	}

	/**
	 * Sets the value of the numeroRate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroRate(String value) {
		this.numeroRate = value;
	}

}
