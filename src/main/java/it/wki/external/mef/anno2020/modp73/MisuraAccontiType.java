/*
 * Holds the JAXB-mapped content of a Misura_Acconti_Type element: three nested CasellaAccontoType
 * boxes and a NumeroRate text value. With field access, JAXB reads and writes the protected fields
 * directly, so the getters and setters serve only application code. A field left null is omitted
 * when marshalling.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Misura_Acconti_Type", propOrder = {"irpefMisuraInferiore", "addComunaleMisuraInferiore", "cedolareSeccaMisuraInferiore", "numeroRate"})
public class MisuraAccontiType {

	@XmlElement(name = "IrpefMisuraInferiore")
	protected CasellaAccontoType irpefMisuraInferiore;
	@XmlElement(name = "AddComunaleMisuraInferiore")
	protected CasellaAccontoType addComunaleMisuraInferiore;
	@XmlElement(name = "CedolareSeccaMisuraInferiore")
	protected CasellaAccontoType cedolareSeccaMisuraInferiore;
	@XmlElement(name = "NumeroRate")
	protected String numeroRate;
	
	public CasellaAccontoType getIrpefMisuraInferiore() {
		return irpefMisuraInferiore;
	}
	public void setIrpefMisuraInferiore(CasellaAccontoType irpefMisuraInferiore) {
		this.irpefMisuraInferiore = irpefMisuraInferiore;
	}
	public CasellaAccontoType getAddComunaleMisuraInferiore() {
		return addComunaleMisuraInferiore;
	}
	public void setAddComunaleMisuraInferiore(CasellaAccontoType addComunaleMisuraInferiore) {
		this.addComunaleMisuraInferiore = addComunaleMisuraInferiore;
	}
	public CasellaAccontoType getCedolareSeccaMisuraInferiore() {
		return cedolareSeccaMisuraInferiore;
	}
	public void setCedolareSeccaMisuraInferiore(CasellaAccontoType cedolareSeccaMisuraInferiore) {
		this.cedolareSeccaMisuraInferiore = cedolareSeccaMisuraInferiore;
	}
	public String getNumeroRate() {
		return numeroRate;
	}
	public void setNumeroRate(String numeroRate) {
		this.numeroRate = numeroRate;
	}
}
