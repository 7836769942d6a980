/*
 * Error codes for integrating a declaration, each pairing a numeric code with an Italian
 * description.
 */
package it.zallavo.entrate.dic.compilazione.integrativo;

/**
 * Codici di errore dell'integrazione di una dichiarazione.
 */
public enum DaoErrorCode {
  /**
   * The numeric codes run from 1 to 4 in declaration order, so each code equals ordinal()+1.
   */
  READ_ERR(1, "Errore nella lettura della dichiarazione"),
  WRITE_ERR(2, "Errore nella scrittura della dichiarazione"),
  FIELD_ERR(3, "Campo della dichiarazione non integrabile"),
  VALUE_ERR(4, "Nuovo valore non ammesso per il campo");

  private final int code;
  private final String description;

  DaoErrorCode(int code, String description) {
    this.code = code;
    this.description = description;
  }

  public int getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }
}
