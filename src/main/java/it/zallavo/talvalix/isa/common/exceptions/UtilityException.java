package it.zallavo.talvalix.isa.common.exceptions;

/**
 * Errore delle utility di caricamento dei dati di esito.
 */
public class UtilityException extends Exception {

	private static final long serialVersionUID = 1L;

	public UtilityException(String message) {
		super(message);
	}

	/**
	 * Keeps the original exception as the cause.
	 */
	public UtilityException(String message, Throwable cause) {
		super(message, cause);
	}
}
