/*
 * Exception for DAO failures whose message is always the description of its DAOErrorCode, whatever
 * the cause says; an optional cause is still attached through the superclass.
 */
package it.zallavo.entrate.sco.dao.v1;

public class DAOException extends Exception {

	private static final long serialVersionUID = -2186836294193938074L;

  DAOErrorCode errorCode;

  public DAOException(Throwable cause, DAOErrorCode errorCode) {
    super(cause);
    this.errorCode = errorCode;
  }

  public DAOException(DAOErrorCode errorCode) {
    this.errorCode = errorCode;
  }

  public String getMessage() {
    return this.errorCode.getDescription();
  }

  public DAOErrorCode getErrorCode() {
    return this.errorCode;
  }
}
