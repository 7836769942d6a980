/*
 * DaoFactory and DaoManagerFactory throw this checked exception when the implementation class
 * built from an interface name cannot be found or constructed by reflection, and mostly keep the
 * reflective failure as its cause.
 */
package it.mef.talvalix.isa.a2019.dao.exception;

/**
 * Eccezione specifica del <i>DAO Factory Pattern</i>
 */
public class UnsupportedDaoException extends Exception {

	/**
	 * A fixed value keeps the serialized form compatible across rebuilds of the class.
	 */
	private static final long serialVersionUID = 4691070637408926464L;

    public UnsupportedDaoException() { }

    public UnsupportedDaoException(String message) {
        super(message);
    }

    public UnsupportedDaoException(Throwable cause) {
        super(cause);
    }

    public UnsupportedDaoException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedDaoException(String message, Throwable cause,
            boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
    
}
