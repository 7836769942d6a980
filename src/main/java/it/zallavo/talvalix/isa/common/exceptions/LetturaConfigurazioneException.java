package it.zallavo.talvalix.isa.common.exceptions;

/**
 * Eccezione di lettura della configurazione
 *
 */
public class LetturaConfigurazioneException extends Exception {

	/** Serial version UID */
	private static final long serialVersionUID = -928311975185130029L;

    /**
     * Constructor
     */
	public LetturaConfigurazioneException() {
		// Carries no message or cause; getMessage returns null.
		super();
	}

    /**
     * Constructor
     *
     * @param message
     * @param cause
     * @param enableSuppression
     * @param writableStackTrace
     */
	public LetturaConfigurazioneException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
		// Lets callers turn off suppression or the stack trace capture, which the other
		// constructors always keep on.
		super(message, cause, enableSuppression, writableStackTrace);
	}

    /**
     * Constructor
     *
     * @param message
     * @param cause
     */
	public LetturaConfigurazioneException(final String message, final Throwable cause) {
		// Keeps the original cause so the configuration read failure can be traced to it.
		super(message, cause);
	}

    /**
     * Constructor
     *
     * @param message
     */
	public LetturaConfigurazioneException(final String message) {
		super(message);
	}

    /**
     * Constructor
     *
     * @param cause
     */
	public LetturaConfigurazioneException(final Throwable cause) {
		// The message becomes the cause's toString, as Exception does.
		super(cause);
	}

}
