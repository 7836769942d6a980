/*
 * Binds one module with two repeated sections around a single optional PremiRisultato, written in
 * the order lavoroDipendente, premiRisultato, altriRedditiAssLavDip. The lists are reached through
 * lazy getters and filled by adding to them, while the single section uses a plain getter and
 * setter.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Lavoro_Dip_Type", propOrder = {
		"lavoroDipendente",
		"premiRisultato",
		"altriRedditiAssLavDip"
})
public class ModuloLavoroDipType {

	@XmlElement(name = "LavoroDipendente")
	protected List<LavoroDipendenteType> lavoroDipendente;
	@XmlElement(name = "PremiRisultato")
	protected PremiRisultatoModuloType premiRisultato;
	@XmlElement(name = "AltriRedditiAssLavDip")
	protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;

	// Returns the same live list on every call; an empty list marshals to no LavoroDipendente
	// elements at all.
	public List<LavoroDipendenteType> getLavoroDipendente() {
		if (this.lavoroDipendente == null) {
			this.lavoroDipendente = new ArrayList<>();
		}
		return this.lavoroDipendente;
	}

	public PremiRisultatoModuloType getPremiRisultato() {
		return premiRisultato;
	}

	public void setPremiRisultato(PremiRisultatoModuloType v) {
		this.premiRisultato = v;
	}

	// Uses the same lazy pattern as the other list getter: the first call stores a new empty list
	// in the field.
	public List<AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
		if (this.altriRedditiAssLavDip == null) {
			this.altriRedditiAssLavDip = new ArrayList<>();
		}
		return this.altriRedditiAssLavDip;
	}
}
