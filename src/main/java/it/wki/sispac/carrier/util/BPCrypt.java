package it.wki.sispac.carrier.util;

/**
 * Cifratura dei valori che il codice tiene nascosti (indirizzi dei servizi, chiavi, credenziali).
 * Questa versione non contiene le chiavi: ogni operazione fallisce con
 * {@link UnsupportedOperationException}, cosi' che si fermi solo la funzione che ne ha bisogno e
 * le altre continuino a funzionare.
 */
public final class BPCrypt {

	private static final String NOT_AVAILABLE = "Valori cifrati non disponibili in questa installazione";

	private BPCrypt() {
	}

	/**
	 * Every method throws before looking at its argument, so null input gets the same exception.
	 */
	public static String decrypt(String value) {
		throw new UnsupportedOperationException(NOT_AVAILABLE);
	}

	public static byte[] decryptBytes(String value) {
		throw new UnsupportedOperationException(NOT_AVAILABLE);
	}

	public static byte[] decode(String value) {
		throw new UnsupportedOperationException(NOT_AVAILABLE);
	}

	public static String encrypt(String value) {
		throw new UnsupportedOperationException(NOT_AVAILABLE);
	}

	public static String crypt(String value) {
		throw new UnsupportedOperationException(NOT_AVAILABLE);
	}

	public static String digest(String value) {
		throw new UnsupportedOperationException(NOT_AVAILABLE);
	}
}
