package it.talvalix.parser.calcolononstatic;

/**
 * Errore di sintassi in un'istruzione SAS.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The messages built by SASParser quote the offending token and the whole text.
	 */
	public ParseException(String message) {
		super(message);
	}
}
