package it.wki.sispac.carrier.util;

/**
 * Risorsa (file locale, processo di post-elaborazione) su cui opera un comando: puo' liberare
 * quello che tiene aperto e notificare l'avanzamento delle copie. Ogni implementazione ridefinisce
 * gli aggiornamenti che le servono.
 */
public interface CarrierResource {

	/**
	 * All hooks default to no-ops, so an implementation overrides only the ones it needs.
	 */
	default void close2() {
	}

	default void cleanup() {
	}

	default void reportProgress() {
	}
}
