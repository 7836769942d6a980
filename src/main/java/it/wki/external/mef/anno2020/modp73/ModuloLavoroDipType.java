/*
 * Maps a Modulo_Lavoro_Dip_Type element: a repeated LavoroDipendente list, an optional
 * PremiRisultato object, then a repeated AltriRedditiAssLavDip list, in that order. Both lists are
 * created lazily and have no setters. JAXB fills them through the fields when unmarshalling, and
 * callers change them through the returned list.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Lavoro_Dip_Type", propOrder = {"lavoroDipendente", "premiRisultato", "altriRedditiAssLavDip"})
public class ModuloLavoroDipType {

	@XmlElement(name = "LavoroDipendente")
	protected List<LavoroDipendenteType> lavoroDipendente;
	@XmlElement(name = "PremiRisultato")
	protected PremiRisultatoModuloType premiRisultato;
	@XmlElement(name = "AltriRedditiAssLavDip")
	protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;
	
	public List<LavoroDipendenteType> getLavoroDipendente() {
		if (lavoroDipendente == null) {
			lavoroDipendente = new ArrayList<LavoroDipendenteType>();
		}
		return lavoroDipendente;
	}
	public PremiRisultatoModuloType getPremiRisultato() {
		return premiRisultato;
	}
	public void setPremiRisultato(PremiRisultatoModuloType premiRisultato) {
		this.premiRisultato = premiRisultato;
	}
	public List<AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
		// Uses the same lazy creation as the list above: a missing list becomes a new empty
		// ArrayList. That list is kept in the field, so later calls return the same instance.
		if (altriRedditiAssLavDip == null) {
			altriRedditiAssLavDip = new ArrayList<AltriRedditiAssLavType>();
		}
		return altriRedditiAssLavDip;
	}
	
	
}
