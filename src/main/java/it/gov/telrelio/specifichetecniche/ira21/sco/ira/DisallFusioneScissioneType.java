/*
 * Wraps the repeated Disallineamenti element in a list, one DisallineamentiType per element, kept
 * in document order.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Disall_Fusione_Scissione_Type", propOrder = { "disallineamenti" })
public class DisallFusioneScissioneType {

	@XmlElement(name = "Disallineamenti", required = true)
	protected List<DisallineamentiType> disallineamenti;

	// Creates the list lazily and returns it live; until this is called the field stays null and
	// no elements are written.
	public List<DisallineamentiType> getDisallineamenti() {
		if (disallineamenti == null) {
			disallineamenti = new ArrayList<DisallineamentiType>();
		}
		return this.disallineamenti;
	}

}
