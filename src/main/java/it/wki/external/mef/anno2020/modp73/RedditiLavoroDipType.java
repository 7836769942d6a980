/*
 * Binds Redditi_Lavoro_Dip_Type as one required PrimoModulo followed by zero or more Modulo
 * elements. JAXB writes them in that order because of propOrder.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Lavoro_Dip_Type", propOrder = {
		"primoModulo",
		"modulo"
})
public class RedditiLavoroDipType {

	@XmlElement(name = "PrimoModulo", required = true)
	protected PrimoModuloLavoroDipType primoModulo;

	@XmlElement(name = "Modulo")
	protected List<ModuloLavoroDipType> modulo;

	public PrimoModuloLavoroDipType getPrimoModulo() {
		return primoModulo;
	}

	public void setPrimoModulo(PrimoModuloLavoroDipType value) {
		this.primoModulo = value;
	}

	// Creates the list on first call and returns it, so items added to it are what gets
	// marshalled; no setter replaces it.
	public List<ModuloLavoroDipType> getModulo() {
		if (modulo == null) {
			modulo = new ArrayList<ModuloLavoroDipType>();
		}
		return this.modulo;
	}

}
