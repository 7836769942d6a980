/*
 * Checked exception raised when a service cannot initialise; each constructor passes its message,
 * cause and suppression settings unchanged to Exception.
 */
package it.mef.talvalix.isa.a2019.services.exceptions;

/**
 * Eccezione di initializzazione di un service
 *
 *
 */
public class InitServiceException extends Exception {

	private static final long serialVersionUID = -408905420945511242L;

	public InitServiceException() {
		super();
	}

	public InitServiceException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public InitServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public InitServiceException(String message) {
		super(message);
	}

	public InitServiceException(Throwable cause) {
		super(cause);
	}

}
