/*
 * Checked throwable for fatal errors; toString shows only the message, or a fixed Italian text for
 * an irreversible error when no message was given.
 */
package it.zallavo.entrate.dic.common.v4;

public class MainException extends Throwable {
	private static final long serialVersionUID = 815922451171230039L;


	/** Costruttore vuoto. */
	public MainException() {
		super();
	}

	/**
	 * Costruttore.
	 *
	 * @param message
	 *            messaggio dell'errore.
	 */
	public MainException(final String message) {
		super(message);
	}

	@Override
	public String toString() {

		final String msg = getMessage();
		return msg != null ? msg : "Errore irreversibile";
	}
}
