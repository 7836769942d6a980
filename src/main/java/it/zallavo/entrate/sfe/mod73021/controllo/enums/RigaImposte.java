/*
 * Row numbers for the tax lines, one per subject type, chosen by getValue through
 * soggetto.getTipo(), which must be 0 or 1. The COL_ constants number the columns of those rows,
 * from 2 to 7.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum RigaImposte {
  
  IRPEF(new int[] { 91, 111 }),
  ADDREG(new int[] { 92, 112 }),
  ADDCOM(new int[] { 93, 113 }),
  PRIMOACCONTO(new int[] { 94, 114 }),
  SECONDOACCONTO(new int[] { 95, 115 }),
  ACCONTOTASSSEP(new int[] { 96, 116 }),
  ACCONTOADDCOM(new int[] { 97, 117 }),
  IMPOSTASOST(new int[] { 98, 118 }),
  CEDOLARE(new int[] {99, 119 }),
  PRIMOACCCEDOLARE(new int[] { 100, 120 }),
  SECONDOACCCEDOLARE(new int[] { 101, 121 }),
  /**
   * CREDITIESTERI lies outside the contiguous 91–101 and 111–121 runs of the other rows.
   */
  CREDITIESTERI(new int[] { 145, 146 });
  
  private final int[] riga;
  
  public static final int COL_NON_RIMBORSABILI = 2;
  public static final int COL_CREDITO = 3;
  public static final int COL_COMPENSAZIONE = 4;
  public static final int COL_DA_RIMBORSARE = 5;
  public static final int COL_DA_NON_VERSARE = 6;
  public static final int COL_DA_TRATTENERE = 7;
  
  /**
   * COL_COMP has the same value as COL_COMPENSAZIONE, so either name reaches column 4.
   */
  public final static int COL_COMP = 4;
  
  private RigaImposte(final int[] aRiga) {
    riga = aRiga;
  }
  
  public int getValue(final Soggetto soggetto) {
    return riga[soggetto.getTipo()];
  }

}
