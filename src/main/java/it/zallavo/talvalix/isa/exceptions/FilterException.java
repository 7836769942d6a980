package it.zallavo.talvalix.isa.exceptions;

/**
 * Errore nell'applicazione di un filtro alla configurazione.
 */
public class FilterException extends Exception {

	private static final long serialVersionUID = 1L;

	public FilterException(String message) {
		super(message);
	}

	public FilterException(String message, Throwable cause) {
		super(message, cause);
	}
}
