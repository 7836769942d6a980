/*
 * Index pairs for the choice and anomaly fields, selected by getValue through soggetto.getTipo(),
 * which must be 0 or 1.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum IndexScelte {
  
  OTTONOSCELTA(new int[]{48, 119}),
  OTTOANOMALIA(new int[]{49, 120}),
  CINQUENOSCELTA(new int[]{60, 131}),
  CINQUEANOMALIA(new int[]{61, 132}),
  CINQUEANOMALIACF(new int[]{62, 133}),
  /**
   * Declaration order does not follow index order here: PARTITOSCELTA (202/206) is declared after
   * the two 203/204 entries, so ordinal() cannot stand in for the index.
   */
  PARTITONOSCELTA(new int[]{203, 207}),
  PARTITOANOMALIA(new int[]{204, 208}),
  PARTITOSCELTA(new int[]{202, 206}),
  ASSOCIAZIONISCELTA(new int[]{225, 229}),
  ASSOCIAZIONINOSCELTA(new int[]{227, 231});

  private final int[] index;
  
  private IndexScelte(final int[] aindex) {
    index = aindex;
  }
  
  public int getValue(final Soggetto soggetto) {
    return index[soggetto.getTipo()];
  }
  
}
