/*
 * Parses section L: an 18-character header holding the operation id, then four rows turned into
 * RigaEnti. Rows that report isVuota are skipped.
 */
package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione IMU e altri tributi locali (L): identificativo dell'operazione, 4 righe.
 */
public class SezioneEnti extends SezF24
{
  public SezioneEnti(String dati, char tipoRecV)
  {
    super('L');
    String[] parti = leggi(dati, 18, 4, lunghezza(StruttureF24.COL_ENTI), true);
    if (parti == null)
    {
      return;
    }
    String idOperazione = parti[0].trim();
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaEnti(parti[r], idOperazione));
    }
  }
}
