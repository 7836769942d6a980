/*
 * Holds the result fields for one income type in a map keyed by code.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Esito {
	private TipologiaReddito tipoReddito;
	private Map<String, Model> mappaCampi;

	public Esito(TipologiaReddito tipoReddito) {
		this.tipoReddito = tipoReddito;
		mappaCampi = new HashMap<String, Model>();
	}

	public TipologiaReddito getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Builds a new list on each call, sorted by map key through ModelloIsa.getListaModelModello,
	 * because the HashMap itself has no fixed order.
	 */
	public List<Model> getListaCampi() {
		return ModelloIsa.getListaModelModello(mappaCampi, true);
	}

	public Map<String, Model> getMappaCampi() {
		return mappaCampi;
	}

}
