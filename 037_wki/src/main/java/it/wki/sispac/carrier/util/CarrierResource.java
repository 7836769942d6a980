package it.wki.sispac.carrier.util;

/**
 * Risorsa (file locale o remoto) su cui opera un comando: puo' essere chiusa e notificare
 * l'avanzamento delle copie.
 */
public interface CarrierResource {

	void close2();

	default void reportProgress() {
	}
}
