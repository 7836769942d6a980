package it.zallavo.entrate.sds.math.parser.simple;

/**
 * An expression the parser cannot read (unbalanced brackets, a leading product or quotient, a
 * value it cannot convert).
 */
public class ParserMatematicoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries the message only, never a cause.
	 */
	public ParserMatematicoException(String messaggio) {
		super(messaggio);
	}
}
