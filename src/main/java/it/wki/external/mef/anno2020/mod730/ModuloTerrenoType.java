/*
 * Binds one module of land entries as a repeated Terreno list that JAXB fills by field.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Terreno_Type", propOrder = {"terreno"})
public class ModuloTerrenoType {

	@XmlElement(name = "Terreno", required = true)
	protected List<TerrenoType> terreno;

	// Never returns null: the first call stores an empty list, and callers add entries to that
	// list directly.
	public List<TerrenoType> getTerreno() {
		if (this.terreno == null) {
			this.terreno = new ArrayList<>();
		}
		return this.terreno;
	}
}
