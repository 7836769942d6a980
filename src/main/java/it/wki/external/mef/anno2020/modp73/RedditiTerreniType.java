/*
 * Binds Redditi_Terreni_Type as a repeated Modulo element backed by a list that is created when
 * first needed.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Terreni_Type", propOrder = {
		"modulo"
})
public class RedditiTerreniType {

	@XmlElement(name = "Modulo", required = true)
	protected List<ModuloTerrenoType> modulo;

	// Creates the list on first call and returns that live list for callers to fill; there is no
	// setter.
	public List<ModuloTerrenoType> getModulo() {
		if (modulo == null) {
			modulo = new ArrayList<ModuloTerrenoType>();
		}
		return this.modulo;
	}

}
