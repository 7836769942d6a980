/*
 * Holds the single optional CredImpEstero child of a Modulo_PL_Type element, which JAXB binds
 * through the field. The plain getter and setter let application code read or replace it, and null
 * leaves the element out.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_PL_Type", propOrder = {"credImpEstero"})
public class ModuloPLType {
	
	@XmlElement(name = "CredImpEstero")
	protected CredImpEsteroType credImpEstero;

	public CredImpEsteroType getCredImpEstero() {
		return credImpEstero;
	}

	public void setCredImpEstero(CredImpEsteroType credImpEstero) {
		this.credImpEstero = credImpEstero;
	}

}
