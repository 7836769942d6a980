package it.mef.talvalix.isa.a2019.services.exceptions;

/**
 * Errore di un servizio (lettura, ripristino, stampa).
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception: callers must catch or declare it, and the cause is kept.
	 */
	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServiceException(Throwable cause) {
		super(cause);
	}
}
