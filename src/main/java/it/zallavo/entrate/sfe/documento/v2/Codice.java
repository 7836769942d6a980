/*
 * Builds field codes from quadro, riga, colonna and modulo parts, and splits a code back into
 * those parts by fixed offsets. A quadro is 2 letters, riga and colonna 3 characters each and
 * modulo 8 digits, so a full code has 16 characters. Pattern checks run only when the debug system
 * property is "true".
 */
package it.zallavo.entrate.sfe.documento.v2;

import it.zallavo.entrate.dic.common.v4.Util;

/**
 * Gestione del codice campo.
 */
public class Codice {

  public static final int QUADRO_LENGTH = 2;
  public static final int RIGA_COL_LENGTH = 3;
  public static final int MOD_LENGTH = 8;
  public static final String mod1 = Util.formNum(MOD_LENGTH, 1);
  public static final String REGEX_QUADRO = "[A-Z]{" + QUADRO_LENGTH + "}";
  public static final String REGEX_RIGA = "[0-9]{" + RIGA_COL_LENGTH + "}";
  /**
   * The first column character may be a letter or a digit; the other two must be digits.
   */
  public static final String REGEX_COLONNA = "[0-9A-Z][0-9]{2}";
  public static final String REGEX_CODICE = REGEX_QUADRO + REGEX_RIGA + REGEX_COLONNA + "[0-9]{8}";
  public static final String REGEX_MODULO = "[0-9]{8}";
  
  public static String crea(String quadro, int riga, int colonna, int modulo) {
    matchRegEx(quadro, REGEX_QUADRO);
    return quadro + Codice.creaRiga(riga) + Codice.creaColonna(colonna) + Codice.creaModulo(modulo); 
  }
  
  public static String crea(String quadro, int riga, int colonna) {
    // Defaults the module to 1.
    return crea(quadro, riga, colonna, 1); 
  }

  public static String crea(String quadro, int riga, int colonna, String modulo) {
    matchRegEx(quadro, REGEX_QUADRO);
    // Only the string parts are checked; riga and colonna come from ints and pass through creaRiga
    // and creaColonna.
    matchRegEx(modulo, REGEX_MODULO);
    return quadro + Codice.creaRiga(riga) + Codice.creaColonna(colonna) + modulo; 
  }

  public static void matchRegEx(String val, String exp) {
    // controllo eseguito solo con la proprieta' di sistema debug=true
    if (!"true".equals(System.getProperty("debug"))) return;
    if (!val.matches(exp)) {
      throw new IllegalArgumentException("Errore accesso a ContenutoDocumento");
    }
  }

  public static String getQuadro(String codice) {
    matchRegEx(codice, REGEX_CODICE);
    return codice.substring(0, QUADRO_LENGTH);
  }

  public static String getRiga(String codice) {
    matchRegEx(codice, REGEX_CODICE);
    return codice.substring(QUADRO_LENGTH, QUADRO_LENGTH + RIGA_COL_LENGTH);
  }
  
  public static String getColonna(String codice) {
    matchRegEx(codice, REGEX_CODICE);
    // Row and column share the same length, so the column spans offsets 5 to 8.
    return codice.substring(QUADRO_LENGTH + RIGA_COL_LENGTH, QUADRO_LENGTH + RIGA_COL_LENGTH * 2);
  }

  public static String getModulo(String codice) {
    matchRegEx(codice, REGEX_CODICE);
    // The module is whatever follows offset 8, so its length is checked only in debug mode.
    return codice.substring(QUADRO_LENGTH + RIGA_COL_LENGTH * 2);
  }
  
  public static String creaRiga(int riga) {
    return Util.formNum(RIGA_COL_LENGTH, riga);
  }
  
  public static String creaColonna(int colonna) {
    return Util.formNum(RIGA_COL_LENGTH, colonna);
  }
  
  public static String creaModulo(int modulo) {
    return Util.formNum(MOD_LENGTH, modulo);
  }

}
