/*
 * Maps a Modulo_Terreno_Type element to a list of Terreno entries, exposed through a lazily
 * created live list that has no setter.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Terreno_Type", propOrder = { "terreno" })
public class ModuloTerrenoType {

	// The element is marked required, but the getter still returns an empty list when none was
	// read.
	@XmlElement(name = "Terreno", required = true)
	protected List<TerrenoType> terreno;

	public List<TerrenoType> getTerreno() {
		if (terreno == null) {
			terreno = new ArrayList<TerrenoType>();
		}
		return terreno;
	}
}
