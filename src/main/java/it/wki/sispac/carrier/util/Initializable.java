package it.wki.sispac.carrier.util;

/**
 * Oggetto che si prepara prima dell'uso.
 */
public interface Initializable {

	/**
	 * Implementations prepare their state here, before the object is used.
	 */
	void init();
}
