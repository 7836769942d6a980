package it.zallavo.entrate.crypto;

/**
 * Errore nella configurazione o nelle operazioni crittografiche.
 */
public class CryptoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked; built from either a message or an underlying cause.
	 */
	public CryptoException(String message) {
		super(message);
	}

	public CryptoException(Throwable cause) {
		super(cause);
	}
}
