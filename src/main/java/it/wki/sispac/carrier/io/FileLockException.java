package it.wki.sispac.carrier.io;

/**
 * Il lock di un file locale non puo' essere acquisito o rilasciato.
 */
public class FileLockException extends Exception {

	private static final long serialVersionUID = 1L;

	public FileLockException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying IOException as the cause when releasing a lock fails.
	 */
	public FileLockException(String message, Throwable cause) {
		super(message, cause);
	}
}
