/*
 * Binds the oneri section: one PrimoModulo followed by any number of further ModuloOneriType
 * modules, in that XML order.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Oneri_Type", propOrder = {"primoModulo", "modulo"})
public class OneriType {

	// required only marks the element as mandatory in the mapping; the field stays null until it
	// is set or unmarshalled.
	@XmlElement(name = "PrimoModulo", required = true)
	protected PrimoModuloOneriType primoModulo;
	@XmlElement(name = "Modulo")
	protected List<ModuloOneriType> modulo;

	public PrimoModuloOneriType getPrimoModulo() {
		return primoModulo;
	}

	public void setPrimoModulo(PrimoModuloOneriType v) {
		this.primoModulo = v;
	}

	// Lazily creates and returns the live module list; further modules are added through it.
	public List<ModuloOneriType> getModulo() {
		if (this.modulo == null) {
			this.modulo = new ArrayList<>();
		}
		return this.modulo;
	}
}
