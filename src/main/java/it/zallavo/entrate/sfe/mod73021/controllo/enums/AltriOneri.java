/*
 * Holds two charge codes, 6 and 13, each with the same 3615 limit, read through getCodice and
 * getLimite.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

public enum AltriOneri {
  
  CONTRIBUTISERVIZIOSANITARIO(6, 3615),
  CONTRIBUTIPENSIONATI(13, 3615);
  
  private final int codice;
  private final int limite;
  
  /**
   * Both declared codes stay below CODICE_MAX.
   */
  public static final int CODICE_MAX = 30;
  
  private AltriOneri(final int aCodice, final int aLimite) {
    codice = aCodice;
    limite = aLimite;
  }
  
  public int getCodice() {
    return codice;
  }
  
  public int getLimite() {
    return limite;
  }
  
}
