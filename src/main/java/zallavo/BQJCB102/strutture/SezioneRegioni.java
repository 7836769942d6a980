/*
 * Parses section R, which has no header, into four RigaRegioni rows with debit and credit totals.
 * aggiungi drops any row that reports isVuota.
 */
package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione Regioni (R): 4 righe.
 */
public class SezioneRegioni extends SezF24
{
  public SezioneRegioni(String dati)
  {
    super('R');
    String[] parti = leggi(dati, 0, 4, lunghezza(StruttureF24.COL_REGIONI), true);
    if (parti == null)
    {
      return;
    }
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaRegioni(parti[r]));
    }
  }
}
