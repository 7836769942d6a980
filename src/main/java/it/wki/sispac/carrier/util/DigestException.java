package it.wki.sispac.carrier.util;

/**
 * Errore nel calcolo dell'impronta di un file o di un buffer.
 */
public class DigestException extends Exception {

	private static final long serialVersionUID = 1L;

	public DigestException(String message) {
		super(message);
	}

	/**
	 * The message of this exception becomes the cause's toString().
	 */
	public DigestException(Throwable cause) {
		super(cause);
	}
}
