/*
 * Index pairs for the recipients of one choice, selected by getValue through soggetto.getTipo(),
 * which must be 0 or 1.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexScelte5 {
  
  ONLUS(new int[]{50, 121}),
  RICERCASCIENTIFICA(new int[]{52, 123}),
  RICERCASANITARIA(new int[]{54, 125}),
  /**
   * BENICULTURALI and AREEPROTETTE use indices above 200, so the declaration order does not follow
   * index order.
   */
  BENICULTURALI(new int[]{209, 211}),
  COMUNE(new int[]{57, 128}),
  ASSOCIAZIONISPORT(new int[]{58, 129}),
  AREEPROTETTE(new int[]{217, 219});
  
  private final int[] index;
  
  private IndexScelte5(final int[] aindex) {
    index = aindex;
  }
  
  public int getValue(final Soggetto soggetto) {
    return index[soggetto.getTipo()];
  }
  
}
