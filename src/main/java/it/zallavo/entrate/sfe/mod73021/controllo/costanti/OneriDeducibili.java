/*
 * Groups two message code strings, int row numbers and int limit values under one interface. The
 * rows run from 21 to 30, then 32, 33 and 36, which leaves 31, 34 and 35 without a name here.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.costanti;


public interface OneriDeducibili {

  public static final String CODICE_MESSAGGIO_PREV_RICONOSCIUTA = "E96";
  public static final String CODICE_MESSAGGIO_EROG_LIBERALI = "E72";
  
  public static final int RIGO_CONTRIBUTI_PREVIDENZIALI = 21;
  public static final int RIGO_ASSEGNO_CONIUGE = 22;
  public static final int RIGO_CONTRIBUTI_ADDETTI_SERVIZI = 23;
  public static final int RIGO_EROGAZIONI_ISTIT_RELIGIOSE = 24;
  public static final int RIGO_ASSISTENZA_DISABILI = 25;
  public static final int RIGO_ALTRI_ONERI = 26;
  
  public static final int RIGO_DEDUCUBILITA_ORDINARIA = 27;
  public static final int RIGO_PRIMA_OCCUPAZIONE = 28;
  public static final int RIGO_FONDI_SQUILIBRIO = 29;
  public static final int RIGO_PREVIDENZA_FAMILIARI = 30;
  
  public static final int RIGO_ACQUISTO_COSTRUZIONE = 32;
  public static final int RIGO_RESTITUZIONE_SOMME = 33;
  public static final int RIGO_EROGAZIONI_LIBERALI = 36;
  
  /**
   * The two LIMITE_ values below are plain ints. They carry no unit or rounding of their own and
   * are unrelated to the RIGO_ numbers above them.
   */
  public static final int LIMITE_CONTRIBUTI_ADDETTI_SERVIZI = 1549;
  public static final int LIMITE_EROGAZIONI_ISTIT_RELIGIOSE = 13428;

  public static final int LIMITE_ACQUISTO_COSTRUZIONE = 300000;

}
