package it.zallavo.entrate.sco.liquidatori2011;

/**
 * Classe con la definizione delle costanti ad uso dei liquidatori.
 */
public class Costanti {

  private static int RC;

  /**
   * Permette di aggiornare il valore della variabile privata RC in base al valore passato alla
   * routine
   * 
   * @param rcNew nuovo valore, applicato solo se maggiore di quello corrente
   */
  public static void aggiornaRC(final int rcNew) {
    // RC only rises, so it keeps the highest severity seen until azzeraRC resets it.
    if (Costanti.RC < rcNew) {
      Costanti.RC = rcNew;
    }
  }

  public static boolean ASSISTENZA = false;
  public static final int WARNING = 4;
  public static int WARNING_CONTROLLI = 4;
  public static final int BLOCCANTE = 16;
  public static int BLOCCANTE_NO_BP = 16;
  public static int CONFERMA = 14;
  public static int ANNO_PRESENTAZIONE = 2011;
  /**
   * Computed once at class load; changing ANNO_PRESENTAZIONE later does not update it.
   */
  public static int ANNO_RIFERIMENTO = Costanti.ANNO_PRESENTAZIONE - 1;

  /**
   * Azzera il valore della variabile privata RC.
   */
  public static void azzeraRC() {
    Costanti.RC = 0;
  }

  /**
   * Permette di restituire il valore corrente della variabile privata RC.
   * 
   * @return Costanti.RC
   */
  public static int restituisciRC() {
    return Costanti.RC;
  }

}
