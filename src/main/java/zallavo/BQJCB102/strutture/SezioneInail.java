/*
 * Parses section N, which has no header (length 0), into three RigaInail rows. If leggi fails, the
 * section stays empty and isOK stays false.
 */
package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione INAIL (N): 3 righe.
 */
public class SezioneInail extends SezF24
{
  public SezioneInail(String dati)
  {
    super('N');
    String[] parti = leggi(dati, 0, 3, lunghezza(StruttureF24.COL_INAIL), true);
    if (parti == null)
    {
      return;
    }
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaInail(parti[r]));
    }
  }
}
