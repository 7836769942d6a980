/*
 * Checked exception signalling a failure while preparing or evaluating outcome formulas. Every
 * constructor passes its arguments unchanged to the matching Exception constructor.
 */
package it.zallavo.talvalix.isa.exceptions;

public class CalcoloException extends Exception {
	private static final long serialVersionUID = -7000115500107583570L;

	public CalcoloException() {
		super();
	}

	public CalcoloException(String message) {
		super(message);
	}

	public CalcoloException(Throwable cause) {
		super(cause);
	}

	public CalcoloException(String message, Throwable cause) {
		super(message, cause);
	}

	public CalcoloException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
