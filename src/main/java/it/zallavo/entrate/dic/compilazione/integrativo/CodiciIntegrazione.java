package it.zallavo.entrate.dic.compilazione.integrativo;

/**
 * Definisce i codici dei campi coinvolti nell'integrativo
 *
 */
public interface CodiciIntegrazione {

  /** Imponibile */
  public static final String IMPONIBILE = "DB001001";
  /** IRPEF */
  public static final String RITIRPEF = "DB001021";
  /** Addizionale regionale */
  public static final String ADDREG = "DB001022";
  /** Addizionale comunale */
  public static final String ADDCOM = "DB001027";
  /** Acconto addizionale comunale */
  public static final String ACCADDCOM = "DB001029";
  /**
   * Final field code for "beanUlt"; integraDic applies it with the detraction rule, which allows
   * only the same or lower values.
   */
  public static final String ULTDETRAZ = "DB001364";
  /** Detrazioni per canoni di locazione */
  public static final String DETRAZCANONI = "DB001371";
  /** Codice bonus */
  public static final String BONUSCODICE = "DB001391";
  /** Importo bonus */
  public static final String BONUSIMPORTO = "DB001392";
  /** Codice trattamento integrativo */
  public static final String TRATTCODICE = "DB001400";
  /** Importo trattamento integrativo */
  public static final String TRATTIMPORTO = "DB001401";

}
