package it.wki.sispac.carrier.command;

/**
 * Nessun comando corrisponde all'operazione richiesta nel file di input.
 */
public class CommandCreationException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommandCreationException() {
		super();
	}

	public CommandCreationException(String message) {
		super(message);
	}
}
