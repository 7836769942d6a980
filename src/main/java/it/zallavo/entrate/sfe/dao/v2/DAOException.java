/*
 * Exception that pairs an optional cause with a DAOErrorCode; its message is always taken from the
 * code's description, never from the cause.
 */
package it.zallavo.entrate.sfe.dao.v2;

public class DAOException extends Exception {

    private static final long serialVersionUID = -2186836294193938074L;

    DAOErrorCode errorCode;

    public DAOException(Throwable cause, DAOErrorCode errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public DAOException(DAOErrorCode errorCode) {
        super();
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // The message comes from errorCode, so it needs a non-null code.
        return errorCode.getDescription();
    }

    public DAOErrorCode getErrorCode() {
        return errorCode;
    }
}
