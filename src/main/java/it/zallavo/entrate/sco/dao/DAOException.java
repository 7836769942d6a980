/*
 * Checked exception pairing an optional cause with a DAOErrorCode; getMessage returns the code's
 * description instead of the cause's message, and getErrorCode exposes the failure kind.
 */
package it.zallavo.entrate.sco.dao;

public class DAOException extends Exception {
	private static final long serialVersionUID = -2186836294193938074L;
	DAOErrorCode errorCode;
	
	public DAOException(Throwable cause, DAOErrorCode errorCode) {
		super(cause);
		this.errorCode=errorCode;
	}
	
	public DAOException(DAOErrorCode errorCode) {
		super();
		this.errorCode=errorCode;
	}

	@Override
	public String getMessage() {
		return errorCode.getDescription();
	}
	
	public DAOErrorCode getErrorCode() {
		return errorCode;
	}
}
