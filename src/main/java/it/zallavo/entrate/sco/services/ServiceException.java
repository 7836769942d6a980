/*
 * Wraps a lower-level failure as a checked service exception carrying an integer code, which stays
 * 1 (SVC_NOT_AVAILABLE) unless the two-argument constructor sets another.
 */
package it.zallavo.entrate.sco.services;

public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public static final int XML_NOT_WELL_FORMED = 0;
	public static final int SVC_NOT_AVAILABLE = 1;
	public static final int NS_ERROR = 2;
	
	private int errorCode = 1;
	
	public int getErrorCode() {
		return this.errorCode;
	}
	
	public ServiceException(Throwable t, int errorCode) {
		super(t);
		this.errorCode = errorCode;
	}

	public ServiceException(Throwable t) {
		super(t);
	}
	
	/**
	 * Returns the cause's own message instead of the cause's toString(), which super(t) would
	 * otherwise use as this exception's message.
	 */
	@Override
	public String getMessage() {
		return this.getCause().getMessage();
	}
}
