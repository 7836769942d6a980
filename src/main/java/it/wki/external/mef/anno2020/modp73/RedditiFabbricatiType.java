/*
 * Binds the Redditi_Fabbricati_Type XML element, whose only content is a repeated Modulo element,
 * to a list that is created when first needed.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Fabbricati_Type", propOrder = {
		"modulo"
})
public class RedditiFabbricatiType {

	@XmlElement(name = "Modulo", required = true)
	protected List<ModuloFabbricatoType> modulo;

	// Creates the list on first call and returns that same list, so callers add items to it
	// directly; there is no setter.
	public List<ModuloFabbricatoType> getModulo() {
		if (modulo == null) {
			modulo = new ArrayList<ModuloFabbricatoType>();
		}
		return this.modulo;
	}

}
