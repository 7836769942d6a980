package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione accise (A) dei modelli 9 e B: codice ufficio e atto, 7 righe, senza crediti.
 */
public class SezioneAccise extends SezF24
{
  public SezioneAccise(char tipoRecV, String dati)
  {
    super('A');
    String[] parti = leggi(dati, 14, 7, lunghezza(StruttureF24.COL_ACCISE), false);
    if (parti == null)
    {
      return;
    }
    // parti[0] is the header, with the office code in characters 0-2 and the act code in 3-13;
    // rows start at index 1.
    String codUff = parti[0].substring(0, 3).trim();
    String codAtto = parti[0].substring(3, 14).trim();
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaAccise(tipoRecV, parti[r], codUff, codAtto));
    }
  }
}
