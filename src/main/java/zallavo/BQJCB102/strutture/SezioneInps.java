/*
 * Parses section I, which has no header, into four RigaInps rows. A string that is too short or
 * has non-numeric totals leaves the section empty.
 */
package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione INPS (I): 4 righe.
 */
public class SezioneInps extends SezF24
{
  public SezioneInps(String dati)
  {
    super('I');
    String[] parti = leggi(dati, 0, 4, lunghezza(StruttureF24.COL_INPS), true);
    if (parti == null)
    {
      return;
    }
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaInps(parti[r]));
    }
  }
}
