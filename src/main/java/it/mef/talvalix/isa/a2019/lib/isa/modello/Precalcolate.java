/*
 * Holds the precalculated fields of one TipologiaPrecalcolo kind in a code-keyed map, created
 * empty and filled through getMappaCampi.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.HashMap;
import java.util.Map;

public class Precalcolate {
	private TipologiaPrecalcolo tipoPrecalcolo;
	private Map<String, Model> mappaCampi;

	public Precalcolate(TipologiaPrecalcolo tipoPrecalcolo) {
		this.tipoPrecalcolo = tipoPrecalcolo;
		mappaCampi = new HashMap<>();
	}

	public TipologiaPrecalcolo getTipoPrecalcolo() {
		return tipoPrecalcolo;
	}

	public Map<String, Model> getMappaCampi() {
		return mappaCampi;
	}

}
