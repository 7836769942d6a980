package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione altri enti previdenziali e assicurativi (M): codice ente, 2 righe.
 */
public class SezioneAltri extends SezF24
{
  public SezioneAltri(String dati)
  {
    super('M');
    String[] parti = leggi(dati, 4, 2, lunghezza(StruttureF24.COL_ALTRI), true);
    if (parti == null)
    {
      return;
    }
    // parti[0] holds only the entity code, which every row receives; rows start at index 1.
    String codEnte = parti[0].trim();
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaAltri(codEnte, parti[r]));
    }
  }
}
