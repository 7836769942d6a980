/*
 * Holds the repeated Modulo elements of Altri_Redditi_Type in a list. @XmlSeeAlso makes JAXB also
 * bind DatiContabiliType.QuadroD whenever this class enters a context.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Type", propOrder = { "modulo" })
@XmlSeeAlso({ DatiContabiliType.QuadroD.class })
public class AltriRedditiType {

	@XmlElement(name = "Modulo", required = true)
	protected List<ModuloAltriRedditiType> modulo;

	// Created lazily and returned live, so modules are added through it; there is no setter.
	public List<ModuloAltriRedditiType> getModulo() {
		if (this.modulo == null) {
			this.modulo = new ArrayList<>();
		}
		return this.modulo;
	}

}
