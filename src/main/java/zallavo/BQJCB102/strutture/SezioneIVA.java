package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione del modello 8, versamenti con elementi identificativi (V): codice ufficio e atto, 28 righe, senza crediti.
 */
public class SezioneIVA extends SezF24
{
  public SezioneIVA(String dati)
  {
    super('V');
    String[] parti = leggi(dati, 14, 28, lunghezza(StruttureF24.COL_IVA), false);
    if (parti == null)
    {
      return;
    }
    // The header splits into the office code (characters 0-2) and the act code (3-13); the 28 rows
    // follow from index 1.
    String codUff = parti[0].substring(0, 3).trim();
    String codAtto = parti[0].substring(3, 14).trim();
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaIva(parti[r], codUff, codAtto));
    }
  }
}
