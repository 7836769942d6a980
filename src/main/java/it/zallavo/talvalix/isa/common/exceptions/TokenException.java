package it.zallavo.talvalix.isa.common.exceptions;

/**
 * Errore nell'elaborazione di un token ${...} della configurazione.
 */
public class TokenException extends Exception {

	private static final long serialVersionUID = 1L;

	public TokenException(String message) {
		super(message);
	}

	/**
	 * Keeps the original exception as the cause.
	 */
	public TokenException(String message, Throwable cause) {
		super(message, cause);
	}
}
