package it.wki.sispac.carrier.tengine.engine;

/**
 * Notifica l'avanzamento di una conversione: il numero di righe elaborate finora.
 */
public interface EngineCallbackInterface {

	/**
	 * count is the running total of lines so far, not the lines added since the last call.
	 */
	void refresh(int count);
}
