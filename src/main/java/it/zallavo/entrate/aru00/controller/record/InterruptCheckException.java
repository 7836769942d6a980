package it.zallavo.entrate.aru00.controller.record;

/**
 * Interruzione del controllo: il file non puo' essere letto o l'esito e' gia' stato scritto.
 */
public class InterruptCheckException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so a check can be abandoned from any depth without each method declaring it.
	 */
	public InterruptCheckException() {
		super();
	}

	public InterruptCheckException(Throwable cause) {
		super(cause);
	}
}
