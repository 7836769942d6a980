/*
 * Row numbers for the credits to offset, one per subject type, chosen by getValue through
 * soggetto.getTipo(), which must be 0 or 1. The column constants sit beside the rows.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum RigaCreditiCompensare {

  IRPEF(new int[] { 191, 211 }),
  ADDREG(new int[] { 192, 212 }),
  ADDCOM(new int[] { 193, 213 }),
  CEDOLARE(new int[] { 194, 214 }),
  ACCTASSSEP(new int[] { 195, 215 }),
  IMPOSTASOST(new int[] { 196, 216 }),
  /**
   * TOTALE skips one row after IMPOSTASOST in both series: 197 and 217 are not used here.
   */
  TOTALE(new int[] { 198, 218 });
  
  private final int[] riga;
  
  public static final int COL_CREDITO = 4;
  public static final int COL_DIP_NO_SOST = 5;
  
  private RigaCreditiCompensare(final int[] aRiga) {
    riga = aRiga;
  }
  
  public int getValue(final Soggetto soggetto) {
    return riga[soggetto.getTipo()];
  }

}
