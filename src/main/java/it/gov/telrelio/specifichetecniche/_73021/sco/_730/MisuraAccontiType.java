package it.gov.telrelio.specifichetecniche._73021.sco._730;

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

	// The three optional CasellaAccontoType fields share one type but map to distinct element
	// names; a null field is omitted.
	@XmlElement(name = "IrpefMisuraInferiore")
	protected CasellaAccontoType irpefMisuraInferiore;
	@XmlElement(name = "AddComunaleMisuraInferiore")
	protected CasellaAccontoType addComunaleMisuraInferiore;
	@XmlElement(name = "CedolareSeccaMisuraInferiore")
	protected CasellaAccontoType cedolareSeccaMisuraInferiore;
	// NumeroRate is text and comes last in propOrder; nothing here checks its range.
	@XmlElement(name = "NumeroRate")
	protected String numeroRate;

	/**
	 * Gets the value of the irpefMisuraInferiore property.
	 * 
	 * @return possible object is {@link CasellaAccontoType }
	 * 
	 */
	public CasellaAccontoType getIrpefMisuraInferiore() {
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
