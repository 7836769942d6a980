/*
 * Binds a module holding one optional CredImpEstero section, read and written by field; a null
 * value leaves the element out when marshalling.
 */
package it.wki.external.mef.anno2020.mod730;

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

	public void setCredImpEstero(CredImpEsteroType v) {
		this.credImpEstero = v;
	}
}
