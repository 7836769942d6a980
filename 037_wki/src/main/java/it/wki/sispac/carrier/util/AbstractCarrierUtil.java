package it.wki.sispac.carrier.util;

/**
 * Base comune dei comandi e delle utilita' del Carrier.
 */
public abstract class AbstractCarrierUtil {

	protected AbstractCarrierUtil() {
		super();
	}
}
