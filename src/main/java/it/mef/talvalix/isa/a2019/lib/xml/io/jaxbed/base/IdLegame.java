package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base;

/**
 * Enumerazione degli attributi id dei legami alle fonti esterne
 */
public enum IdLegame {
  /**
   * viene riferito dai <code>diritto</code> delle sezioni che hanno ripetizioni multiple di un
   * quadro e fornisce il numero (complessivo) di volte che possono essere riportati questi
   * <code>quadro</code>
   */
  NumeroComplessivoQuadriMultipli,
  /**
   * viene riferito dai <code>diritto</code> e fornisce il codice provincia AA (2 caratteri) <b>deve
   * essere sostituito solo il contenuto suo valore</b>
   */
  ProvinciaDaCodiceCatastale
}
