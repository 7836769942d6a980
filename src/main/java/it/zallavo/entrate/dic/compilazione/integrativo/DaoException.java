/*
 * Carries a DaoErrorCode and, optionally, the code of the document field that failed, for callers
 * of the integration classes.
 */
package it.zallavo.entrate.dic.compilazione.integrativo;

public class DaoException extends Exception {
  private static final long serialVersionUID = 1L;
  DaoErrorCode errorCode;
  String codiceCampo;

  /**
   * Wraps a cause; codiceCampo stays null.
   */
  public DaoException(Throwable cause, DaoErrorCode errorCode) {
    super(cause);
    this.errorCode = errorCode;
  }

  public DaoException(DaoErrorCode errorCode, String codiceCampo) {
    super();
    this.errorCode = errorCode;
    this.codiceCampo = codiceCampo;
  }

  public DaoException(DaoErrorCode errorCode) {
    this(errorCode, null);
  }

  /**
   * The message comes from the error code's description rather than from the cause.
   */
  @Override
  public String getMessage() {
    return errorCode.getDescription();
  }

  public int getErrorCode() {
    return errorCode.getCode();
  }

  public String getCodiceCampo() {
    return codiceCampo;
  }
}
