/*
 * Mixes two kinds of int: the INTEGR_ names from 171 to 179 (177 has no name) and the INTEGR_COL_
 * names from 1 to 5. Both are plain ints, so the compiler will not stop a value from one group
 * being passed where the other is expected.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.costanti;


public interface RigaIntegrativo {

  public static final int INTEGR_IRPEF      = 171;
  public static final int INTEGR_ADD_REG      = 172;
  public static final int INTEGR_ADD_COM      = 173;
  public static final int INTEGR_ACCONTO_TASS_SEP      = 174;
  public static final int INTEGR_IMPOSTA_SOST      = 175;
  public static final int INTEGR_CEDOLARE      = 176;
  
  public static final int INTEGR_RIMBORSARE      = 178;
  public static final int INTEGR_RIMBORSARE_AE      = 179;

  public static final int INTEGR_COL_REG_DIC   = 1;
  public static final int INTEGR_COL_DIC       = 2;
  public static final int INTEGR_COL_REG_CON   = 3;
  public static final int INTEGR_COL_CON       = 4;
  public static final int INTEGR_COL_TOTALE    = 5;
}
