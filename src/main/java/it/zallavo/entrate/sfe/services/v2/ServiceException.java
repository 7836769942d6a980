/*
 * Defines a checked exception that wraps a lower-level cause and carries one of four int service
 * error codes; its message is always read from the wrapped cause.
 */
package it.zallavo.entrate.sfe.services.v2;

public class ServiceException extends Exception {
    private static final long serialVersionUID = 1L;
    public static final int XML_NOT_WELL_FORMED = 0;
    public static final int SVC_NOT_AVAILABLE = 1;
    public static final int NS_ERROR = 2;
    public static final int XML_NOT_VALID = 3;
    /**
     * Remains SVC_NOT_AVAILABLE (1) when the single-argument constructor is used.
     */
    private int	errorCode = 1;

    public int getErrorCode() {
        return errorCode;
    }

    public ServiceException(Throwable t, int errorCode) {
        super(t);
        this.errorCode = errorCode;
    }
    public ServiceException(Throwable t) {
        super(t);
    }
    @Override
    public String getMessage() {
        // Relies on a cause always being set, which both constructors do through super(t).
        return this.getCause().getMessage();
    }
}
