/*
 * Index pairs for the domicile fields; getValue selects by soggetto.getTipo(), so COMUNE yields 28
 * for tipo 0 and 99 for tipo 1, and any other tipo throws.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexDomicilio {
  
  COMUNE(new int[]{28, 99}),
  PROV(new int[]{29, 100}),
  CODCAT(new int[]{30, 101}),
  CASIPART(new int[]{31, 102}),
  FUSIONE(new int[]{32, 103});
  
  private final int[] index;
  
  private IndexDomicilio(final int[] aindex) {
    index = aindex;
  }
  
  public int getValue(final Soggetto soggetto) {
    return index[soggetto.getTipo()];
  }
  
}
