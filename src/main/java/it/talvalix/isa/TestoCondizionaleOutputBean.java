package it.talvalix.isa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Both telematic fields share the variable type, so either may carry a subtype listed in its
 * XmlSeeAlso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testoCondizionaleOutputBean", propOrder = { "datiTelematico", "datiTelematicoValore", "testo" })
public class TestoCondizionaleOutputBean {

	protected VariabileOutputBean datiTelematico;
	protected VariabileOutputBean datiTelematicoValore;
	// Written after the two variables, as set by propOrder.
	protected String testo;

	/**
	 * Gets the value of the datiTelematico property.
	 * 
	 * @return possible object is {@link VariabileOutputBean }
	 */
	public VariabileOutputBean getDatiTelematico() {
		return datiTelematico;
	}

	/**
	 * Sets the value of the datiTelematico property.
	 * 
	 * @param value allowed object is {@link VariabileOutputBean }
	 */
	public void setDatiTelematico(VariabileOutputBean value) {
		this.datiTelematico = value;
	}

	/**
	 * Gets the value of the datiTelematicoValore property.
	 * 
	 * @return possible object is {@link VariabileOutputBean }
	 */
	public VariabileOutputBean getDatiTelematicoValore() {
		return datiTelematicoValore;
	}

	/**
	 * Sets the value of the datiTelematicoValore property.
	 * 
	 * @param value allowed object is {@link VariabileOutputBean }
	 */
	public void setDatiTelematicoValore(VariabileOutputBean value) {
		this.datiTelematicoValore = value;
	}

	/**
	 * Gets the value of the testo property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTesto() {
		return testo;
	}

	/**
	 * Sets the value of the testo property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTesto(String value) {
		this.testo = value;
	}

}
