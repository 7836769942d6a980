package it.zallavo.entrate.sfe.modIRA19;

/** Tutte le costanti specifiche del documento IRAP. In caso di costanti comuni
 * vanno duplicate nei rispettivi files di costanti specifiche per il documento.
 *
 */
public interface CostantiIRAP {
  /** Modello del documento */
  public final static String DOC_MOD = "IRA";
  /** Anno del documento */
  public final static String DOC_ANNO = "19";
  /** Identificativo del documento */
  public final static String DOC_ID = DOC_MOD+DOC_ANNO;
  
  public final static String res_prefix = "IRA19";
  /** Prefisso quadro anagrafica soggetto */
  public final static String quadro_anag = "AN";
  /** Prefisso coord riga-colonna */
  public final static String coord0 = "000";  
  /**
   * Column codes are always three digits, matching Util.formNum(3, ...) in the row part of a field
   * code.
   */
  public final static String coord1 = "001";  
  public final static String coord2 = "002";  
  public final static String coord3 = "003";  
  /** Secondo modulo */ 
  public final static String mod2 = "00000002";
  /** Anno di imposta */
  public final static int annoImposta = 2018; 
  /** Ulteriori deduzioni */
  public final static long ulterioreDeduzione1 = 13000;
  /**
   * These four amounts are kept as long values, in the same type that L() returns for field
   * values.
   */
  public final static long ulterioreDeduzione2 = 8000;
  public final static long ulterioreDeduzione3 = 26000;
  public final static long ulterioreDeduzione4 = 16000;
}
