/*
 * Index pairs for the advance-domicile fields, chosen by soggetto.getTipo() as 0 or 1; FUSIONE
 * sits at 215/216, apart from the other three.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexDomicilioAcconto {
  
  COMUNE(new int[]{35, 106}),
  PROV(new int[]{36, 107}),
  CODCAT(new int[]{37, 108}),
  FUSIONE(new int[]{215, 216});
  
  private final int[] index;
  
  private IndexDomicilioAcconto(final int[] aindex) {
    index = aindex;
  }
  
  public int getValue(final Soggetto soggetto) {
    return index[soggetto.getTipo()];
  }
  
}
