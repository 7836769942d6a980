/*
 * Maps each deduction kind to the code of the field holding its amount, built once in the
 * constructor from parallel arrays of kinds, rows and optional columns. Later lookups go through
 * the filled map.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Util;

import java.util.HashMap;

public class DeduzioniMapping {

  /**
   * Keys used by callers to name a deduction without knowing its row.
   */
  public static enum Deduzioni{deduzioniArt11comma1LetA,deduzionedi1850EuroFinoA5Dip,deduzioneIncrementoOccupazionale,
    deduzioneCostoResiduoLavoroDipendente, deduzionePerRicercatori, deduzioneContributiVolontari,ulterioreDeduzione,
    rendimentoDel3Perc,cooperativeSociali,quotaEsenteDelleSIIQoSIINQ,deduzioneArt15comma4n185del2008};
  public HashMap<Deduzioni, String> righeDeduzione = new HashMap<>();

  private String quadro;
  /** Costruttore */
  public DeduzioniMapping(String quadro, Deduzioni[] deduzioni, int[] righi, int[] colonne) throws Exception {
    this.quadro = quadro;
    initDeduzioniMap(deduzioni, righi, colonne);
  }

  /** Costruttore */
  public DeduzioniMapping(String quadro, Deduzioni[] deduzioni, int[] righi) throws Exception {
    this(quadro, deduzioni, righi, null);
  }

  /**
   * Throws when the arrays differ in length; a null or empty column array makes every entry use
   * column 1.
   */
  private void initDeduzioniMap(Deduzioni[] aliases, int[] righi, int[] colonne) throws Exception {

    if(aliases.length != righi.length)
      throw new Exception("Errore nell'init della mappa deduzioni. Il numero degli alias e delle righe non corrisponde.");

    if(colonne!=null && colonne.length > 0 && colonne.length != righi.length)
      throw new Exception("Errore nell'init della mappa deduzioni. Il numero delle righe e delle colonne non corrisponde.");

    for(int i=0; i < righi.length; i++){
      int colonna=1;
      if(colonne!=null && colonne.length > 0)
        colonna = colonne[i];
      String codiceCampo = getCodiceCampo(righi[i], colonna);
      // A repeated alias keeps the code of its last position.
      righeDeduzione.put(aliases[i], codiceCampo);
    }

  }

  /**
   * Row 5, column 1 gives the section code followed by 005, 001 and module 00000001.
   */
  private String getCodiceCampo(int riga, int colonna) {
    //Se la riga è a 0 deve restituire un codice vuoto
    if(riga==0)
      return "";
    return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001";
  }

  /** Restituisce il codice campo di una deduzione */
  public String getCodiceCampoDeduzione(Deduzioni deduzione) {
    // Returns null for a deduction not passed to the constructor and an empty string for one
    // mapped to row 0.
    return righeDeduzione.get(deduzione);
  }

}
