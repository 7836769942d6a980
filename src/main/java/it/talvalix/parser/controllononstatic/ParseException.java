package it.talvalix.parser.controllononstatic;

/**
 * Errore di sintassi in una condizione SAS.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Wraps the calcolo ParseException, keeping its message and its cause.
	 */
	public ParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
