/*
 * Index pairs for the recipients of another choice; getValue picks the entry at
 * soggetto.getTipo(), so STATO yields 38 for tipo 0 and 109 for tipo 1.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexScelte8 {
  
  STATO(new int[]{38, 109}),
  CHIESA(new int[]{39, 110}),
  AVVENTISTE(new int[]{40, 111}),
  ASSEMBLEE(new int[]{41, 112}),
  VALDESE(new int[]{42, 113}),
  LUTERANA(new int[]{43, 114}),
  EBRAICA(new int[]{44, 115}),
  ORTODOSSA(new int[]{45, 116}),
  APOSTOLICA(new int[]{46, 117}),
  EVANGELICA(new int[]{47, 118}),
  /**
   * BUDDISTA, INDUISTA and IBISG fall outside the contiguous 38–47 and 109–118 runs of the
   * constants above.
   */
  BUDDISTA(new int[]{148, 150}),
  INDUISTA(new int[]{149, 151}),
  IBISG(new int[]{213, 214});
  
  private final int[] index;
  
  private IndexScelte8(final int[] aindex) {
    index = aindex;
  }
  
  public int getValue(final Soggetto soggetto) {
    return index[soggetto.getTipo()];
  }
  
}
