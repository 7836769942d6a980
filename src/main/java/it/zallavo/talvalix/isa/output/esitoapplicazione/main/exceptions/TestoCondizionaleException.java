/*
 * Checked exception for failures tied to conditional text, so callers must catch or declare it.
 * Its constructors only forward their arguments to Exception, so message, cause, suppression and
 * stack trace settings behave as in the standard Exception.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions;

/**
 * Eccezione legata al testo condizionale.
 *
 */
public class TestoCondizionaleException extends Exception {

	/**
	 * Id serializzazione.
	 */
	private static final long serialVersionUID = 7319068543888101362L;

	/**
	 * Costruttore.
	 */	
	public TestoCondizionaleException() {
		super();
	}

	/**
	 * Costruttore.
	 */
	public TestoCondizionaleException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * Costruttore.
	 */
	public TestoCondizionaleException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Costruttore.
	 */
	public TestoCondizionaleException(String message) {
		super(message);
	}

	/**
	 * Costruttore.
	 */
	public TestoCondizionaleException(Throwable cause) {
		super(cause);
	}

	
}
