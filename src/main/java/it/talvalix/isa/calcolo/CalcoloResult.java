package it.talvalix.isa.calcolo;

import java.util.Map;

/**
 * Esito del calcolo: i dati in input con le variabili calcolate.
 */
public class CalcoloResult {

	private final Map<String, Object> variabili;

	/**
	 * Keeps the given map itself, so later changes to it show through.
	 */
	public CalcoloResult(Map<String, Object> variabili) {
		this.variabili = variabili;
	}

	public Map<String, Object> getVariabili() {
		return variabili;
	}
}
